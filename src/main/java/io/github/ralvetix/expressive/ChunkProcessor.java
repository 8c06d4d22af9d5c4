/*
 * Adapts a per-chunk collector into a one-argument function. Each call casts its argument to
 * float[] and adds it to the same chunks list every time: the block sink of
 * ExpressiveJob.assembleWav when which is 0 and of SynthesisJob.assembleWav otherwise.
 */
package io.github.ralvetix.expressive;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class ChunkProcessor implements Function1 {
    public final int which;
    public final ArrayList chunks;

    public ChunkProcessor(int which, ArrayList chunks) {
        this.which = which;
        this.chunks = chunks;
    }

    @Override
    public final Object invoke(Object chunk) {
        this.chunks.add((float[]) chunk);
        return Unit.INSTANCE;
    }
}
