/*
 * Composable chip label that renders a State's label string with Text, skipping when the changed
 * flags and composer allow.
 */
package io.github.ralvetix.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import io.github.ralvetix.audio.Dsp.State

internal class StateLabelContent(
    private val state: State,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 3) != 2 || !composer.skipping) {
            Text(text = this.state.label, null, 0L,
                0L,
                null, null, 0L, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, 131070)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
