/*
 * Draws an emotion chip's label by passing emotion.label to K2.b with every other argument at
 * null, zero or false.
 */
package io.github.ralvetix.app

import I.K2
import L.p_2
import androidx.compose.runtime.Composer
import io.github.ralvetix.expressive.Emotion

internal class EmotionChipContent(private val emotion: Emotion) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int): Unit {
            // Example: changed = 3 always draws; changed = 2 draws only when composer.x() is
            // false and otherwise calls composer.N().
            if (changed and 3 != 2 || !(composer as p_2).x()) {
                K2.b(
                    emotion.label,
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
                    0,
                    0,
                    131070
                )
            } else {
                (composer as p_2).N()
            }
            return Unit
        }
}
