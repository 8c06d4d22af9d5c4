/*
 * Wraps an Mp3Encoder as a one-argument function over float[] chunks, using the same encoder on
 * every call. which 0 forwards each chunk to ExpressiveJob.encodeChunk, and any other value
 * forwards it to SynthesisJob.encodeChunk.
 */
package io.github.ralvetix.expressive;

import io.github.ralvetix.audio.Mp3Encoder;
import io.github.ralvetix.engine.SynthesisJob;

public final class Mp3EncodeFunction implements O1.c_2 {
    public final int which;
    public final Mp3Encoder encoder;

    public Mp3EncodeFunction(Mp3Encoder encoder, int which) {
        this.which = which;
        this.encoder = encoder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.which) {
            case 0:
                return ExpressiveJob.encodeChunk(this.encoder, (float[]) obj);
            default:
                return SynthesisJob.encodeChunk(this.encoder, (float[]) obj);
        }
    }
}
