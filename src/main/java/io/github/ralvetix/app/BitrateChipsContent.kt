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
        flowRowScope: FlowRowScope,
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 17) != 16 || !composer.skipping) {
            // A fixed list of kbps values: 64, 96, 128 and 192. The chips appear in that order.
            val bitrates = listOf(64, 96, 128, 192)
            val bitrateIterator = bitrates.iterator()
            while (bitrateIterator.hasNext()) {
                val bitrate = bitrateIterator.next()
                val selected = (bitrateValue(this.bitrateState) == bitrate)
                composer.startReplaceableGroup(-1746271574)
                // Here the bitrate is checked before settings; both calls run on every pass
                // because or does not short-circuit.
                val invalid =
                    composer.changed(bitrate) or composer.changedInstance(this.settings)
                val remembered = composer.rememberedValue()
                // On first composition or after a key change, a handler is built with the bitrate,
                // the settings and the bitrate state, then stored.
                val onClick = if (invalid || remembered == Composer.Empty) {
                    val value = { bitrateClickAction(bitrate, settings, bitrateState) }
                    composer.updateRememberedValue(value)
                    value
                } else {
                    remembered
                } as Function0<Unit>
                composer.endReplaceableGroup()
                FilterChip(selected, onClick, composableLambda(composer, 1122555495, true,
                    BitrateLabelContent(bitrate)),
                    null,
                    false, null, null, null, null, composer, 384)
            }
        } else {
            composer.skipToGroupEnd()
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
