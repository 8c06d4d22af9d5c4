package edit;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.EditKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * R8 merge: the cache field of material-icons' AutoMirrored.Filled.Redo (_redo, its getter inlined
 * into the editor) and the Filled.Edit getter.
 */
public final class EditIcons {
    private EditIcons() {}

    public static ImageVector redo;

    public static ImageVector getEdit() { return EditKt.getEdit(Icons.Filled.INSTANCE); }
}
