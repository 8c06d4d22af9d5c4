package executor;

import androidx.arch.core.executor.DefaultTaskExecutor;

import java.lang.reflect.Constructor;
import java.util.concurrent.ThreadFactory;

/**
 * Stands for arch core-runtime's {@code DefaultTaskExecutor$1}, the ThreadFactory of its disk-IO pool
 * (threads "arch_disk_io_N"). That class is anonymous, so it is made through reflection, and newThread
 * hands on to it.
 */
public final class WorkerThreadFactory implements ThreadFactory {
    private final ThreadFactory real;

    public WorkerThreadFactory() {
        try {
            Constructor<?> c = Class.forName("androidx.arch.core.executor.DefaultTaskExecutor$1")
                    .getDeclaredConstructor(DefaultTaskExecutor.class);
            c.setAccessible(true);
            real = (ThreadFactory) c.newInstance(new DefaultTaskExecutor());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Thread newThread(Runnable r) {
        return real.newThread(r);
    }
}
