package n0;
import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;


import java.io.Closeable;
import java.util.List;
import kotlin.io.CloseableKt;
import kotlin.collections.CollectionsKt;

/** R8 merge: kotlin.collections.CollectionsKt listOf(element) (I), kotlin.io.CloseableKt closeFinally (n); material icon getters and cache. */
public final class c_2 {
    private c_2() {}

    public static <T> List<T> I(T element) { return CollectionsKt.listOf(element); }

    /** CloseableKt.closeFinally: closes, adding a close failure to the pending one. */
    public static void n(Closeable closeable, Throwable cause) { CloseableKt.closeFinally(closeable, cause); }

    /** Icons.Filled.Stop getter (material-icons-extended; the Icons.Filled receiver removed by R8). */
    public static ImageVector C() { return androidx.compose.material.icons.filled.StopKt.getStop(Icons.Filled.INSTANCE); }

    /** The empty voice list's icon; which extended icon it is can't be read from the code: RecordVoiceOver is taken. */
    public static ImageVector B() { return androidx.compose.material.icons.filled.RecordVoiceOverKt.getRecordVoiceOver(Icons.Filled.INSTANCE); }

    /** Icon cache written by the app's inlined getter: i = _mic. */
    public static ImageVector i;
}
