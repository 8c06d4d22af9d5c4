package androidx.lifecycle;

import android.view.View;

/** R8 merge of ViewTreeLifecycleOwner (d = get, h = set) and ViewTreeViewModelStoreOwner (e = get). */
public final class J_2 {
    private J_2() {}

    public static LifecycleOwner d(View view) { return ViewTreeLifecycleOwner.get(view); }

    public static void h(View view, LifecycleOwner owner) { ViewTreeLifecycleOwner.set(view, owner); }

    public static ViewModelStoreOwner e(View view) { return ViewTreeViewModelStoreOwner.get(view); }
}
