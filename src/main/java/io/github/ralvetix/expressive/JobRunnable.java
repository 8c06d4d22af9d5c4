/*
 * Carries the arguments for one of two job worker bodies and runs the matching body in run.
 */
package io.github.ralvetix.expressive;

import A1.h_2;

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
    public final O1.a_2 action;
    public final AtomicReference reference;
    public final Object job;
    public final ArrayBlockingQueue queue;
    public final Object extra;

    /**
     * Here extra is an h_2 and goes last to the SynthesisJob body, after the queue.
     */
    public JobRunnable(ArrayList items, O1.a_2 action, AtomicReference reference, SynthesisJob job, ArrayBlockingQueue queue, h_2 extra) {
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
    public JobRunnable(ArrayList items, O1.a_2 action, AtomicReference reference, ExpressiveJob job, List extra, ArrayBlockingQueue queue) {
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
                ExpressiveJob.constrainToSeconds$lambda$13$lambda$12$lambda$11(this.items, this.action, this.reference, (ExpressiveJob) this.job, (List) this.extra, this.queue);
                return;
            default:
                SynthesisJob.constrainToSeconds$lambda$26$lambda$25$lambda$24(this.items, this.action, this.reference, (SynthesisJob) this.job, this.queue, (h_2) this.extra);
                return;
        }
    }
}
