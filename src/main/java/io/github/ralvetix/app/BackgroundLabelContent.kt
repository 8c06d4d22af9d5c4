/*
 * Composable chip label that renders a background name string directly as Text, skipping when the
 * changed flags and composer allow.
 */
package io.github.ralvetix.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

internal class BackgroundLabelContent(
    private val background: String,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 3) != 2 || !composer.skipping) {
            Text(text = this.background, null, 0L,
                0L,
                null, null, 0L, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, 131070)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
