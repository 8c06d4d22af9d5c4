/*
 * Picks the icon for the ready preview's play/stop button by comparing the path in playingState
 * with the Ready file's path as Strings, so a null path gives a.a_2.x(). It is created only inside
 * the Ready branch of SynthScreenContent, and that is why the cast to Ready holds.
 */
package io.github.ralvetix.app

import I.U0_2
import L.p_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

internal class PreviewIconContent(private val preview: MainViewModel.PreviewState, private val playingState: State<String?>) : Function2<Composer?, Int, Unit> {
    override fun invoke(att: Composer?, i: Int): Unit {
            if (i and 3 != 2 || !(att as p_2).x()) {
                // Stop icon while this preview file is playing, play icon otherwise
                U0_2.a(
                    if (SynthScreenKt.`SynthScreen$lambda$3`(playingState) ==
                            (preview as MainViewModel.PreviewState.Ready).file.getPath()
                    ) n0.c_2.C() else a.a_2.x(),
                    null,
                    null,
                    0L,
                    att,
                    48,
                    12
                )
            } else {
                (att as p_2).N()
            }
            return Unit
        }
}
