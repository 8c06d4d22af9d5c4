/*
 * Fills a flow row with one chip per PerformanceMode entry and selects the entry identical to the
 * mode held by modeState. Click callbacks are remembered in the composer and rebuilt only when
 * the mode-ordinal check or the settings check reports true. PerformanceModeLabelContent draws
 * the labels. Unlike the emotion row, a click writes to two places: first the screen state
 * through SynthScreen$lambda$34, then settings.performanceMode.
 */
package io.github.ralvetix.app

import I.Y_2
import L.p_2
import T.j_2
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

internal class PerformanceModeFlowRowContent(private val settings: Settings, private val modeState: MutableState<PerformanceMode>) : Function3<FlowRowScope, Composer?, Int, Unit> {
    override fun invoke(flowRowScope: FlowRowScope, composer: Composer?, changed: Int): Unit {
            if (changed and 0x11 == 0x10 && (composer as p_2).x()) {
                composer.N()
                return Unit
            }
            for (mode in PerformanceMode.entries) {
                val selected: Boolean = SynthScreenKt.`SynthScreen$lambda$33`(modeState) === mode
                (composer as p_2).S(-1746271574)
                // Both checks run because or does not short-circuit. The order differs from the
                // emotion row, but the result is the same.
                val invalid: Boolean = composer.e(mode.ordinal) or composer.i(settings)
                var cached: Any? = composer.H()
                if (invalid || cached === Composer.Empty) {
                    // Selecting a chip updates the screen state and persists the mode
                    cached = object : Function0<Unit> {
                        override fun invoke(): Unit {
                            SynthScreenKt.`SynthScreen$lambda$34`(modeState, mode)
                            settings.performanceMode = mode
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
                    j_2.d(1248025708, PerformanceModeLabelContent(mode), composer),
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
