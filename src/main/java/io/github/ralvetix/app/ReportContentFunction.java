/*
 * Shows either a crash report dialog or a voice auto-learn dialog, casting the untyped subject to
 * a report or a VoiceInfo as the selector requires. Both paths pass the captured action and index,
 * then the scope and the unboxed change flags.
 */
package io.github.ralvetix.app;

/** Composable content for a crash report or a voice dialog. */
public final class ReportContentFunction implements O1.e_2 {
    public ReportContentFunction(Object subject, O1.a_2 content, int index, int selector) {
        this.selector = selector;
        this.subject = subject;
        this.content = content;
        this.index = index;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        switch (this.selector) {
            case 0 : {
                L.l_2 s = (L.l_2) scope;
                return MainActivityKt.showCrashDialog((CrashReport.Report) this.subject, this.content, this.index, s, ((Integer) changed).intValue());
            }
            // Any selector other than 0 expects a VoiceInfo subject and throws ClassCastException
            // for anything else.
            default : {
                L.l_2 s = (L.l_2) scope;
                return VoicesScreenKt.autoLearnDialogEntry((VoiceInfo) this.subject, this.content, this.index, s, ((Integer) changed).intValue());
            }
        }
    }

    public final int selector;
    public final Object subject;
    public final O1.a_2 content;
    public final int index;
}
