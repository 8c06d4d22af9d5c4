/*
 * Renders one FilterChip per Room entry inside a FlowRow. A chip is marked selected when its room
 * equals the room in currentDelivery. Each chip's click handler is kept in the composer's
 * remembered slot and rebuilt only when the settings instance or the room's ordinal changes. The
 * companion's roomClickAction applies a choice by copying the current DeliverySettings with the
 * new room and a wet of -1 (the room default). It then hands that copy to updateSettings along with the shared
 * settings and delivery state.
 */
package io.github.ralvetix.app

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import io.github.ralvetix.audio.Dsp.Room

internal class RoomChipsContent(
    private val settings: Settings,
    private val deliveryState: MutableState<DeliverySettings>,
) : Function3<FlowRowScope, Composer, Int, Unit> {
    override fun invoke(
        flowRowScope: FlowRowScope,
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 17) != 16 || !composer.skipping) {
            val ent = Room.entries
            var idx = 0
            val count = ent.size
            // Walks Room.entries by index, so the chips appear in enum declaration order.
            while (idx < count) {
                val room = ent[idx]
                idx++
                val selected = (currentDelivery(deliveryState).room == room)
                // Each chip opens its own replaceable group, which ties the remembered handler to
                // the chip's position in the loop.
                composer.startReplaceableGroup(-1746271574)
                // Bitwise or, rather than ||, makes both changed calls run on every pass, so the
                // composer reads its slots in a fixed order.
                val keysChanged =
                    composer.changedInstance(this.settings) or composer.changed(room.ordinal)
                val remembered = composer.rememberedValue()
                // Composer.Empty means nothing is remembered yet, as on first composition. A
                // handler is then built from the room, delivery state and settings and stored.
                val onClick = if (keysChanged || remembered == Composer.Empty) {
                    val handler = { roomClickAction(room, this.deliveryState, this.settings) }
                    composer.updateRememberedValue(handler)
                    handler
                } else {
                    remembered
                } as Function0<Unit>
                composer.endReplaceableGroup()
                FilterChip(selected, onClick, composableLambda(composer, -2004585057, true,
                    RoomLabelContent(room)),
                    null,
                    false, null, null, null, null, composer, 384)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    companion object {
        /**
         * Public entry for a room click. It forwards to applyRoomSelection with settings moved to
         * the first argument.
         */
        fun roomClickAction(
            room: Room,
            deliveryState: MutableState<DeliverySettings>,
            settings: Settings,
        ) {
            applyRoomSelection(settings, deliveryState, room)
        }

        private fun applyRoomSelection(
            settings: Settings,
            deliveryState: MutableState<DeliverySettings>,
            room: Room,
        ) {
            // Choosing a room also sets its mix value back to -1.
            updateSettings(settings, deliveryState, currentDelivery(deliveryState).copy(room = room, wet = -1.0f))
        }
    }
}
