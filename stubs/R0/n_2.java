package R0;

import android.view.View;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;
import kotlin.text.CharsKt;

/**
 * R8 merge: arch core-runtime's TaskExecutor (the superclass of executor.ExecutorHolder), and the statics
 * ViewTreeSavedStateRegistryOwner.get (u) and kotlin.text.CharsKt checkRadix (l) / isWhitespace (y).
 * R8 dropped TaskExecutor's three abstract members with their callers; here they hand on to the real
 * ArchTaskExecutor, so that a subclass is a working TaskExecutor.
 */
public class n_2 extends TaskExecutor {
    public static SavedStateRegistryOwner u(View view) { return ViewTreeSavedStateRegistryOwner.get(view); }

    public static int l(int radix) { return CharsKt.checkRadix(radix); }

    public static boolean y(char c) { return CharsKt.isWhitespace(c); }

    @Override
    public void executeOnDiskIO(Runnable runnable) { ArchTaskExecutor.getInstance().executeOnDiskIO(runnable); }

    @Override
    public void postToMainThread(Runnable runnable) { ArchTaskExecutor.getInstance().postToMainThread(runnable); }

    @Override
    public boolean isMainThread() { return ArchTaskExecutor.getInstance().isMainThread(); }
}
