package history;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ContentPasteKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * R8 merge: the cache field of material-icons' AutoMirrored.Filled.Undo (_undo, its getter inlined
 * into the editor) and the getter of the icon the paste menu item shows, Filled.ContentPaste.
 */
public final class UndoIcons {
    private UndoIcons() {}

    public static ImageVector undo;

    public static ImageVector getUndo() { return ContentPasteKt.getContentPaste(Icons.Filled.INSTANCE); }
}
