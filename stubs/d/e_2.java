package d;

import android.view.ViewGroup;

/** androidx.activity.compose.ComponentActivityKt: a = DefaultActivityContentLayoutParams (private there). */
public final class e_2 {
    private e_2() {}

    public static final ViewGroup.LayoutParams a =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
}
