/*
 * Fills a flow row with one chip per Emotion entry, in enum order, and selects the chip whose
 * emotion matches the emotion in the current delivery settings. Each chip's click callback is
 * remembered in the composer and rebuilt only when the settings check or the emotion-ordinal check
 * reports true. EmotionChipContent draws the label. A click writes a copy of the delivery settings,
 * changed only in emotion, through SynthScreen$upd.
 */
package io.github.ralvetix.app

import I.Y_2
import L.p_2
import T.j_2
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import io.github.ralvetix.expressive.Emotion

internal class EmotionFlowRowContent(private val settings: Settings, private val emotionState: MutableState<DeliverySettings>) : Function3<FlowRowScope, Composer?, Int, Unit> {
    override fun invoke(flowRowScope: FlowRowScope, composer: Composer?, changed: Int): Unit {
            // With changed = 0x10 the masked value equals 0x10, so if composer.x() is true
            // nothing is emitted; with changed = 0x11 or 0 the chips are always emitted.
            if (changed and 0x11 == 0x10 && (composer as p_2).x()) {
                composer.N()
                return Unit
            }
            for (emotion in Emotion.entries) {
                // For enum constants === is the same as ==, so at most one chip is selected.
                val selected: Boolean = SynthScreenKt.`SynthScreen$lambda$27`(emotionState).emotion === emotion
                (composer as p_2).S(-1746271574)
                // or does not short-circuit, so both checks always run.
                val invalid: Boolean = composer.i(settings) or composer.e(emotion.ordinal)
                var cached: Any? = composer.H()
                if (invalid || cached === Composer.Empty) {
                    // Selecting a chip stores the emotion in the delivery settings
                    cached = object : Function0<Unit> {
                        override fun invoke(): Unit {
                            SynthScreenKt.`SynthScreen$upd`(
                                settings,
                                emotionState,
                                SynthScreenKt.`SynthScreen$lambda$27`(emotionState).copy(emotion = emotion)
                            )
                            return Unit
                        }
                    }
                    composer.c0(cached)
                }
                val onClick: Function0<Unit> = cached as Function0<Unit>
                composer.p(false)
                Y_2.c(
                    selected,
                    onClick,
                    j_2.d(-864258472, EmotionChipContent(emotion), composer),
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    composer,
                    384
                )
            }
            return Unit
        }
}
