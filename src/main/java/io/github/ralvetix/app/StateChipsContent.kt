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
        flowRowScope: FlowRowScope,
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 17) != 16 || !composer.skipping) {
            val ent = State.entries
            var idx = 0
            val count = ent.size
            // Iterates State.entries in order; if the enum had no entries, no chips would be
            // drawn.
            while (idx < count) {
                val state = ent[idx]
                idx++
                val selected = (currentDelivery(deliveryState).state == state)
                // This group is opened and closed once per chip, and the start and end calls must
                // stay paired.
                composer.startReplaceableGroup(-1746271574)
                // Both changed checks always execute because or does not short-circuit, which
                // keeps the slot reads consistent between passes.
                val keysChanged =
                    composer.changedInstance(this.settings) or composer.changed(state.ordinal)
                val remembered = composer.rememberedValue()
                // A new handler is stored on first composition or after a change. Otherwise the
                // handler remembered earlier is cast back and reused.
                val onClick = if (keysChanged || remembered == Composer.Empty) {
                    val handler = { stateClickAction(state, this.deliveryState, this.settings) }
                    composer.updateRememberedValue(handler)
                    handler
                } else {
                    remembered
                } as Function0<Unit>
                composer.endReplaceableGroup()
                FilterChip(selected, onClick, composableLambda(composer, 782476550, true,
                    StateLabelContent(state)),
                    null,
                    false, null, null, null, null, composer, 384)
            }
        } else {
            composer.skipToGroupEnd()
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
