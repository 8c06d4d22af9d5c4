/*
 * Picks the icon for the ready preview's play/stop button by comparing the path in playingState
 * with the Ready file's path as Strings, so a null path gives the play icon. It is created only
 * inside the Ready branch of SynthScreenContent, and that is why the cast to Ready holds.
 */
package io.github.ralvetix.app

import I.U0_2
import L.p_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Stop
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

internal class PreviewIconContent(private val preview: MainViewModel.PreviewState, private val playingState: State<String?>) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int): Unit {
            if (changed and 3 != 2 || !(composer as p_2).x()) {
                // Stop icon while this preview file is playing, play icon otherwise
                U0_2.a(
                    if (SynthScreenKt.`SynthScreen$lambda$3`(playingState) ==
                            (preview as MainViewModel.PreviewState.Ready).file.path
                    ) Icons.Filled.Stop else Icons.Filled.PlayArrow,
                    null,
                    null,
                    0L,
                    composer,
                    48,
                    12
                )
            } else {
                (composer as p_2).N()
            }
            return Unit
        }
}
