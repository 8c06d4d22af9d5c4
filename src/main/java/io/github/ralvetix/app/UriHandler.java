/*
 * Handles either a picked export destination or a synthesis progress update. The selector decides
 * how the captured context, the untyped source and the call argument are cast.
 */
package io.github.ralvetix.app;

import android.content.Context;
import android.net.Uri;

import io.github.ralvetix.expressive.ExpressiveJob;

/**
 * One-argument callbacks for export picking and synthesis progress.
 *
 */
public final class UriHandler implements kotlin.jvm.functions.Function1 {
    public UriHandler(Context context, Object source, int selector) {
        this.selector = selector;
        this.context = context;
        this.source = source;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.selector) {
            case 0 : 
                Uri destination = (Uri) value;
                return LibraryScreenKt.onExportPicked(this.context, (androidx.compose.runtime.MutableState) this.source, destination);
            default : 
                // In this branch the context slot must hold the SynthesisService itself and source
                // must hold the synthesis request. The argument must be a progress report.
                TaskRequest.Synthesis request = (TaskRequest.Synthesis) this.source;
                ExpressiveJob.Progress progress = (ExpressiveJob.Progress) value;
                return SynthesisService.reportSynthesisProgress((SynthesisService) this.context, request, progress);
        }
    }

    public final int selector;
    public final Context context;
    public final Object source;
}
