/*
 * The learn dialog's consent box and name field (through StateCallback). Consent is saved at once, so
 * it carries over to later dialogs.
 */
package io.github.ralvetix.app;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class VoicesScreenKt$LearnDialog$5 {
    private VoicesScreenKt$LearnDialog$5() {
    }

    public static Unit onCheckedChange(MutableState<Boolean> consent, Boolean checked) {
        consent.setValue(checked);
        AppGraph.INSTANCE.getSettings().setConsentAccepted(checked);
        return Unit.INSTANCE;
    }

    public static Unit onValueChange(MutableState<String> name, String value) {
        name.setValue(value);
        return Unit.INSTANCE;
    }
}
