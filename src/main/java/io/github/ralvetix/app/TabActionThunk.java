/*
 * Wraps one of two zero-argument tab callbacks that each take an index and a state holder. which 0
 * selects the main tab and requires state to actually be an a0_2; any other value reports a mode
 * selection instead.
 */
package io.github.ralvetix.app;

import L.a0_2;

public final class TabActionThunk implements O1.a_2 {
    public final int index;
    public final L.b0_2 state;
    public final int which;

    public TabActionThunk(int index, L.b0_2 state, int which) {
        this.which = which;
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.which) {
            case 0:
                return MainActivityKt$MainTabs$4$1.selectTab(this.index, (a0_2) this.state);
            default:
                L.b0_2 dialogState = this.state;
                return VoicesScreenKt$AutoLearnDialog$4$1$1.modeSelected(this.index, dialogState);
        }
    }
}
