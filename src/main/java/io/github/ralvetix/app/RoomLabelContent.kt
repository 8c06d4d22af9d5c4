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
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 3) != 2 || !composer.skipping) {
            Text(text = this.room.label, null, 0L,
                0L,
                null, null, 0L, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, 131070)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
