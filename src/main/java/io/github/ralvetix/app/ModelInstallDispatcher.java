/*
 * Adapts a two-argument progress callback to ModelManager's install handlers. It casts the
 * arguments to String and Float, then sends kind 0 to the standard install handler and every other
 * kind to the high-quality one.
 */
package io.github.ralvetix.app;

import kotlin.jvm.functions.Function2;

/** Forwards install progress (name, fraction) to the standard or high-quality install handler. */
public final class ModelInstallDispatcher implements Function2 {
    public final int kind;
    public final ModelManager manager;

    public ModelInstallDispatcher(ModelManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object objName, Object objProgress) {
        String name = (String) objName;
        // Unboxing throws on a null progress, and the cast throws on a non-Float.
        float progress = ((Float) objProgress).floatValue();
        switch (kind) {
            case 0: return ModelManager$install$2.setWorkingState(manager, name, progress);
            default: return ModelManager$installHq$2.setWorkingState(manager, name, progress);
        }
    }
}
