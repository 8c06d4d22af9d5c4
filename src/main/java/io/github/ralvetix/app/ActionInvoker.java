/*
 * Binds a Function0 action and a MutableState state to one of three onActionClick handlers, so they can
 * be passed on as a single callback.
 */
package io.github.ralvetix.app;

public final class ActionInvoker implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 action;
    public final androidx.compose.runtime.MutableState state;

    public ActionInvoker(kotlin.jvm.functions.Function0 action, androidx.compose.runtime.MutableState state, int kind) {
        this.kind = kind;
        this.action = action;
        this.state = state;
    }

    // Dispatches to the lambda body selected by kind
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ScriptEditorKt$ScriptEditor$3$1$1$4$3.onActionClick(action, state);
            case 1:
                return SynthScreenKt$SynthScreen$3$1$2$5.onActionClick(action, state);
            // Any kind above 1 goes to VoicesScreenKt.
            default:
                return VoicesScreenKt.onActionClick(action, state);
        }
    }
}
