/*
 * Composable chip label that renders a Room's label string with Text. RoomChipsContent creates one
 * per room, and it skips redrawing when the flags and composer allow.
 */
package io.github.ralvetix.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import io.github.ralvetix.audio.Dsp.Room

internal class RoomLabelContent(
    private val room: Room,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        arg1: Composer,
        arg2: Int,
    ) {
        val it = arg1
        if ((arg2 and 3) != 2 || !it.skipping) {
            Text(text = this.room.label, null, 0L,
                0L,
                null, null, 0L, null, 0L,
                0, false, 0, 0, null, it, 0, 0, 131070)
        } else {
            it.skipToGroupEnd()
        }
    }
}
