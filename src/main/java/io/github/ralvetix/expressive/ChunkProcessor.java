/*
 * Adapts a per-chunk collector into a one-argument function. Each call casts its argument to
 * float[] and passes it, with the same chunks list every time, to ExpressiveJob.collectChunk when
 * which is 0 and to SynthesisJob.collectChunk otherwise.
 */
package io.github.ralvetix.expressive;

import io.github.ralvetix.engine.SynthesisJob;

import java.util.ArrayList;

public final class ChunkProcessor implements O1.c_2 {
    public final int which;
    public final ArrayList chunks;

    public ChunkProcessor(int which, ArrayList chunks) {
        this.which = which;
        this.chunks = chunks;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.which) {
            case 0:
                return ExpressiveJob.collectChunk(this.chunks, (float[]) obj);
            default:
                return SynthesisJob.collectChunk(this.chunks, (float[]) obj);
        }
    }
}
