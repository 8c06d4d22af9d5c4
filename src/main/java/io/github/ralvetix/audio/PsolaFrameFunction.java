/*
 * Binds start, ratio and length so that each Integer argument yields Psola.fadeInWeight for that
 * index.
 */
package io.github.ralvetix.audio;

import kotlin.jvm.functions.Function1;

public final class PsolaFrameFunction implements Function1 {
    public final int start;
    public final double ratio;
    public final int length;

    public PsolaFrameFunction(double ratio, int start, int length) {
        this.start = start;
        this.ratio = ratio;
        this.length = length;
    }

    @Override
    public final Object invoke(Object obj) {
        // The constructor takes ratio first, but fadeInWeight receives start first, so keep this
        // mapping when editing either side.
        return Psola.fadeInWeight(this.start, this.ratio, this.length, ((Integer) obj).intValue());
    }
}
