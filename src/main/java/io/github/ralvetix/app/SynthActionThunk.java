/*
 * Runs one of two zero-argument synth screen actions on captured settings and two state holders.
 * Selector 0 resets delivery settings, and any other value saves the dictionary.
 */
package io.github.ralvetix.app;

/**
 * Zero-argument synth screen actions.
 *
 */
public final class SynthActionThunk implements kotlin.jvm.functions.Function0 {
    public SynthActionThunk(Settings settings, androidx.compose.runtime.MutableState primaryState, androidx.compose.runtime.MutableState secondaryState, int selector) {
        this.selector = selector;
        this.settings = settings;
        this.primaryState = primaryState;
        // Both actions get the holders in primary-then-secondary order, so swapping them at
        // construction swaps their roles.
        this.secondaryState = secondaryState;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0 : 
                return SynthScreenKt$SynthScreen$3$1$6.resetDeliverySettings(this.settings, this.primaryState, this.secondaryState);
            default : 
                return SynthScreenKt$SynthScreen$8.saveDictionary(this.settings, this.primaryState, this.secondaryState);
        }
    }

    public final int selector;
    public final Settings settings;
    public final androidx.compose.runtime.MutableState primaryState;
    public final androidx.compose.runtime.MutableState secondaryState;
}
