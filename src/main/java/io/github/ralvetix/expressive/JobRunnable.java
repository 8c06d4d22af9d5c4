/*
 * Carries the arguments for one of two job worker bodies and runs the matching body in run.
 */
package io.github.ralvetix.expressive;

import kotlin.jvm.functions.Function0;
import kotlin.Pair;
import io.github.ralvetix.engine.SynthesisJob;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.atomic.AtomicReference;

public final class JobRunnable implements Runnable {
    /**
     * Set only by the constructors: 1 for a SynthesisJob and 0 for an ExpressiveJob. Because the
     * fields are final, run's casts of job and extra always match the constructor that was used.
     */
    public final int which;
    public final ArrayList items;
    public final Function0 action;
    public final AtomicReference reference;
    public final Object job;
    public final ArrayBlockingQueue queue;
    public final Object extra;

    /**
     * Here extra is a Pair and goes last to the SynthesisJob body, after the queue.
     */
    public JobRunnable(ArrayList items, Function0 action, AtomicReference reference, SynthesisJob job, ArrayBlockingQueue queue, Pair extra) {
        this.which = 1;
        this.items = items;
        this.action = action;
        this.reference = reference;
        this.job = job;
        this.queue = queue;
        this.extra = extra;
    }

    /**
     * Here extra is a List that comes before the queue in the parameter order, matching the
     * argument order of the ExpressiveJob body.
     */
    public JobRunnable(ArrayList items, Function0 action, AtomicReference reference, ExpressiveJob job, List extra, ArrayBlockingQueue queue) {
        this.which = 0;
        this.items = items;
        this.action = action;
        this.reference = reference;
        this.job = job;
        this.extra = extra;
        this.queue = queue;
    }

    @Override
    public final void run() {
        switch (this.which) {
            case 0:
                ((ExpressiveJob) this.job).produceTokens(this.items, this.action, this.reference, (List) this.extra, this.queue);
                return;
            default:
                ((SynthesisJob) this.job).produceBaseSpeech(this.items, this.action, this.reference, this.queue, (Pair) this.extra);
                return;
        }
    }
}
