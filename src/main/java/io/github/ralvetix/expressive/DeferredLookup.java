/*
 * Selects one of fourteen zero-argument actions by which and runs it on every invoke. Any value
 * outside 0 to 12 runs the G2pKo logging lookup.
 */
package io.github.ralvetix.expressive;

import kotlin.jvm.functions.Function0;

import io.github.ralvetix.text.G2pKo;

public final class DeferredLookup implements Function0 {
    public final int which;

    public DeferredLookup(int which) {
        this.which = which;
    }

    @Override
    public final Object invoke() {
        // which is final, so one instance always runs the same action.
        switch (this.which) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 11:
                // The "never cancelled" defaults (cancel = { false }) of AutoTuner.run,
                // CbEngine.generate and synthesize, ExpressiveJob.render, synthChunk and tokensFor,
                // VoiceBank.ingest, commit and Collector.add, and SynthesisJob.render.
                return Boolean.FALSE;
            case 9:
                // Case 9 never returns a value: every invoke throws with this message.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 10:
                // The { null } default of a library compositionLocalOf.
                return null;
            case 12:
                return G2pKo.Resources.getDESCRIPTOR$lambda$10();
            default:
                return G2pKo.Resources.getLOGGING$lambda$8();
        }
    }
}
