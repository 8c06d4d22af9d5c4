/*
 * Wraps one of four zero-argument handlers from the synth and script-editor screens in a single
 * Function0, and kind chooses which handler invoke calls. The four generic fields are reused by every
 * kind, so each kind keeps its arguments in different fields, and a constructor must fill the same
 * slots that its switch branch casts from.
 */
package io.github.ralvetix.app;

import androidx.compose.ui.platform.ClipboardManager;

public final class ScreenInvoker implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object callback;
    public final androidx.compose.runtime.MutableState state;
    public final Object host;
    public final Object model;

    /**
     * Fixes kind 1: settings goes into host, voiceId into state and expanded into model, which are
     * the slots the case 1 branch reads.
     */
    public ScreenInvoker(VoiceInfo voice, Settings settings, androidx.compose.runtime.MutableState voiceId, androidx.compose.runtime.MutableState expanded) {
        this.kind = 1;
        this.callback = voice;
        this.host = settings;
        this.state = voiceId;
        this.model = expanded;
    }

    /**
     * Fixes kind 3, which invoke handles in its default branch; here vm goes into model and
     * delivery into callback.
     */
    public ScreenInvoker(MainViewModel vm, androidx.compose.ui.text.input.TextFieldValue field, androidx.compose.runtime.MutableState voiceId, androidx.compose.runtime.MutableState delivery) {
        this.kind = 3;
        this.model = vm;
        this.host = field;
        this.state = voiceId;
        this.callback = delivery;
    }

    /**
     * Used for the other kinds, where the caller must put values in the slots its branch casts
     * from; for kind 0 that means a ClipboardManager in callback and a MainViewModel in model.
     */
    public ScreenInvoker(Object callback, androidx.compose.runtime.MutableState state, Object host, Object model, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
        this.host = host;
        this.model = model;
    }

    // Dispatches to the lambda body selected by kind
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ClipboardManager clipboard = (ClipboardManager) this.callback;
                androidx.compose.runtime.MutableState menu = this.state;
                androidx.compose.ui.text.input.TextFieldValue field = (androidx.compose.ui.text.input.TextFieldValue) this.host;
                MainViewModel vm = (MainViewModel) this.model;
                return ScriptEditorKt$ScriptEditor$3$1$1$4$3.onSubmit(clipboard, menu, field, vm);
            }
            case 1: {
                VoiceInfo voice = (VoiceInfo) this.callback;
                Settings settings = (Settings) this.host;
                androidx.compose.runtime.MutableState voiceId = this.state;
                androidx.compose.runtime.MutableState expanded = (androidx.compose.runtime.MutableState) this.model;
                return SynthScreenKt$SynthScreen$3$1$2$5.onVoiceSelected(voice, settings, voiceId, expanded);
            }
            case 2: {
                String background = (String) this.callback;
                androidx.compose.runtime.MutableState bgUri = this.state;
                androidx.compose.runtime.MutableState delivery = (androidx.compose.runtime.MutableState) this.host;
                Settings settings = (Settings) this.model;
                return SynthScreenKt$SynthScreen$3$1$6$1$14.onItemClick(background, bgUri, delivery, settings);
            }
            // Every kind other than 0, 1 and 2 ends up here, so a wrong kind shows up as a
            // ClassCastException on model instead of being ignored.
            default: {
                MainViewModel vm = (MainViewModel) this.model;
                androidx.compose.ui.text.input.TextFieldValue field = (androidx.compose.ui.text.input.TextFieldValue) this.host;
                androidx.compose.runtime.MutableState voiceId = this.state;
                androidx.compose.runtime.MutableState delivery = (androidx.compose.runtime.MutableState) this.callback;
                return SynthScreenKt$SynthScreen$3$2.onClick(vm, field, voiceId, delivery);
            }
        }
    }
}
