/*
 * Binds an O1.a_2 action and an L.b0_2 state to one of three onActionClick handlers, so they can
 * be passed on as a single callback.
 */
package io.github.ralvetix.app;

public final class ActionInvoker implements O1.a_2 {
    public final int kind;
    public final O1.a_2 action;
    public final L.b0_2 state;

    public ActionInvoker(O1.a_2 action, L.b0_2 state, int kind) {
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
