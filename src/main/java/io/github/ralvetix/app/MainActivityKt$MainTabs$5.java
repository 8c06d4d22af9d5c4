/*
 * The jumps that MainTabs hands to its screens (through ActionDispatcher and MainTabsThunk): the
 * editor over the tabs, the Voices tab, the Library tab and back to the Synth panel.
 */
package io.github.ralvetix.app;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class MainActivityKt$MainTabs$5 {
    private MainActivityKt$MainTabs$5() {
    }

    public static Unit startEditing(MutableState<Boolean> editing) {
        editing.setValue(true);
        return Unit.INSTANCE;
    }

    public static Unit selectVoicesTab(MutableIntState tab) {
        tab.setIntValue(1);
        return Unit.INSTANCE;
    }

    public static Unit deferredBottomTab(MutableIntState tab) {
        tab.setIntValue(2);
        return Unit.INSTANCE;
    }

    public static Unit showPanel(MutableIntState tab) {
        tab.setIntValue(0);
        return Unit.INSTANCE;
    }
}
