/*
 * Packs ten different zero-argument screen callbacks into one class. The constructor stores three
 * untyped operands and a selector. invoke casts the operands to the types the chosen target needs
 * and forwards them to it. Nothing is checked at construction, so the caller must pair each which
 * value with operands of the matching types, or invoke fails with ClassCastException. Any which
 * outside 0 to 8 falls through to the voice selection target.
 */
package io.github.ralvetix.app;

import android.content.Context;

import io.github.ralvetix.audio.Dsp;
import io.github.ralvetix.expressive.Emotion;

import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.platform.ClipboardManager;

public final class ScreenActionThunk implements kotlin.jvm.functions.Function0 {
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Selector that decides what the three operands mean. For 4 to 7, first is the chosen option,
     * second the state holder and third the Settings. For 8, Settings comes second.
     */
    public final int which;

    public ScreenActionThunk(Object first, Object second, Object third, int which) {
        this.which = which;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.which) {
            case 0:
                return MainActivityKt$CrashDialog$2.copyReport((ClipboardManager) this.first, (CrashReport.Report) this.second, (Context) this.third);
            case 1:
                return ScriptEditorKt$ScriptEditor$3.previewPart((androidx.compose.ui.text.input.TextFieldValue) this.first, (SoftwareKeyboardController) this.second, (MainViewModel) this.third);
            case 2:
                return ScriptEditorKt$ToolbarMenu$1$4.pickItem((kotlin.jvm.functions.Function1) this.first, (String) this.second, (androidx.compose.runtime.MutableState) this.third);
            case 3:
                return SynthScreenKt$SynthScreen$3$1$5$1$2.previewText((ClipboardManager) this.first, (MainViewModel) this.second, (androidx.compose.ui.text.input.TextFieldValue) this.third);
            case 4:
                return SynthScreenKt$SynthScreen$3$1$6$1$10.selectRoom((Dsp.Room) this.first, (androidx.compose.runtime.MutableState) this.second, (Settings) this.third);
            case 5:
                return SynthScreenKt$SynthScreen$3$1$6$1$12.selectState((Dsp.State) this.first, (androidx.compose.runtime.MutableState) this.second, (Settings) this.third);
            case 6:
                return SynthScreenKt$SynthScreen$3$1$6$1$13.selectTone((Dsp.Tone) this.first, (androidx.compose.runtime.MutableState) this.second, (Settings) this.third);
            case 7:
                return SynthScreenKt$SynthScreen$3$1$6$1$2.selectEmotion((Emotion) this.first, (androidx.compose.runtime.MutableState) this.second, (Settings) this.third);
            case 8:
                // Unlike cases 4 to 7, this case takes the Settings object from second and the
                // state holder from third.
                return SynthScreenKt$SynthScreen$3$1$6$1$20.selectMode((PerformanceMode) this.first, (Settings) this.second, (androidx.compose.runtime.MutableState) this.third);
            default:
                return VoicesScreenKt$VoicesScreen$5$2.selectVoice((VoiceInfo) this.first, (androidx.compose.runtime.MutableState) this.second, (androidx.compose.runtime.MutableState) this.third);
        }
    }
}
