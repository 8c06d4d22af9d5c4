package n0;

import java.io.Closeable;
import java.util.List;
import kotlin.io.CloseableKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ContentPasteKt;
import androidx.compose.material.icons.filled.StopKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** R8 merge: kotlin.collections.CollectionsKt listOf(element) (I), kotlin.io.CloseableKt closeFinally (n);
 * material icons Icons.Filled.Stop (C) and ContentPaste (y). */
public final class c_2 {
    private c_2() {}

    public static <T> List<T> I(T element) { return CollectionsKt.listOf(element); }

    /** CloseableKt.closeFinally: closes, adding a close failure to the pending one. */
    public static void n(Closeable closeable, Throwable cause) { CloseableKt.closeFinally(closeable, cause); }

    public static ImageVector C() { return StopKt.getStop(Icons.Filled.INSTANCE); }

    public static ImageVector y() { return ContentPasteKt.getContentPaste(Icons.Filled.INSTANCE); }
}
