/*
 * Holds two L.b0_2 states and runs the script editor's dismiss or confirm handler on them when
 * invoked.
 */
package io.github.ralvetix.app;

public final class PairInvoker implements O1.a_2 {
    public final int kind;
    public final L.b0_2 first;
    public final L.b0_2 second;

    public PairInvoker(L.b0_2 first, L.b0_2 second, int kind) {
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
