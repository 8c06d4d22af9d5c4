/*
 * Holds two MutableState states and runs the script editor's dismiss or confirm handler on them when
 * invoked.
 */
package io.github.ralvetix.app;

public final class PairInvoker implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final androidx.compose.runtime.MutableState first;
    public final androidx.compose.runtime.MutableState second;

    public PairInvoker(androidx.compose.runtime.MutableState first, androidx.compose.runtime.MutableState second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // Dispatches to the lambda body selected by kind
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ScriptEditorKt$ScriptEditor$3$1$1$4$3.onDismiss(first, second);
            // Only kind 0 dismisses; every other value confirms.
            default:
                return ScriptEditorKt$ScriptEditor$3$1$1$4$3.onConfirm(first, second);
        }
    }
}
