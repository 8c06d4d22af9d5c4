/*
 * Binds start, extraSemitones and length so that each Integer argument yields
 * Psola.endingSemitones for that index.
 */
package io.github.ralvetix.audio;

import kotlin.jvm.functions.Function1;

public final class PsolaFrameFunction implements Function1 {
    public final int start;
    public final double extraSemitones;
    public final int length;

    public PsolaFrameFunction(double extraSemitones, int start, int length) {
        this.start = start;
        this.extraSemitones = extraSemitones;
        this.length = length;
    }

    @Override
    public final Object invoke(Object index) {
        // The constructor takes extraSemitones first, but endingSemitones receives start first, so
        // keep this mapping when editing either side.
        return Psola.endingSemitones(this.start, this.extraSemitones, this.length, ((Integer) index).intValue());
    }
}
