/*
 * Shows a FilterChip for every State entry and marks the chip matching the current delivery state
 * as selected. A click handler per chip is remembered and replaced only when the settings instance
 * or the state's ordinal changes. stateClickAction copies the current DeliverySettings with only
 * the state field replaced, then passes it to updateSettings. Unlike the room chips, this copy
 * leaves every other field as it was.
 */
package io.github.ralvetix.app

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import io.github.ralvetix.audio.Dsp.State

internal class StateChipsContent(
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
            val ent = State.entries
            var idx = 0
            val p1Size = ent.size
            // Iterates State.entries in order; if the enum had no entries, no chips would be
            // drawn.
            while (idx < p1Size) {
                val state = ent[idx]
                idx++
                val selected = (currentDelivery(deliveryState).state == state)
                val tmp7 = -1746271574
                // This group is opened and closed once per chip, and the start and end calls must
                // stay paired.
                it.startReplaceableGroup(tmp7)
                // Both changed checks always execute because or does not short-circuit, which
                // keeps the slot reads consistent between passes.
                val changed =
                    it.changedInstance(this.settings) or it.changed(state.ordinal)
                var tmp4 = it.rememberedValue()
                // A new handler is stored on first composition or after a change. Otherwise the
                // handler remembered earlier is cast back and reused.
                val onClick = if (changed || tmp4 == Composer.Empty) {
                    val tmp5 = { stateClickAction(state, this.deliveryState, this.settings) }
                    it.updateRememberedValue(tmp5)
                    tmp5
                } else {
                    tmp4
                } as Function0<Unit>
                it.endReplaceableGroup()
                FilterChip(selected, onClick, composableLambda(it, 782476550, true,
                    StateLabelContent(state)),
                    null,
                    false, null, null, null, null, it, 384)
            }
        } else {
            it.skipToGroupEnd()
        }
    }

    companion object {
        fun stateClickAction(
            state: State,
            deliveryState: MutableState<DeliverySettings>,
            settings: Settings,
        ) {
            applyStateSelection(settings, deliveryState, state)
        }

        private fun applyStateSelection(
            settings: Settings,
            deliveryState: MutableState<DeliverySettings>,
            state: State,
        ) {
            // Only the state field differs from the current delivery settings; room, tone and the
            // rest carry over.
            updateSettings(settings, deliveryState, currentDelivery(deliveryState).copy(state = state))
        }
    }
}
