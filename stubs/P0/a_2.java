package P0;

import android.content.Context;
import androidx.core.content.ContextCompat;

/**
 * R8-merged holder: l = androidx.core ContextCompat.checkSelfPermission; z(n) = Compose's n.sp as its
 * packed TextUnit long (unit type Sp 0x1_0000_0000 | the float's bits).
 */
public final class a_2 {
    private a_2() {}
    public static int l(Context context, String permission) { return ContextCompat.checkSelfPermission(context, permission); }
    public static long z(int n) { return 0x100000000L | (Float.floatToRawIntBits((float) n) & 0xFFFFFFFFL); }
}
