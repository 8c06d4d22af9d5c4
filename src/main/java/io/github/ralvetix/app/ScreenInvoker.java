/*
 * Wraps one of four zero-argument handlers from the synth and script-editor screens in a single
 * O1.a_2, and kind chooses which handler invoke calls. The four generic fields are reused by every
 * kind, so each kind keeps its arguments in different fields, and a constructor must fill the same
 * slots that its switch branch casts from.
 */
package io.github.ralvetix.app;

import w0.h0_2;

public final class ScreenInvoker implements O1.a_2 {
    public final int kind;
    public final Object callback;
    public final L.b0_2 state;
    public final Object host;
    public final Object model;

    /**
     * Fixes kind 1: prefs goes into host, errMsg into state and markDirty into model, which are
     * the slots the case 1 branch reads.
     */
    public ScreenInvoker(VoiceInfo voice, Settings prefs, L.b0_2 errMsg, L.b0_2 markDirty) {
        this.kind = 1;
        this.callback = voice;
        this.host = prefs;
        this.state = errMsg;
        this.model = markDirty;
    }

    /**
     * Fixes kind 3, which invoke handles in its default branch; here vm goes into model and
     * textState into callback.
     */
    public ScreenInvoker(MainViewModel vm, L0.v_2 focusManager, L.b0_2 destructiveConfirm, L.b0_2 textState) {
        this.kind = 3;
        this.model = vm;
        this.host = focusManager;
        this.state = destructiveConfirm;
        this.callback = textState;
    }

    /**
     * Used for the other kinds, where the caller must put values in the slots its branch casts
     * from; for kind 0 that means a h0_2 in callback and a MainViewModel in model.
     */
    public ScreenInvoker(Object callback, L.b0_2 state, Object host, Object model, int kind) {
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
                h0_2 text = (h0_2) this.callback;
                L.b0_2 textState = this.state;
                L0.v_2 focusManager = (L0.v_2) this.host;
                MainViewModel vm = (MainViewModel) this.model;
                return ScriptEditorKt$ScriptEditor$3$1$1$4$3.onSubmit(text, textState, focusManager, vm);
            }
            case 1: {
                VoiceInfo voice = (VoiceInfo) this.callback;
                Settings prefs = (Settings) this.host;
                L.b0_2 errMsg = this.state;
                L.b0_2 markDirty = (L.b0_2) this.model;
                return SynthScreenKt$SynthScreen$3$1$2$5.onVoiceSelected(voice, prefs, errMsg, markDirty);
            }
            case 2: {
                String voiceId = (String) this.callback;
                L.b0_2 errMsg = this.state;
                L.b0_2 setBusy = (L.b0_2) this.host;
                Settings prefs = (Settings) this.model;
                return SynthScreenKt$SynthScreen$3$1$6$1$14.onItemClick(voiceId, errMsg, setBusy, prefs);
            }
            // Every kind other than 0, 1 and 2 ends up here, so a wrong kind shows up as a
            // ClassCastException on model instead of being ignored.
            default: {
                MainViewModel vm = (MainViewModel) this.model;
                L0.v_2 focusManager = (L0.v_2) this.host;
                L.b0_2 destructiveConfirm = this.state;
                L.b0_2 textState = (L.b0_2) this.callback;
                return SynthScreenKt$SynthScreen$3$2.onClick(vm, focusManager, destructiveConfirm, textState);
            }
        }
    }
}
