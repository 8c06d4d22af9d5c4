/*
 * Shows either a crash report dialog or a voice auto-learn dialog, casting the untyped subject to
 * a report or a VoiceInfo as the selector requires. Both paths pass the captured close action and
 * change flags, then the composer and the unboxed force flag.
 */
package io.github.ralvetix.app;

/** Composable content for a crash report or a voice dialog. */
public final class ReportContentFunction implements kotlin.jvm.functions.Function2 {
    public ReportContentFunction(Object subject, kotlin.jvm.functions.Function0 onClose, int changed, int selector) {
        this.selector = selector;
        this.subject = subject;
        this.onClose = onClose;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        switch (this.selector) {
            case 0 : {
                androidx.compose.runtime.Composer nextComposer = (androidx.compose.runtime.Composer) composer;
                return MainActivityKt.showCrashDialog((CrashReport.Report) this.subject, this.onClose, this.changed, nextComposer, ((Integer) force).intValue());
            }
            // Any selector other than 0 expects a VoiceInfo subject and throws ClassCastException
            // for anything else.
            default : {
                androidx.compose.runtime.Composer nextComposer = (androidx.compose.runtime.Composer) composer;
                return VoicesScreenKt.autoLearnDialogEntry((VoiceInfo) this.subject, this.onClose, this.changed, nextComposer, ((Integer) force).intValue());
            }
        }
    }

    public final int selector;
    public final Object subject;
    public final kotlin.jvm.functions.Function0 onClose;
    public final int changed;
}
