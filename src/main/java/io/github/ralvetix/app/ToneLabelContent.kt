/*
 * Composable chip label that renders a Tone's label string with Text, skipping when the changed
 * flags and composer allow.
 */
package io.github.ralvetix.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import io.github.ralvetix.audio.Dsp.Tone

internal class ToneLabelContent(
    private val tone: Tone,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        arg1: Composer,
        arg2: Int,
    ) {
        val it = arg1
        if ((arg2 and 3) != 2 || !it.skipping) {
            Text(text = this.tone.label, null, 0L,
                0L,
                null, null, 0L, null, 0L,
                0, false, 0, 0, null, it, 0, 0, 131070)
        } else {
            it.skipToGroupEnd()
        }
    }
}
