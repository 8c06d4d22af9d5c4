/*
 * Runs one of eight zero-argument actions on one captured object whose type depends on the
 * selector. The actions cover job progress and cancellation, playback, keyboard clearing,
 * recording level and stop, manifest reading, and last-voice state creation.
 */
package io.github.ralvetix.app;

import androidx.compose.runtime.State;

import android.content.Context;

import java.io.File;

import androidx.compose.ui.platform.SoftwareKeyboardController;

/** Zero-argument actions on one captured value. */
public final class ActionThunk implements kotlin.jvm.functions.Function0 {
    public ActionThunk(int selector, Object value) {
        this.selector = selector;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return switch (this.selector) {
            case 0 -> ComponentsKt$JobCard$3.clampedFraction((JobState) this.value)
            ;
            case 1 -> ComponentsKt$JobCard$3.cancelSynthesis((Context) this.value)
            ;
            case 2 -> ComponentsKt$JobCard$4.togglePlayback((File) this.value)
            ;
            case 3 -> ScriptEditorKt$ScriptEditor$3.clearKeyboard((SoftwareKeyboardController) this.value)
            ;
            case 4 -> VoicesScreenKt$LearnDialog$5$1$5.clampedLevel((State) this.value)
            ;
            case 5 -> VoicesScreenKt$LearnDialog$5$1$5.stopRecording((VoiceRecorder) this.value)
            ;
            case 6 -> ModelManager.readManifest((ModelManager) this.value)
            ;
            // Selector 7 and any out-of-range value cast the object to Settings. A mismatched
            // selector and object therefore throws ClassCastException only when invoke runs.
            default -> SynthScreenKt.createLastVoiceState((Settings) this.value);
        };
    }

    public final int selector;
    public final Object value;
}
