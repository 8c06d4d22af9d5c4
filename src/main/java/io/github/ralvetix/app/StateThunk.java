/*
 * Runs a model action in a captured coroutine scope. Selector 0 starts the Hq install from the about
 * screen, 1 checks the model, and any other value installs it.
 */
package io.github.ralvetix.app;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * Zero-argument model install and check actions.
 *
 */
public final class StateThunk implements Function0 {
    public StateThunk(CoroutineScope scope, int selector) {
        this.selector = selector;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0 : 
                return AboutScreenKt$AboutScreen$1$2.startHqInstall(this.scope);
            case 1 : 
                return MainActivityKt.checkModel(this.scope);
            default : 
                return MainActivityKt.installModel(this.scope);
        }
    }

    public final int selector;
    public final CoroutineScope scope;
}
