/*
 * The rename dialog's name field (through StateCallback): changeRenameName.
 */
package io.github.ralvetix.app;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class VoicesScreenKt$VoicesScreen$5$4 {
    private VoicesScreenKt$VoicesScreen$5$4() {
    }

    public static Unit onValueChange(MutableState<String> name, String value) {
        RenameNameFieldKt.changeRenameName(name, value);
        return Unit.INSTANCE;
    }
}
