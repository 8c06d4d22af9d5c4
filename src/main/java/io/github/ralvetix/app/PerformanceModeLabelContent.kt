/*
 * Draws a performance mode chip's label by passing mode.label to K2.b with the other arguments at
 * null, zero or false. When changed and 3 equals 2 and composer.x() is true, it calls
 * composer.N() instead.
 */
package io.github.ralvetix.app

import I.K2
import L.p_2
import androidx.compose.runtime.Composer

internal class PerformanceModeLabelContent(private val mode: PerformanceMode) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int): Unit {
            if (changed and 3 != 2 || !(composer as p_2).x()) {
                K2.b(
                    mode.label,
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
