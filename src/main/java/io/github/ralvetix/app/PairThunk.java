/*
 * Pairs two untyped objects with a selector and calls one of five actions, casting each object to
 * what that action needs. The actions are file sharing, a preview check, voice deletion, temp-file
 * clearing with a report, and using the original generation.
 */
package io.github.ralvetix.app;

import androidx.compose.runtime.State;

import android.content.Context;

import java.io.File;

/**
 * A two-input zero-argument implementation.
 *
 */
public final class PairThunk implements kotlin.jvm.functions.Function0 {
    /**
     * No type checking happens at construction. A mismatched pair shows up only as a
     * ClassCastException from invoke.
     */
    public PairThunk(Object owner, Object payload, int selector) {
        this.selector = selector;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0 : 
                File file = (File) this.payload;
                return ComponentsKt$JobCard$4.shareFile((Context) this.owner, file);
            case 1 : 
                return ScriptEditorKt$ScriptEditor$3.isPreviewEnabled((State) this.owner, (androidx.compose.ui.text.input.TextFieldValue) this.payload);
            case 2 : 
                return VoicesScreenKt$VoicesScreen$6$2.createDeleteAction((VoiceInfo) this.owner, (androidx.compose.runtime.MutableState) this.payload);
            case 3 : 
                return AboutScreenKt.clearTempFilesAndReport((Context) this.owner, (androidx.compose.runtime.MutableState) this.payload);
            // Selector 4 and any unexpected value treat owner as the view model and payload as the
            // voice.
            default : 
                VoiceInfo info = (VoiceInfo) this.payload;
                return VoicesScreenKt.useOriginalGeneration((MainViewModel) this.owner, info);
        }
    }

    public final int selector;
    public final Object owner;
    public final Object payload;
}
