/*
 * Runs one of three zero-argument actions on the same tab state, chosen by which: 0 selects the
 * Voices tab, 1 the Library tab, and any other value goes back to the Synth panel.
 */
package io.github.ralvetix.app;

import androidx.compose.runtime.MutableIntState;

public final class MainTabsThunk implements kotlin.jvm.functions.Function0 {
    public final int which;
    public final MutableIntState tabState;

    public MainTabsThunk(int which, MutableIntState tabState) {
        this.which = which;
        this.tabState = tabState;
    }

    @Override
    public final Object invoke() {
        switch (this.which) {
            case 0:
                return MainActivityKt$MainTabs$5.selectVoicesTab(this.tabState);
            case 1:
                return MainActivityKt$MainTabs$5.deferredBottomTab(this.tabState);
            default:
                return MainActivityKt$MainTabs$5.showPanel(this.tabState);
        }
    }
}
