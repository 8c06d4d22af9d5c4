/*
 * Passes one changed synth setting to the matching static setter, together with the captured state
 * holder and settings object. The selector fixed at construction picks the setter and how the
 * argument is unboxed. On/off options take a Boolean and slider values take a Float. The same
 * handler class serves every setting, so callers must pair each selector with the right argument
 * type.
 */
package io.github.ralvetix.app;

/**
 * A one-argument settings callback used by the synth screen.
 *
 */
public final class SynthSettingHandler implements kotlin.jvm.functions.Function1 {
    public SynthSettingHandler(androidx.compose.runtime.MutableState state, Settings settings, int selector) {
        this.selector = selector;
        this.state = state;
        this.settings = settings;
    }

    /**
     * This constructor always selects case 7, the high-quality decoder toggle. It takes settings
     * and state in the reverse order of the three-argument form.
     */
    public SynthSettingHandler(Settings settings, androidx.compose.runtime.MutableState state) {
        this.selector = 7;
        this.settings = settings;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        // Each case unboxes its argument directly. A value of the wrong boxed type throws
        // ClassCastException, and null throws NullPointerException.
        switch (this.selector) {
            case 0 : 
                return SynthScreenKt$SynthScreen$3$1$6.setMastering(this.state, this.settings, ((java.lang.Boolean) (arg)).booleanValue());
            case 1 : 
                return SynthScreenKt$SynthScreen$3$1$6.setIntensity(this.state, this.settings, ((java.lang.Float) (arg)).floatValue());
            case 2 : 
                return SynthScreenKt$SynthScreen$3$1$6.setTempo(this.state, this.settings, ((java.lang.Float) (arg)).floatValue());
            case 3 : 
                return SynthScreenKt$SynthScreen$3$1$6.setPauseScale(this.state, this.settings, ((java.lang.Float) (arg)).floatValue());
            case 4 : 
                return SynthScreenKt$SynthScreen$3$1$6.setBackgroundDb(this.state, this.settings, ((java.lang.Float) (arg)).floatValue());
            case 5 : 
                return SynthScreenKt$SynthScreen$3$1$6.setEmotionRouting(this.state, this.settings, ((java.lang.Boolean) (arg)).booleanValue());
            case 6 : 
                return SynthScreenKt$SynthScreen$3$1$6.setWet(this.state, this.settings, ((java.lang.Float) (arg)).floatValue());
            case 7 : 
                return SynthScreenKt$SynthScreen$3$1$6.setHighQualityDecoder(this.state, this.settings, ((java.lang.Boolean) (arg)).booleanValue());
            case 8 : 
                return SynthScreenKt$SynthScreen$3$1$6.setPitch(this.state, this.settings, ((java.lang.Float) (arg)).floatValue());
            case 9 : 
                return SynthScreenKt$SynthScreen$3$1$6.setAutoEmotion(this.state, this.settings, ((java.lang.Boolean) (arg)).booleanValue());
            case 10 : 
                return SynthScreenKt$SynthScreen$3$1$6.setUseTuning(this.state, this.settings, ((java.lang.Boolean) (arg)).booleanValue());
            // Any selector outside 0 to 10, negatives included, reaches the recreate-env setter.
            default : 
                return SynthScreenKt$SynthScreen$3$1$6.setRecreateEnv(this.state, this.settings, ((java.lang.Boolean) (arg)).booleanValue());
        }
    }

    public final int selector;
    public final androidx.compose.runtime.MutableState state;
    public final Settings settings;
}
