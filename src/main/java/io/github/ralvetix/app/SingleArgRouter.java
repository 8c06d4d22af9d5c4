/*
 * Sends one untyped argument to one of eight static helpers, picked by the selector set at
 * construction. invoke casts the argument to the type that helper expects and returns the helper's
 * result unchanged.
 */
package io.github.ralvetix.app;

import kotlin.text.MatchResult;

import io.github.ralvetix.expressive.VoiceBank;

import java.io.File;

/** One-argument callbacks, picked by {@code selector}. */
public final class SingleArgRouter implements kotlin.jvm.functions.Function1 {
    public SingleArgRouter(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object arg) {
        return switch (this.selector) {
            case 0 -> SynthScreenKt$SynthScreen$3$1$2.onQueryChanged((String) arg)
            ;
            case 1 -> VoicesScreenKt$SegmentsDialog$2.segmentKey((VoiceBank.Segment) arg)
            ;
            case 2 -> LibraryScreenKt.fileKey((File) arg)
            ;
            case 3 -> MainActivityKt.onImeVisibilityChanged((Boolean) arg)
            ;
            case 4 -> MainViewModel.matchEndOffset((MatchResult) arg)
            ;
            case 5 -> ScriptEditorKt.getMatchedText((MatchResult) arg)
            ;
            case 6 -> ScriptEditorKt.isNonVerbalTag((String) arg)
            ;
            // Every selector outside 0 to 6 lands here, so the argument is cast to VoiceInfo and a
            // ClassCastException follows if it is anything else.
            default -> VoicesScreenKt.voiceKey((VoiceInfo) arg);
        };
    }

    public final int selector;
}
