/*
 * Captures everything a learn run needs, so each decoded window reaches the service with only
 * three arguments: a float sample buffer, its sample rate and whether the source was cut at the
 * length limit.
 */
package io.github.ralvetix.app;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;

import io.github.ralvetix.expressive.VoiceBank;

/** A three-argument callback that forwards decoded learn windows to the service. */
public final class SynthesisStepFunction implements Function3 {
    public SynthesisStepFunction(SynthesisService service, VoiceBank.Collector collector, Ref.DoubleRef seconds, Ref.BooleanRef truncated, String name, TaskRequest.Learn request, Ref.IntRef windows, int index) {
        this.service = service;
        this.collector = collector;
        this.seconds = seconds;
        this.truncated = truncated;
        this.name = name;
        this.request = request;
        this.windows = windows;
        this.index = index;
    }

    @Override
    public final Object invoke(Object samples, Object sampleRate, Object cut) {
        // The captured values come first, in constructor order, followed by the call arguments.
        // The rate and flag are unboxed here, so a null for either throws NullPointerException.
        return SynthesisService.onLearnWindowDecoded(this.service, this.collector, this.seconds, this.truncated, this.name, this.request, this.windows, this.index, (float[]) samples, ((java.lang.Integer) (sampleRate)).intValue(), ((java.lang.Boolean) (cut)).booleanValue());
    }

    public final SynthesisService service;
    public final VoiceBank.Collector collector;
    public final Ref.DoubleRef seconds;
    public final Ref.BooleanRef truncated;
    public final String name;
    public final TaskRequest.Learn request;
    public final Ref.IntRef windows;
    public final int index;
}
