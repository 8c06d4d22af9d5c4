package R0;

import android.view.View;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;
import kotlin.text.CharsKt;

/** R8 merge: ViewTreeSavedStateRegistryOwner.get (u) and kotlin.text.CharsKt checkRadix (l) / isWhitespace (y). */
public class n_2 {
    public static SavedStateRegistryOwner u(View view) { return ViewTreeSavedStateRegistryOwner.get(view); }

    public static int l(int radix) { return CharsKt.checkRadix(radix); }

    public static boolean y(char c) { return CharsKt.isWhitespace(c); }
}
