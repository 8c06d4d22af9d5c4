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
        arg1: FlowRowScope,
        arg2: Composer,
        arg3: Int,
    ) {
        val it = arg2
        if ((arg3 and 17) != 16 || !it.skipping) {
            val ent = Tone.entries
            var idx = 0
            val p1Size = ent.size
            // Chips follow Tone.entries order, one per entry.
            while (idx < p1Size) {
                val tone = ent[idx]
                idx++
                val selected = (currentDelivery(deliveryState).tone == tone)
                val tmp7 = -1746271574
                it.startReplaceableGroup(tmp7)
                // Using or keeps both changed calls running each time, so the remembered slots
                // stay aligned.
                val changed =
                    it.changedInstance(this.settings) or it.changed(tone.ordinal)
                var tmp4 = it.rememberedValue()
                // The handler receives the tone, delivery state and settings when it is first
                // built or when a key changes.
                val onClick = if (changed || tmp4 == Composer.Empty) {
                    val tmp5 = { toneClickAction(tone, this.deliveryState, this.settings) }
                    it.updateRememberedValue(tmp5)
                    tmp5
                } else {
                    tmp4
                } as Function0<Unit>
                it.endReplaceableGroup()
                // The label is a composable lambda wrapping ToneLabelContent for this tone.
                FilterChip(selected, onClick, composableLambda(it, 837291064, true,
                    ToneLabelContent(tone)),
                    null,
                    false, null, null, null, null, it, 384)
            }
        } else {
            it.skipToGroupEnd()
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
