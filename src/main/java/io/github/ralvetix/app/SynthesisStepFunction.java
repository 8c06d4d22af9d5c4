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
    public SynthesisStepFunction(SynthesisService service, VoiceBank.Collector collector, Ref.DoubleRef bank, Ref.BooleanRef position, String name, TaskRequest.Learn request, Ref.IntRef total, int complete) {
        this.service = service;
        this.collector = collector;
        this.store = bank;
        this.options = position;
        this.name = name;
        this.request = request;
        this.listener = total;
        this.limit = complete;
    }

    @Override
    public final Object invoke(Object samples, Object sampleCount, Object streamEnded) {
        // The captured values come first, in constructor order, followed by the call arguments.
        // The count and flag are unboxed here, so a null for either throws NullPointerException.
        return SynthesisService.onLearnWindowDecoded(this.service, this.collector, this.store, this.options, this.name, this.request, this.listener, this.limit, (float[]) samples, ((java.lang.Integer) (sampleCount)).intValue(), ((java.lang.Boolean) (streamEnded)).booleanValue());
    }

    public final SynthesisService service;
    public final VoiceBank.Collector collector;
    public final Ref.DoubleRef store;
    public final Ref.BooleanRef options;
    public final String name;
    public final TaskRequest.Learn request;
    public final Ref.IntRef listener;
    public final int limit;
}
