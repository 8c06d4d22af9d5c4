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
 * material icons Icons.Filled.Stop (C), ContentPaste (y), B, and the _mic icon cache (i). */
public final class c_2 {
    private c_2() {}

    public static <T> List<T> I(T element) { return CollectionsKt.listOf(element); }

    /** CloseableKt.closeFinally: closes, adding a close failure to the pending one. */
    public static void n(Closeable closeable, Throwable cause) { CloseableKt.closeFinally(closeable, cause); }

    public static ImageVector C() { return StopKt.getStop(Icons.Filled.INSTANCE); }

    public static ImageVector y() { return ContentPasteKt.getContentPaste(Icons.Filled.INSTANCE); }

    /** The empty voice list's icon; which extended icon it is can't be read from the code: RecordVoiceOver is taken. */
    public static ImageVector B() { return androidx.compose.material.icons.filled.RecordVoiceOverKt.getRecordVoiceOver(Icons.Filled.INSTANCE); }

    /** Icon cache written by the app's inlined getter: i = _mic. */
    public static ImageVector i;
}
