/*
 * Wraps one of two zero-argument tab callbacks that each take an index and a state holder. which 0
 * selects the main tab and requires state to actually be a MutableIntState; any other value reports a mode
 * selection instead.
 */
package io.github.ralvetix.app;

import androidx.compose.runtime.MutableIntState;

public final class TabActionThunk implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final androidx.compose.runtime.MutableState state;
    public final int which;

    public TabActionThunk(int index, androidx.compose.runtime.MutableState state, int which) {
        this.which = which;
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.which) {
            case 0:
                return MainActivityKt$MainTabs$4$1.selectTab(this.index, (MutableIntState) this.state);
            default:
                return VoicesScreenKt$AutoLearnDialog$4$1$1.modeSelected(this.index, this.state);
        }
    }
}
