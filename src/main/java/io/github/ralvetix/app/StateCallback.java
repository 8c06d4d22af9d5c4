/*
 * Routes a one-argument value change to one of seven screen handlers chosen by kind, always
 * passing the same MutableState state. The argument is cast to the type that handler takes: String for
 * kinds 0, 2, 3 and 5, Boolean for 1 and 4, and List for every other kind. A mismatched argument
 * fails with ClassCastException.
 */
package io.github.ralvetix.app;

import java.util.List;

public final class StateCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final androidx.compose.runtime.MutableState state;

    public StateCallback(int kind, androidx.compose.runtime.MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    // Dispatches to the lambda body selected by kind
    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                return SynthScreenKt$SynthScreen$10.onValueChange(state, (String) arg);
            case 1:
                return VoicesScreenKt$LearnDialog$5.onCheckedChange(state, (Boolean) arg);
            case 2:
                return VoicesScreenKt$LearnDialog$5.onValueChange(state, (String) arg);
            case 3:
                return VoicesScreenKt$VoicesScreen$5$4.onValueChange(state, (String) arg);
            case 4:
                return SynthScreenKt.onCheckedChange(state, (Boolean) arg);
            case 5:
                return SynthScreenKt.onValueChange(state, (String) arg);
            default:
                return VoicesScreenKt.onListChange(state, (List) arg);
        }
    }
}
