/*
 * Composable chip label that shows a bitrate followed by kbps, so 128 renders as 128kbps.
 */
package io.github.ralvetix.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

internal class BitrateLabelContent(
    private val bitrate: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 3) != 2 || !composer.skipping) {
            Text(text = "${this.bitrate}kbps", null, 0L,
                0L,
                null, null, 0L, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, 131070)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
