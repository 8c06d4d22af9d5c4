package a;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DescriptionKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import java.util.Set;
import kotlin.collections.SetsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.io.ByteStreamsKt;
import java.io.InputStream;
import java.io.OutputStream;

/** R8 merge: kotlin.comparisons.ComparisonsKt compareValues (k), kotlin.collections.SetsKt setOf (D), kotlin.enums.EnumEntriesKt enumEntries (p), kotlin.io.ByteStreamsKt copyTo (o);
 * and u = the material-icons getter of the text-file icon (Filled.Description). */
public final class a_2 {
    private a_2() {}

    public static int k(int first, int second) { return ComparisonsKt.compareValues(first, second); }

    @SafeVarargs
    public static <T> Set<T> D(T... elements) { return SetsKt.setOf(elements); }

    /** EnumEntriesKt.enumEntries(array). */
    public static <E extends Enum<E>> EnumEntries<E> p(E[] entries) { return EnumEntriesKt.enumEntries(entries); }

    /** ByteStreamsKt.copyTo(in, out) with its default buffer. */
    public static long o(InputStream in, OutputStream out) { return ByteStreamsKt.copyTo(in, out, 8192); }

    /** Icons.Filled.Description, the icon of the TXT menu item. */
    public static ImageVector u() { return DescriptionKt.getDescription(Icons.Filled.INSTANCE); }
}
