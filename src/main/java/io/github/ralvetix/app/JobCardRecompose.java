/*
 * Draws a job card again from the captured job state, playing path, library action, shown kinds,
 * change flags and default bits. The second call argument is unboxed as the force flag. Selector 0
 * goes through the wrapper and any other value through the entry function, and both get the same
 * arguments in the same order.
 */
package io.github.ralvetix.app;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.Set;

/**
 * Composable content for a job card.
 *
 */
public final class JobCardRecompose implements Function2 {
    public JobCardRecompose(JobState job, String playing, Function0 onGoLibrary, Set kinds, int changed, int defaults, int selector) {
        this.selector = selector;
        this.job = job;
        this.playing = playing;
        this.onGoLibrary = onGoLibrary;
        this.kinds = kinds;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        switch (this.selector) {
            case 0 :
                // The composer is cast before the flag is unboxed, so a wrong composer type fails
                // first. A null flag value then throws NullPointerException.
                return ComponentsKt.recomposeHiddenJobCard(this.job, this.playing, this.onGoLibrary, this.kinds, this.changed, this.defaults,
                        (Composer) composer, ((Integer) force).intValue());
            default :
                return ComponentsKt.recomposeJobCard(this.job, this.playing, this.onGoLibrary, this.kinds, this.changed, this.defaults,
                        (Composer) composer, ((Integer) force).intValue());
        }
    }

    public final int selector;
    public final JobState job;
    public final String playing;
    public final Function0 onGoLibrary;
    public final Set kinds;
    public final int changed;
    public final int defaults;
}
