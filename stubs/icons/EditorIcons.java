package icons;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * The cache fields of material-icons' AutoMirrored.Filled.ArrowBack (_arrowBack) and
 * Filled.KeyboardHide (_keyboardHide), whose getters R8 inlined into the editor's icon bodies.
 */
public final class EditorIcons {
    private EditorIcons() {}

    public static ImageVector arrowBack;
    public static ImageVector keyboardHide;
}
