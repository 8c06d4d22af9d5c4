/*
 * Forwards picked content to the main activity with a captured context and view model. Selector 0
 * takes loaded text, and selector 1 takes a picked file Uri.
 */
package io.github.ralvetix.app;

import android.content.Context;
import android.net.Uri;

/**
 * A one-argument content-picker callback.
 *
 */
public final class StringOrUriHandler implements kotlin.jvm.functions.Function1 {
    public StringOrUriHandler(Context context, MainViewModel vm) {
        this.selector = 0;
        this.context = context;
        this.model = vm;
    }

    /**
     * The constructors differ only in argument order, and that order alone sets the selector.
     * Putting the view model first makes a file handler instead of a text handler.
     */
    public StringOrUriHandler(MainViewModel vm, Context context) {
        this.selector = 1;
        this.model = vm;
        this.context = context;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.selector) {
            case 0 : 
                String text = (String) value;
                return MainActivityKt.onTextLoaded(this.context, this.model, text);
            default : 
                Uri uri = (Uri) value;
                return MainActivityKt.onFilePicked(this.model, this.context, uri);
        }
    }

    public final int selector;
    public final Context context;
    public final MainViewModel model;
}
