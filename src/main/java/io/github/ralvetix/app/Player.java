/*
 * A single shared audio player. At most one MediaPlayer exists at a time, and _playing holds the
 * path of the file it was started on (or the key it was given), or null; playing exposes that state. toggle always calls
 * stop before it starts anything new.
 */
package io.github.ralvetix.app;

import android.media.MediaPlayer;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import java.io.File;

public final class Player {
    public static final Player INSTANCE = new Player();
    private static final MutableStateFlow<String> _playing = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    private static final StateFlow<String> playing = _playing;
    private static MediaPlayer mediaPlayer;

    private Player() {
    }

    public final StateFlow<String> getPlaying() {
        return playing;
    }

    public final void stop() {
        try {
            MediaPlayer existing = mediaPlayer;
            if (existing != null) {
                existing.stop();
                existing.release();
            }
        } catch (Throwable t) {
            ResultKt.createFailure(t);
        }
        mediaPlayer = null;
        _playing.setValue(null);
    }

    public final void toggle(File file) {
        toggle(file, file.getPath());
    }

    /** Plays file with playing showing key (e.g. "voice:<id>"); tapping the key that plays stops it. */
    public final void toggle(File file, String key) {
        // Tapping the file that is already playing stops it
        if (Intrinsics.areEqual(_playing.getValue(), key)) {
            stop();
            return;
        }
        stop();
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(file.getPath());
            // A file that plays to its end is stopped as a tap would, so the next tap plays it again.
            player.setOnCompletionListener(p -> stop());
            player.prepare();
            player.start();
            mediaPlayer = player;
            _playing.setValue(key);
        } catch (Throwable t) {
            player.release();
            // On failure nothing is recorded: stop has already set the state to null, so it stays
            // null.
            ResultKt.createFailure(t);
        }
    }
}
