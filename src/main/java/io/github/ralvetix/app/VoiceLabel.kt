/*
 * Shows a voice as its name and its seconds rounded to a whole number, for example 12.6 becomes
 * 13.
 */
package io.github.ralvetix.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun VoiceLabel(
    info: VoiceInfo,
) {
    Text(
        info.name + " · " + String.format("%.0f", info.seconds) + "초",
    )
}
