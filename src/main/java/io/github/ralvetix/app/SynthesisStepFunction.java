/*
 * Captures everything a learn run needs, so each decoded window reaches the service with only
 * three arguments: a float sample buffer, its sample count and an end-of-stream flag.
 */
package io.github.ralvetix.app;

import P1.r_2;

import io.github.ralvetix.expressive.VoiceBank;

/** A three-argument callback that forwards decoded learn windows to the service. */
public final class SynthesisStepFunction implements O1.f_2 {
    public SynthesisStepFunction(SynthesisService service, VoiceBank.Collector collector, P1.s_2 bank, r_2 position, String name, TaskRequest.Learn request, P1.u_2 total, int complete) {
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
    public final P1.s_2 store;
    public final r_2 options;
    public final String name;
    public final TaskRequest.Learn request;
    public final P1.u_2 listener;
    public final int limit;
}
