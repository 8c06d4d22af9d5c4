/*
 * Selects one of fourteen zero-argument actions by which and runs it on every invoke. Any value
 * outside 0 to 12 runs the G2pKo logging lookup.
 */
package io.github.ralvetix.expressive;

import L.z_2;

import io.github.ralvetix.engine.SynthesisJob;
import io.github.ralvetix.text.G2pKo;

public final class DeferredLookup implements O1.a_2 {
    public final int which;

    public DeferredLookup(int which) {
        this.which = which;
    }

    @Override
    public final Object invoke() {
        // which is final, so one instance always runs the same action.
        switch (this.which) {
            case 0:
                return AutoTuner.bestBankedClip$lambda$22();
            case 1:
                return CbEngine.generate$lambda$10();
            case 2:
                return CbEngine.synthesizePerTurn$lambda$9();
            case 3:
                return ExpressiveJob.collectChunk$lambda$8();
            case 4:
                return ExpressiveJob.synthesizePerChunk$lambda$4();
            case 5:
                return ExpressiveJob.synthesizePerChunk$lambda$7();
            case 6:
                return VoiceBank.setDefaultVoiceId$lambda$11();
            case 7:
                return VoiceBank.addReference$lambda$12();
            case 8:
                return VoiceBank.Collector.addReference$lambda$13$0();
            case 9:
                // Case 9 never returns a value: every invoke throws with this message.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 10: {
                // Reads q1.a_2.a and discards it, so this case always returns null.
                z_2 compositionLocal = q1.a_2.a;
                return null;
            }
            case 11:
                return SynthesisJob.collectChunk$lambda$2();
            case 12:
                return G2pKo.Resources.getDESCRIPTOR$lambda$10();
            default:
                return G2pKo.Resources.getLOGGING$lambda$8();
        }
    }
}
