/*
 * Supplies a lock object: kind 1 locks on a plain Object and also builds a four-thread fixed pool
 * from WorkerThreadFactory, while any other kind locks on a freshly made kind-1 holder.
 */
package executor;

import R0.n_2;

import java.util.concurrent.Executors;

public final class ExecutorHolder extends n_2 {
    public static volatile ExecutorHolder instance;
    public final Object lock;

    /** Kind 1 holds a plain lock and starts the worker pool; any other kind wraps a kind-1 holder. */
    public ExecutorHolder(int kind) {
        switch (kind) {
            case 1: {
                this.lock = new Object();
                Executors.newFixedThreadPool(4, new WorkerThreadFactory());
                return;
            }
            default:
                // Nesting means every non-1 kind also runs the kind-1 branch once, pool
                // construction included.
                this.lock = new ExecutorHolder(1);
                return;
        }
    }
}
