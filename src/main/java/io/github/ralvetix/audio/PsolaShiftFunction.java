/*
 * Turns a fixed amount plus an Integer argument into one of three Psola calculations, so a single
 * class serves as three one-argument functions chosen by which.
 */
package io.github.ralvetix.audio;

import kotlin.jvm.functions.Function1;

public final class PsolaShiftFunction implements Function1 {
    public final double amount;
    public final int which;

    public PsolaShiftFunction(double amount, int which) {
        this.which = which;
        this.amount = amount;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an Integer; any other type throws ClassCastException, and null
        // throws NullPointerException on unboxing.
        int intValue = ((Integer) obj).intValue();
        int kind = this.which;
        double value = this.amount;
        switch (kind) {
            case 0:
                return Psola.pitchSemitones(value, intValue);
            case 1:
                return Psola.tempoFactor(value, intValue);
            default:
                return Psola.reciprocalPeriod(value, intValue);
        }
    }
}
