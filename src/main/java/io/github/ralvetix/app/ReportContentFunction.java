/*
 * Shows either a crash report dialog or a voice auto-learn dialog, casting the untyped subject to
 * a report or a VoiceInfo as the selector requires. Both paths pass the captured action and index,
 * then the scope and the unboxed change flags.
 */
package io.github.ralvetix.app;

/** Composable content for a crash report or a voice dialog. */
public final class ReportContentFunction implements kotlin.jvm.functions.Function2 {
    public ReportContentFunction(Object subject, kotlin.jvm.functions.Function0 content, int index, int selector) {
        this.selector = selector;
        this.subject = subject;
        this.content = content;
        this.index = index;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        switch (this.selector) {
            case 0 : {
                androidx.compose.runtime.Composer s = (androidx.compose.runtime.Composer) scope;
                return MainActivityKt.showCrashDialog((CrashReport.Report) this.subject, this.content, this.index, s, ((Integer) changed).intValue());
            }
            // Any selector other than 0 expects a VoiceInfo subject and throws ClassCastException
            // for anything else.
            default : {
                androidx.compose.runtime.Composer s = (androidx.compose.runtime.Composer) scope;
                return VoicesScreenKt.autoLearnDialogEntry((VoiceInfo) this.subject, this.content, this.index, s, ((Integer) changed).intValue());
            }
        }
    }

    public final int selector;
    public final Object subject;
    public final kotlin.jvm.functions.Function0 content;
    public final int index;
}
