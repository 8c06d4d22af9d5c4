/*
 * Renders one selectable chip for each entry in modes. A chip is marked selected when its list
 * index equals the value autoLearnMode reads from modeDelegate. Each chip's click handler is kept
 * across calls and rebuilt only when its index reports a change or no handler is stored yet. A
 * click writes that index back through setAutoLearnMode, so the selection is tracked by position
 * in modes rather than by the mode object itself.
 */
package io.github.ralvetix.app

import I.K2
import I.Y_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import L.p_2
import T.j_2
import androidx.compose.foundation.layout.FlowRowScope

// Mode chips of the auto-learn dialog: one selectable chip per mode, labelled with the mode's text.
internal class AutoLearnModeChips(
    private val modes: List<Triple<*, *, *>>,
    private val modeDelegate: MutableState<Int>,
) : Function3<FlowRowScope, Composer?, Int, Unit> {

    override fun invoke(flowRowScope: FlowRowScope, composer: Composer?, changed: Int) {
        if (((changed and 0x11) == 0x10) && (composer as p_2).x()) {
            composer.N()
            return
        }
        for (item in modes.withIndex()) {
            val (index, mode) = item
            // Selection is by position. With three modes and a stored value of 1, only the second
            // chip is selected. A stored value outside 0 to size-1 selects no chip.
            val selected = autoLearnMode(modeDelegate) == index
            (composer as p_2).S(-1633490746)
            val invalid = composer.e(index)
            var onClick = composer.H()
            if (invalid || onClick === Composer.Empty) {
                // The handler captures only the index, so the mode object can change without the
                // stored handler being rebuilt.
                onClick = { selectMode(index, modeDelegate) }
                composer.c0(onClick)
            }
            composer.p(false)
            Y_2.c(
                selected,
                onClick as () -> Unit,
                j_2.d(
                    1050382956,
                    { composer: Composer?, changed: Int ->
                        if (((changed and 0x3) == 0x2) && (composer as p_2).x()) {
                            composer.N()
                            return@d
                        }
                        K2.b(
                            mode.first as String,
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
                            131070,
                        )
                    },
                    composer
                ),
                null,
                false,
                null,
                null,
                null,
                null,
                composer,
                384,
            )
        }
    }

    companion object {
        @JvmStatic
        fun selectMode(index: Int, modeDelegate: MutableState<Int>) {
            setAutoLearnMode(modeDelegate, index)
        }
    }
}
