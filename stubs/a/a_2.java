package a;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import java.util.Set;
import kotlin.collections.SetsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.io.ByteStreamsKt;
import java.io.InputStream;
import java.io.OutputStream;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ShareKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** R8 merge: material-icons Icons.Filled.Share (y), kotlin.comparisons.ComparisonsKt compareValues (k), kotlin.collections.SetsKt setOf (D), kotlin.enums.EnumEntriesKt enumEntries (p), kotlin.io.ByteStreamsKt copyTo (o). */
public final class a_2 {
    private a_2() {}

    public static int k(int first, int second) { return ComparisonsKt.compareValues(first, second); }

    @SafeVarargs
    public static <T> Set<T> D(T... elements) { return SetsKt.setOf(elements); }

    /** EnumEntriesKt.enumEntries(array). */
    public static <E extends Enum<E>> EnumEntries<E> p(E[] entries) { return EnumEntriesKt.enumEntries(entries); }

    /** ByteStreamsKt.copyTo(in, out) with its default buffer. */
    public static long o(InputStream in, OutputStream out) { return ByteStreamsKt.copyTo(in, out, 8192); }

    /** Icons.Filled.Share. */
    public static ImageVector y() { return ShareKt.getShare(Icons.Filled.INSTANCE); }
}
