/*
 * Lays out a FilterChip for each Tone entry, selecting the one equal to the tone in
 * currentDelivery. The per-chip click handler is cached in the composer. It is rebuilt when the
 * settings instance changes or the tone ordinal differs from the value remembered at that
 * position. toneClickAction writes the choice by copying the delivery settings with the new tone
 * and calling updateSettings.
 */
package io.github.ralvetix.app

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import io.github.ralvetix.audio.Dsp.Tone

internal class ToneChipsContent(
    private val settings: Settings,
    private val deliveryState: MutableState<DeliverySettings>,
) : Function3<FlowRowScope, Composer, Int, Unit> {
    override fun invoke(
        flowRowScope: FlowRowScope,
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 17) != 16 || !composer.skipping) {
            val ent = Tone.entries
            var idx = 0
            val count = ent.size
            // Chips follow Tone.entries order, one per entry.
            while (idx < count) {
                val tone = ent[idx]
                idx++
                val selected = (currentDelivery(deliveryState).tone == tone)
                composer.startReplaceableGroup(-1746271574)
                // Using or keeps both changed calls running each time, so the remembered slots
                // stay aligned.
                val keysChanged =
                    composer.changedInstance(this.settings) or composer.changed(tone.ordinal)
                val remembered = composer.rememberedValue()
                // The handler receives the tone, delivery state and settings when it is first
                // built or when a key changes.
                val onClick = if (keysChanged || remembered == Composer.Empty) {
                    val handler = { toneClickAction(tone, this.deliveryState, this.settings) }
                    composer.updateRememberedValue(handler)
                    handler
                } else {
                    remembered
                } as Function0<Unit>
                composer.endReplaceableGroup()
                // The label is a composable lambda wrapping ToneLabelContent for this tone.
                FilterChip(selected, onClick, composableLambda(composer, 837291064, true,
                    ToneLabelContent(tone)),
                    null,
                    false, null, null, null, null, composer, 384)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    companion object {
        fun toneClickAction(
            tone: Tone,
            deliveryState: MutableState<DeliverySettings>,
            settings: Settings,
        ) {
            applyToneSelection(settings, deliveryState, tone)
        }

        private fun applyToneSelection(
            settings: Settings,
            deliveryState: MutableState<DeliverySettings>,
            tone: Tone,
        ) {
            // Replaces only tone; all other delivery fields are copied unchanged.
            updateSettings(settings, deliveryState, currentDelivery(deliveryState).copy(tone = tone))
        }
    }
}
