/*
 * Binds a MainViewModel and a MutableState state to one of three click or model actions, which kind
 * picks when invoke runs.
 */
package io.github.ralvetix.app;

public final class ModelInvoker implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final MainViewModel model;
    public final androidx.compose.runtime.MutableState state;

    public ModelInvoker(MainViewModel model, androidx.compose.runtime.MutableState state, int kind) {
        this.kind = kind;
        this.model = model;
        this.state = state;
    }

    // Dispatches to the lambda body selected by kind
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ScriptEditorKt$ScriptEditor$7.onClick(model, state);
            case 1:
                return SynthScreenKt$SynthScreen$5.onClick(model, state);
            // Every kind above 1 reaches MainActivityKt.onModelAction.
            default:
                return MainActivityKt.onModelAction(model, state);
        }
    }
}
