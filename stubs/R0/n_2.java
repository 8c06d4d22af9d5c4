package R0;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;

/**
 * R8 merge: arch core-runtime's TaskExecutor (the superclass of executor.ExecutorHolder).
 * R8 dropped TaskExecutor's three abstract members with their callers; here they hand on to the real
 * ArchTaskExecutor, so that a subclass is a working TaskExecutor.
 */
public class n_2 extends TaskExecutor {
    @Override
    public void executeOnDiskIO(Runnable runnable) { ArchTaskExecutor.getInstance().executeOnDiskIO(runnable); }

    @Override
    public void postToMainThread(Runnable runnable) { ArchTaskExecutor.getInstance().postToMainThread(runnable); }

    @Override
    public boolean isMainThread() { return ArchTaskExecutor.getInstance().isMainThread(); }
}
