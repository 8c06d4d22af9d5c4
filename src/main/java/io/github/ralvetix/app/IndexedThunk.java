/*
 * Calls one of nine static factories or resets chosen only by the selector, so one class covers
 * every zero-argument callback that captures nothing.
 */
package io.github.ralvetix.app;

/** Zero-argument factories and actions that capture nothing. */
public final class IndexedThunk implements kotlin.jvm.functions.Function0 {
    public IndexedThunk(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        return switch (this.selector) {
            // Selectors 0 to 2 reset jobs through three separate holders. These are distinct calls
            // despite the shared method name.
            case 0 -> ComponentsKt$JobCard$4.resetJobs()
            ;
            case 1 -> ComponentsKt$JobCard$5.resetJobs()
            ;
            case 2 -> ComponentsKt$JobCard$6.resetJobs()
            ;
            case 3 -> CrashReport.preferences()
            ;
            case 4 -> MainActivityKt.createTabState()
            ;
            case 5 -> MainActivityKt.createEditingState()
            ;
            case 6 -> SynthScreenKt.createEmptyTextState()
            ;
            case 7 -> SynthScreenKt.createFalseState()
            ;
            // Selector 8 and any out-of-range value create the initial flag.
            default -> SynthScreenKt.createInitialFlag();
        };
    }

    public final int selector;
}
