/*
 * Shows one FilterChip for each of four fixed bitrates and selects the one equal to bitrateValue.
 * If the stored bitrate is not one of the four, no chip is selected. A chip's click handler is
 * remembered and rebuilt only when the bitrate or the settings instance changes.
 * bitrateClickAction writes the value to the int state and then to settings.bitrate.
 */
package io.github.ralvetix.app

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.internal.composableLambda

internal class BitrateChipsContent(
    private val settings: Settings,
    private val bitrateState: MutableIntState,
) : Function3<FlowRowScope, Composer, Int, Unit> {
    override fun invoke(
        arg1: FlowRowScope,
        arg2: Composer,
        arg3: Int,
    ) {
        val it = arg2
        if ((arg3 and 17) != 16 || !it.skipping) {
            // Despite its name, this is a fixed list of kbps values: 64, 96, 128 and 192. The
            // chips appear in that order.
            val sourceSelectionState = listOf(64, 96, 128, 192)
            val p1It30 = sourceSelectionState.iterator()
            while (p1It30.hasNext()) {
                val bitrate = p1It30.next()
                val selected = (bitrateValue(this.bitrateState) == bitrate)
                val tmp8 = -1746271574
                it.startReplaceableGroup(tmp8)
                // Here the bitrate is checked before settings; both calls run on every pass
                // because or does not short-circuit.
                val changed =
                    it.changed(bitrate) or it.changedInstance(this.settings)
                var tmp5 = it.rememberedValue()
                // On first composition or after a key change, a handler is built with the bitrate,
                // the settings and the bitrate state, then stored.
                val onClick = if (changed || tmp5 == Composer.Empty) {
                    val va1 = this.settings
                    val va2 = this.bitrateState
                    val tmp7 = { bitrateClickAction(bitrate, va1, va2) }
                    it.updateRememberedValue(tmp7)
                    tmp7
                } else {
                    tmp5
                } as Function0<Unit>
                it.endReplaceableGroup()
                FilterChip(selected, onClick, composableLambda(it, 1122555495, true,
                    BitrateLabelContent(bitrate)),
                    null,
                    false, null, null, null, null, it, 384)
            }
        } else {
            it.skipToGroupEnd()
        }
    }

    companion object {
        fun bitrateClickAction(bitrate: Int, settings: Settings, bitrateState: MutableIntState) {
            // The UI state is set before the settings object, so the selected chip follows the new
            // value on the next recomposition.
            setBitrateValue(bitrateState, bitrate)
            settings.bitrate = bitrate
        }
    }
}
