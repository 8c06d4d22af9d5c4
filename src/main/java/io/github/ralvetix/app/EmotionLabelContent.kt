/*
 * Composable chip label that renders an Emotion's label string with Text. The body is skipped when
 * the low flag bits equal 2 and the composer is skipping.
 */
package io.github.ralvetix.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import io.github.ralvetix.expressive.Emotion

internal class EmotionLabelContent(
    private val emotion: Emotion,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 3) != 2 || !composer.skipping) {
            Text(text = this.emotion.label, null, 0L,
                0L,
                null, null, 0L, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, 131070)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
