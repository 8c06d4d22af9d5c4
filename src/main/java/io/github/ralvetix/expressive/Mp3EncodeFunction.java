/*
 * Wraps an Mp3Encoder as a one-argument function over float[] chunks, using the same encoder on
 * every call: each chunk goes to encoder.encode, as in the sink of ExpressiveJob.assembleMp3 (which
 * 0) or of SynthesisJob.assembleMp3 (any other value).
 */
package io.github.ralvetix.expressive;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import io.github.ralvetix.audio.Mp3Encoder;

public final class Mp3EncodeFunction implements Function1 {
    public final int which;
    public final Mp3Encoder encoder;

    public Mp3EncodeFunction(Mp3Encoder encoder, int which) {
        this.which = which;
        this.encoder = encoder;
    }

    @Override
    public final Object invoke(Object chunk) {
        this.encoder.encode((float[]) chunk);
        return Unit.INSTANCE;
    }
}
