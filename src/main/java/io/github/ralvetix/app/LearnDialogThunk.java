/*
 * Two dialog actions share one set of untyped slots, and each constructor fixes the selector and
 * what the slots hold. Selector 0 learns from a view model, label and callback, then closes, using
 * three state holders. Selector 1 starts recording if permitted, using a context, launcher, setup
 * object, recorder and two state holders.
 */
package io.github.ralvetix.app;

import android.content.Context;

import d.h_2;

/** The confirm-button and record-button content callable. */
public final class LearnDialogThunk implements O1.a_2 {
    public LearnDialogThunk(MainViewModel file, String label, O1.a_2 function, L.b0_2 field, L.b0_2 error, L.b0_2 progress) {
        this.selector = 0;
        this.owner = file;
        this.key = label;
        this.content = function;
        this.first = field;
        // Progress goes into extra and error into second. Case 0 passes second before extra, so
        // the callee receives error, then progress.
        this.extra = progress;
        this.second = error;
    }

    public LearnDialogThunk(Context service, h_2 launcher, Z1.t_2 setup, L.b0_2 learner, VoiceRecorder field, L.b0_2 active) {
        this.selector = 1;
        this.owner = service;
        this.key = launcher;
        this.content = setup;
        this.first = learner;
        this.extra = field;
        this.second = active;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0 : 
                O1.a_2 content = (O1.a_2) this.content;
                L.b0_2 first = this.first;
                return VoicesScreenKt$LearnDialog$2.learnAndClose((MainViewModel) this.owner, (String) this.key, content, first, this.second, (L.b0_2) this.extra);
            default : 
                // In this branch content holds the setup object and extra holds the recorder, as
                // stored by the second constructor.
                Z1.t_2 setup = (Z1.t_2) this.content;
                L.b0_2 learner = this.first;
                return VoicesScreenKt$LearnDialog$5$1$6.startRecordingIfPermitted((Context) this.owner, (h_2) this.key, setup, learner, (VoiceRecorder) this.extra, this.second);
        }
    }

    public final int selector;
    public final Object owner;
    public final Object key;
    public final Object content;
    public final L.b0_2 first;
    public final Object extra;
    public final L.b0_2 second;
}
