/*
 * Progress handler of ModelManager.installHq (through ModelInstallDispatcher): the manager's hqState becomes
 * Working with the fraction of the download done so far.
 */
package io.github.ralvetix.app;

import kotlin.Unit;

public final class ModelManager$installHq$2 {
    private ModelManager$installHq$2() {
    }

    public static Unit setWorkingState(ModelManager manager, String name, float progress) {
        manager.getHqState().setValue(new ModelManager.State.Working(progress));
        return Unit.INSTANCE;
    }
}
