/*
 * The auto-learn dialog's mode chip click (through TabActionThunk): AutoLearnModeChips.selectMode.
 */
package io.github.ralvetix.app;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class VoicesScreenKt$AutoLearnDialog$4$1$1 {
    private VoicesScreenKt$AutoLearnDialog$4$1$1() {
    }

    public static Unit modeSelected(int index, MutableState<Integer> mode) {
        AutoLearnModeChips.selectMode(index, mode);
        return Unit.INSTANCE;
    }
}
