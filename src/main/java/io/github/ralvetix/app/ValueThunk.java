/*
 * Starts a picker through one captured launcher, with the selector choosing media, audio, video or
 * text. One instance is needed per picker kind.
 */
package io.github.ralvetix.app;

import androidx.activity.result.ActivityResultLauncher;

/** Zero-argument actions that use a single launcher. */
public final class ValueThunk implements kotlin.jvm.functions.Function0 {
    public ValueThunk(ActivityResultLauncher launcher, int selector) {
        this.selector = selector;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0 : 
                return SynthScreenKt$SynthScreen$3$1$6$1$14.openMediaPicker(this.launcher);
            case 1 : 
                return VoicesScreenKt$LearnDialog$5$1$6.pickAudio(this.launcher);
            case 2 : 
                return VoicesScreenKt$LearnDialog$5$1$6.pickVideo(this.launcher);
            // Selectors other than 0 to 2 all start the text picker.
            default : 
                return MainActivityKt.launchTextPicker(this.launcher);
        }
    }

    public final int selector;
    public final ActivityResultLauncher launcher;
}
