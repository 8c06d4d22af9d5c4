/*
 * Progress handler of ModelManager.install (through ModelInstallDispatcher): the manager's state becomes
 * Working with the fraction of the download done so far.
 */
package io.github.ralvetix.app;

import kotlin.Unit;

public final class ModelManager$install$2 {
    private ModelManager$install$2() {
    }

    public static Unit setWorkingState(ModelManager manager, String name, float progress) {
        manager.getState().setValue(new ModelManager.State.Working(progress));
        return Unit.INSTANCE;
    }
}
