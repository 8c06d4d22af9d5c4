package a;

import kotlin.io.ByteStreamsKt;
import java.io.InputStream;
import java.io.OutputStream;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DescriptionKt;
import androidx.compose.material.icons.filled.PlayArrowKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.material.icons.filled.ShareKt;

/** R8 merge: kotlin.io.ByteStreamsKt copyTo (o);
 * material icons Icons.Filled.PlayArrow (x), Description (u), Share (y), Add (q), Edit (r), and icon caches (c, i). */
public final class a_2 {
    private a_2() {}

    /** ByteStreamsKt.copyTo(in, out) with its default buffer. */
    public static long o(InputStream in, OutputStream out) { return ByteStreamsKt.copyTo(in, out, 8192); }

    public static ImageVector x() { return PlayArrowKt.getPlayArrow(Icons.Filled.INSTANCE); }

    public static ImageVector u() { return DescriptionKt.getDescription(Icons.Filled.INSTANCE); }

    public static ImageVector y() { return ShareKt.getShare(Icons.Filled.INSTANCE); }

    /** Icons.Filled.Add and Edit. */
    public static ImageVector q() { return androidx.compose.material.icons.filled.AddKt.getAdd(Icons.Filled.INSTANCE); }

    public static ImageVector r() { return androidx.compose.material.icons.filled.EditKt.getEdit(Icons.Filled.INSTANCE); }

    /** The cached Filled.AutoAwesome (c) and VideoFile (i) that the app builds itself. */
    public static ImageVector c;
    public static ImageVector i;
}
