/*
 * Draws a job card from captured job state, title, action, item set and column and row counts. The
 * second call argument is unboxed as change flags. Selector 0 goes through the wrapper and any
 * other value through the entry function, and both get the same arguments in the same order.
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
    public JobCardRecompose(JobState job, String path, Function0 input, Set output, int width, int height, int selector) {
        this.selector = selector;
        this.job = job;
        this.title = path;
        this.content = input;
        this.items = output;
        this.columns = width;
        // Parameters are stored by position, so path becomes title, input content, output items,
        // width columns and height rows.
        this.rows = height;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        switch (this.selector) {
            case 0 : {
                Composer s = (Composer) scope;
                // The scope is cast before the flags are unboxed, so a wrong scope type fails
                // first. A null flag value then throws NullPointerException.
                int component2 = ((Integer) changed).intValue();
                return ComponentsKt.recomposeHiddenJobCard(this.job, this.title, this.content, this.items, this.columns, this.rows, s, component2);
            }
            default : {
                Composer s = (Composer) scope;
                int component2 = ((Integer) changed).intValue();
                return ComponentsKt.recomposeJobCard(this.job, this.title, this.content, this.items, this.columns, this.rows, s, component2);
            }
        }
    }

    public final int selector;
    public final JobState job;
    public final String title;
    public final Function0 content;
    public final Set items;
    public final int columns;
    public final int rows;
}
