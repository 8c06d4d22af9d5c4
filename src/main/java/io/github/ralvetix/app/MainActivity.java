/*
 * Sets up the activity's window and then its single compose content view. The status and navigation
 * bar styles (c.H_2) and their dark flags read through c.G.d go to a delegate chosen by SDK level,
 * which then configures the window.
 * The content lambda from ComposableSingletons$MainActivityKt is set on a ComposeView view, either the one
 * already under android.R.id.content or a new one.
 */
package io.github.ralvetix.app;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.platform.ComposeView;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import c.r_2;

public final class MainActivity extends ComponentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c.H_2 statusBarStyle = new c.H_2(0, 0, c.G.d);
        c.H_2 navigationBarStyle = new c.H_2(c.q_2.a, c.q_2.b, c.G.d);
        View view = getWindow().getDecorView();
        boolean statusBarIsDark = (Boolean) c.G.d.invoke(view.getResources());
        boolean navigationBarIsDark = (Boolean) c.G.d.invoke(view.getResources());
        int api = Build.VERSION.SDK_INT;
        c.r_2 delegate;
        // The checks run from the highest level down, so each device gets the newest delegate it
        // qualifies for: 30 and up gets c.u_2, 29 gets c.t_2, 28 gets c.s_2 and anything older
        // gets c.r_2.
        if (api >= Build.VERSION_CODES.R) {
            delegate = new c.u_2();
        } else if (api >= Build.VERSION_CODES.Q) {
            delegate = new c.t_2();
        } else if (api >= Build.VERSION_CODES.P) {
            delegate = new c.s_2();
        } else {
            delegate = new c.r_2();
        }
        delegate.b(statusBarStyle, navigationBarStyle, getWindow(), view, statusBarIsDark, navigationBarIsDark);
        delegate.a(getWindow());
        Function2 content = ComposableSingletons$MainActivityKt.INSTANCE.getLambda$_1547039302$app_liteRelease();
        ViewGroup contentView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        View child = contentView.getChildAt(0);
        ComposeView existing = (child instanceof ComposeView) ? (ComposeView) child : null;
        // Reuse an already attached compose view
        if (existing != null) {
            existing.setParentCompositionContext(null);
            existing.setContent(content);
            // Returning here skips the tag setup and setContentView below, so the existing view
            // hierarchy is left in place.
            return;
        }
        ComposeView composeView = new ComposeView(this);
        composeView.setParentCompositionContext(null);
        composeView.setContent(content);
        View root = getWindow().getDecorView();
        // Each of the three tags on the decor view is set to this activity only when it is absent,
        // so values placed there earlier are kept, and all three are in place before
        // setContentView attaches the new view.
        if (ViewTreeLifecycleOwner.get(root) == null) {
            ViewTreeLifecycleOwner.set(root, this);
        }
        if (ViewTreeViewModelStoreOwner.get(root) == null) {
            root.setTag(2131034201, this);
        }
        if (ViewTreeSavedStateRegistryOwner.get(root) == null) {
            root.setTag(2131034200, this);
        }
        setContentView(composeView, d.e_2.a);
    }
}
