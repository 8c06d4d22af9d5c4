/*
 * Routes a single no-argument callback to one of twenty-six screen state handlers, picked by an
 * integer kind fixed at construction. Every handler gets the same target, and its result passes
 * straight back out of invoke.
 */
package io.github.ralvetix.app;

/** Dispatches a no-argument UI callback to the state handler selected by kind. */
public final class ActionDispatcher implements kotlin.jvm.functions.Function0 {
    /**
     * Kinds 0 to 24 have explicit cases. Any other value, negative or above 24, reaches
     * clearLearnTarget.
     */
    public final int kind;
    public final androidx.compose.runtime.MutableState target;

    public ActionDispatcher(int kind, androidx.compose.runtime.MutableState target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Case numbers are the only link between a constructed dispatcher and its handler, so
        // renumbering or reordering cases silently changes what existing kinds do.
        switch (kind) {
            case 0: return MainActivityKt$MainTabs$5.startEditing(target);
            case 1: return ScriptEditorKt$ScriptEditor$3.openMenu(target);
            case 2: return ScriptEditorKt$ScriptEditor$3.closeMenu(target);
            case 3: return ScriptEditorKt$ScriptEditor$5.dismiss(target);
            case 4: return ScriptEditorKt$ScriptEditor$8.cancel(target);
            case 5: return SynthScreenKt$SynthScreen$3$1$2.onDismissDropdown(target);
            case 6: return SynthScreenKt$SynthScreen$3$1$5$1$2.showConfirmClear(target);
            case 7: return SynthScreenKt$SynthScreen$3$1$6.toggleShowSettings(target);
            case 8: return SynthScreenKt$SynthScreen$3$1$6.showSettingsDialog(target);
            case 9: return SynthScreenKt$SynthScreen$6.dismissConfirm(target);
            case 10: return SynthScreenKt$SynthScreen$9.hideDictionary(target);
            case 11: return VoicesScreenKt$VoicesScreen$5$3.createCancelRename(target);
            case 12: return VoicesScreenKt$VoicesScreen$6$3.createCancelDelete(target);
            case 13: return AboutScreenKt.toggleLicensesVisible(target);
            case 14: return MainActivityKt.dismissCrashReport(target);
            case 15: return ScriptEditorKt.openMenu(target);
            case 16: return ScriptEditorKt.closeMenu(target);
            case 17: return ScriptEditorKt.dismissDialog(target);
            case 18: return ScriptEditorKt.dismissPopup(target);
            case 19: return SynthScreenKt.closePanel(target);
            case 20: return SynthScreenKt.closeDialog(target);
            case 21: return VoicesScreenKt.clearDeleteTarget(target);
            case 22: return VoicesScreenKt.clearRenameTarget(target);
            case 23: return VoicesScreenKt.clearSegmentsVoiceId(target);
            case 24: return VoicesScreenKt.clearAutoLearnTarget(target);
            // Unknown kinds fall through here instead of failing. A wrong kind therefore clears
            // the learn target rather than raising an error.
            default: return VoicesScreenKt.clearLearnTarget(target);
        }
    }
}
