/*
 * Holds an index plus two untyped slots whose real types depend on the selector, and casts them
 * back at invoke time. The four-argument constructor stores a view model and a voice for selectors
 * 0 and 1, which use or play the generation at the index. The three-argument constructor always
 * sets selector 2 and stores settings and a state holder for the bitrate click.
 */
package io.github.ralvetix.app;

/** Zero-argument voice generation and settings actions. */
public final class VoiceActionThunk implements kotlin.jvm.functions.Function0 {
    public VoiceActionThunk(int bitrate, Settings settings, androidx.compose.runtime.MutableIntState bitrateState) {
        this.selector = 2;
        this.index = bitrate;
        this.target = settings;
        this.payload = bitrateState;
    }

    /**
     * Only selectors 0 and 1 match what this constructor stores. A larger value sends a view model
     * and VoiceInfo into the bitrate branch, whose casts then throw.
     */
    public VoiceActionThunk(MainViewModel vm, VoiceInfo voice, int index, int selector) {
        this.selector = selector;
        this.target = vm;
        this.payload = voice;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0 : {
                VoiceInfo voice = (VoiceInfo) this.payload;
                return VoicesScreenKt.useGenerationAt((MainViewModel) this.target, voice, this.index);
            }
            case 1 : {
                VoiceInfo voice = (VoiceInfo) this.payload;
                return VoicesScreenKt.playGenerationAt((MainViewModel) this.target, voice, this.index);
            }
            default : {
                androidx.compose.runtime.MutableIntState bitrateState = (androidx.compose.runtime.MutableIntState) this.payload;
                return SynthScreenKt$SynthScreen$3$1$6$1$18.bitrateClickAction(this.index, (Settings) this.target, bitrateState);
            }
        }
    }

    public final int selector;
    public final int index;
    public final Object target;
    public final Object payload;
}
