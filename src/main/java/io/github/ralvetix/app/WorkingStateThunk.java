/*
 * Reads the progress of a captured working model state through one of two accessors: selector 0
 * uses the about screen accessor, and any other value uses the main activity accessor.
 */
package io.github.ralvetix.app;

import kotlin.jvm.functions.Function0;

/** Work-state accessors routed through a zero-argument implementation. */
public final class WorkingStateThunk implements Function0 {
    public WorkingStateThunk(ModelManager.State.Working working, int selector) {
        this.selector = selector;
        this.working = working;
    }

    @Override
    public final Object invoke() {
        return switch (this.selector) {
            case 0 -> AboutScreenKt$AboutScreen$1$2.progressOf(this.working)
            ;
            default -> MainActivityKt.getWorkingProgress(this.working);
        };
    }

    public final int selector;
    public final ModelManager.State.Working working;
}
