/*
 * Lays out the inside of the preview button. It draws a leading element chosen by the preview
 * state, then d_2.c with a modifier from c_2.m(4f), then the fixed label "미리듣기" (preview).
 * previewState is read on every call, so the leading element follows the state while the label
 * never changes.
 */
package io.github.ralvetix.app

import I.K2
import I.M1
import I.U0_2
import L.p_2
import t.d_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

internal class PreviewButtonContent(private val previewState: State<MainViewModel.PreviewState>) : Function3<RowScope, Composer?, Int, Unit> {
    override fun invoke(buttonScope: RowScope, composer: Composer?, changed: Int): Unit {
            // Emits unless changed and 0x11 equals 0x10 and composer.x() is true. Example:
            // changed = 0x10 can skip, while changed = 0x11 always emits.
            if (changed and 0x11 != 0x10 || !(composer as p_2).x()) {
                // A spinner while the preview is being rendered, otherwise the play icon
                if (SynthScreenKt.`SynthScreen$lambda$2`(previewState) is MainViewModel.PreviewState.Working) {
                    (composer as p_2).S(955856510)
                    // Only Working reaches M1.a, with a 2f argument and a modifier from c_2.i(...,
                    // 18f). Ready, Error and every other state take the icon branch. Each branch
                    // opens composer.S with its own key and calls composer.p(false) before the shared
                    // label.
                    M1.a(
                        2f,
                        0,
                        390,
                        0L,
                        0L,
                        composer,
                        androidx.compose.foundation.layout.c_2.i(Modifier, 18f)
                    )
                    composer.p(false)
                } else {
                    (composer as p_2).S(955859581)
                    U0_2.a(
                        Icons.Filled.PlayArrow,
                        null,
                        null,
                        0L,
                        composer,
                        48,
                        12
                    )
                    composer.p(false)
                }
                d_2.c(composer, androidx.compose.foundation.layout.c_2.m(4f))
                K2.b(
                    "미리듣기",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    6,
                    0,
                    131070
                )
            } else {
                (composer as p_2).N()
            }
            return Unit
        }
}
