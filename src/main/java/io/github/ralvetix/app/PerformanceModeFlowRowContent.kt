/*
 * Fills a flow row with one chip per PerformanceMode entry and selects the entry identical to the
 * mode held by modeState. Click callbacks are stored in att and rebuilt only when the mode-ordinal
 * check or the settings check reports true. PerformanceModeLabelContent draws the labels. Unlike
 * the emotion row, a click writes to two places: first the screen state through
 * SynthScreen$lambda$34, then settings.performanceMode.
 */
package io.github.ralvetix.app

import I.Y_2
import L.p_2
import T.j_2
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

internal class PerformanceModeFlowRowContent(private val settings: Settings, private val modeState: MutableState<PerformanceMode>) : Function3<FlowRowScope, Composer?, Int, Unit> {
    override fun invoke(flowRowScope: FlowRowScope, att: Composer?, i: Int): Unit {
            if (i and 0x11 == 0x10 && (att as p_2).x()) {
                att.N()
                return Unit
            }
            for (mode in PerformanceMode.entries) {
                val selected: Boolean = SynthScreenKt.`SynthScreen$lambda$33`(modeState) === mode
                (att as p_2).S(-1746271574)
                // Both checks run because or does not short-circuit. The order differs from the
                // emotion row, but the result is the same.
                val invalid: Boolean = att.e(mode.ordinal) or att.i(settings)
                var cached: Any? = att.H()
                if (invalid || cached === L.k_2.a) {
                    // Selecting a chip updates the screen state and persists the mode
                    cached = object : Function0<Unit> {
                        override fun invoke(): Unit {
                            SynthScreenKt.`SynthScreen$lambda$34`(modeState, mode)
                            settings.performanceMode = mode
                            return Unit
                        }
                    }
                    att.c0(cached)
                }
                val onClick: Function0<Unit> = cached as Function0<Unit>
                att.p(false)
                Y_2.c(
                    selected,
                    onClick,
                    j_2.d(1248025708, PerformanceModeLabelContent(mode), att),
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    att,
                    384
                )
            }
            return Unit
        }
}
