/*
 * Two dialog actions share one set of untyped slots, and each constructor fixes the selector and
 * what the slots hold. Selector 0 learns from a view model, label and callback, then closes, using
 * three state holders. Selector 1 starts recording if permitted, using a context, launcher, setup
 * object, recorder and two state holders.
 */
package io.github.ralvetix.app;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/** The confirm-button and record-button content callable. */
public final class LearnDialogThunk implements Function0 {
    public LearnDialogThunk(MainViewModel file, String label, Function0 function, MutableState field, MutableState error, MutableState progress) {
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

    public LearnDialogThunk(Context service, ActivityResultLauncher launcher, CoroutineScope setup, MutableState learner, VoiceRecorder field, MutableState active) {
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
                Function0 content = (Function0) this.content;
                MutableState first = this.first;
                return VoicesScreenKt$LearnDialog$2.learnAndClose((MainViewModel) this.owner, (String) this.key, content, first, this.second, (MutableState) this.extra);
            default : 
                // In this branch content holds the setup object and extra holds the recorder, as
                // stored by the second constructor.
                CoroutineScope setup = (CoroutineScope) this.content;
                MutableState learner = this.first;
                return VoicesScreenKt$LearnDialog$5$1$6.startRecordingIfPermitted((Context) this.owner, (ActivityResultLauncher) this.key, setup, learner, (VoiceRecorder) this.extra, this.second);
        }
    }

    public final int selector;
    public final Object owner;
    public final Object key;
    public final Object content;
    public final MutableState first;
    public final Object extra;
    public final MutableState second;
}
