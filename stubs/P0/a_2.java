package P0;

import android.content.Context;
import androidx.core.content.ContextCompat;

/** R8-merged holder: l = androidx.core ContextCompat.checkSelfPermission. */
public final class a_2 {
    private a_2() {}
    public static int l(Context context, String permission) { return ContextCompat.checkSelfPermission(context, permission); }
}
