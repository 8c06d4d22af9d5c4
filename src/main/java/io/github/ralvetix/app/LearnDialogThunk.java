/*
 * Two dialog actions share one set of untyped slots, and each constructor fixes the selector and
 * what the slots hold. Selector 0 learns from a view model, voice id and close callback, then
 * closes, using three state holders. Selector 1 starts recording if permitted, using a context, the
 * microphone permission launcher, a coroutine scope, the recorder and two state holders.
 */
package io.github.ralvetix.app;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/** The confirm-button and record-button content callable. */
public final class LearnDialogThunk implements Function0 {
    public LearnDialogThunk(MainViewModel vm, String voiceId, Function0 onClose, MutableState name, MutableState uris, MutableState recorded) {
        this.selector = 0;
        this.owner = vm;
        this.key = voiceId;
        this.content = onClose;
        this.first = name;
        // recorded goes into extra and uris into second. Case 0 passes second before extra, so
        // the callee receives uris, then recorded.
        this.extra = recorded;
        this.second = uris;
    }

    public LearnDialogThunk(Context context, ActivityResultLauncher micPermission, CoroutineScope scope, MutableState recording, VoiceRecorder recorder, MutableState recorded) {
        this.selector = 1;
        this.owner = context;
        this.key = micPermission;
        this.content = scope;
        this.first = recording;
        this.extra = recorder;
        this.second = recorded;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0 : 
                Function0 onClose = (Function0) this.content;
                return VoicesScreenKt$LearnDialog$2.learnAndClose((MainViewModel) this.owner, (String) this.key, onClose, this.first, this.second, (MutableState) this.extra);
            default : 
                // In this branch content holds the coroutine scope and extra holds the recorder, as
                // stored by the second constructor.
                CoroutineScope scope = (CoroutineScope) this.content;
                return VoicesScreenKt$LearnDialog$5$1$6.startRecordingIfPermitted((Context) this.owner, (ActivityResultLauncher) this.key, scope, this.first, (VoiceRecorder) this.extra, this.second);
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
