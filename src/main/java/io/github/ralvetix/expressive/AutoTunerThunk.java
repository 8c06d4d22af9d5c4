/*
 * Defers one of two target computations for a stored AutoTuner: which 0 runs computeEcapaTarget,
 * and any other value runs computeCriteriaTarget.
 */
package io.github.ralvetix.expressive;

public final class AutoTunerThunk implements O1.a_2 {
    public final AutoTuner tuner;
    public final int which;

    public AutoTunerThunk(AutoTuner tuner, int which) {
        this.which = which;
        this.tuner = tuner;
    }

    @Override
    public final Object invoke() {
        switch (this.which) {
            case 0:
                return AutoTuner.computeEcapaTarget$lambda$0(this.tuner);
            default:
                return AutoTuner.computeCriteriaTarget$lambda$1(this.tuner);
        }
    }
}
