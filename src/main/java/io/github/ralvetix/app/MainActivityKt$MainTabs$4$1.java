/*
 * A tab's click in MainTabs (through TabActionThunk): that tab becomes the selected one.
 */
package io.github.ralvetix.app;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;

public final class MainActivityKt$MainTabs$4$1 {
    private MainActivityKt$MainTabs$4$1() {
    }

    public static Unit selectTab(int index, MutableIntState tab) {
        tab.setIntValue(index);
        return Unit.INSTANCE;
    }
}
