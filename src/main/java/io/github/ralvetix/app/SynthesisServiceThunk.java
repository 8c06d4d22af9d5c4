/*
 * Asks the captured synthesis service whether one specific task has been cancelled, with the
 * selector naming which of five checks to run. Each instance acts as a zero-argument cancellation
 * probe.
 */
package io.github.ralvetix.app;

/** Zero-argument cancellation checks on the synthesis service. */
public final class SynthesisServiceThunk implements kotlin.jvm.functions.Function0 {
    public SynthesisServiceThunk(SynthesisService service, int selector) {
        this.selector = selector;
        this.service = service;
    }

    @Override
    public final Object invoke() {
        return switch (this.selector) {
            case 0 -> SynthesisService.isLearnCancelled(this.service)
            ;
            case 1 -> SynthesisService.isLearnUriCancelled(this.service)
            ;
            case 2 -> SynthesisService.isLearnCommitCancelled(this.service)
            ;
            case 3 -> SynthesisService.isSynthesisCancelled(this.service)
            ;
            // Selector 4 and any unexpected value both check auto-learn cancellation.
            default -> SynthesisService.isAutoLearnCancelled(this.service);
        };
    }

    public final int selector;
    public final SynthesisService service;
}
