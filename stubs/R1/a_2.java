package R1;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * R8 merge holding material icons: r = Icons.Filled.Delete; j, e, i = the cached Filled.SaveAlt, AudioFile and MoreVert that the app
 * builds itself.
 */
public final class a_2 {
    private a_2() {}

    public static ImageVector j;

    public static ImageVector i;

    public static ImageVector r() { return DeleteKt.getDelete(Icons.Filled.INSTANCE); }

    /** The cached Filled.AudioFile that the app builds itself. */
    public static ImageVector e;
}
