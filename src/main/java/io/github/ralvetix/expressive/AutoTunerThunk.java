/*
 * Defers one of two target computations for a stored AutoTuner: which 0 runs computeEcapaTarget,
 * and any other value reads criteriaTarget, whose lazy initializer measures the bank.
 */
package io.github.ralvetix.expressive;

import kotlin.jvm.functions.Function0;

public final class AutoTunerThunk implements Function0 {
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
                return this.tuner.computeEcapaTarget();
            default:
                return this.tuner.getCriteriaTarget();
        }
    }
}
