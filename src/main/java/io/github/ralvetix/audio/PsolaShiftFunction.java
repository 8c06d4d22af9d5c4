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
    public final Object invoke(Object index) {
        // The argument must be an Integer; any other type throws ClassCastException, and null
        // throws NullPointerException on unboxing.
        int idx = ((Integer) index).intValue();
        switch (this.which) {
            case 0:
                return Psola.pitchSemitones(this.amount, idx);
            case 1:
                return Psola.tempoSemitones(this.amount, idx);
            default:
                return Psola.tempoStretch(this.amount, idx);
        }
    }
}
