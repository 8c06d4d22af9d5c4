/*
 * Runs one of two zero-argument synth screen actions on captured settings and two state holders.
 * Selector 0 resets delivery settings, and any other value saves the dictionary.
 */
package io.github.ralvetix.app;

/**
 * Zero-argument synth screen actions.
 *
 */
public final class SynthActionThunk implements O1.a_2 {
    public SynthActionThunk(Settings settings, L.b0_2 primaryState, L.b0_2 secondaryState, int selector) {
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
    public final L.b0_2 primaryState;
    public final L.b0_2 secondaryState;
}
