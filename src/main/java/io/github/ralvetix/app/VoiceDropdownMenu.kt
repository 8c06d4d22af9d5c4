/*
 * Fills an open dropdown with one item per usable voice and a final item for voice management.
 * Choosing a voice writes its id into the shared selection state, saves it with
 * Settings.setLastVoiceId and closes the menu by clearing the shared expanded flag. The management
 * item clears the same flag and then calls the navigation callback.
 */
package io.github.ralvetix.app

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class VoiceDropdownMenu(
    private val usable: List<VoiceInfo>,
    private val onGoVoices: () -> Unit,
    private val voiceIdDelegate: MutableState<String?>,
    private val settings: Settings,
    private val expandedDelegate: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(
        scope: ColumnScope,
    ) {
        // If the list is empty, only the management item is shown.
        for (info in usable) {
            DropdownMenuItem(
                text = { VoiceLabel(info) },
                onClick =
                    remember(voiceIdDelegate, info, settings) {
                        {
                            selectVoice(info, settings, voiceIdDelegate, expandedDelegate)
                        }
                    },
            )
        }
        DropdownMenuItem(
            text = { Text("목소리 관리") },
            onClick =
                remember(onGoVoices) {
                    {
                        dismissAndRunGoVoices(onGoVoices, expandedDelegate)
                    }
                },
        )
    }

    companion object {
        fun selectVoice(
            info: VoiceInfo,
            settings: Settings,
            voiceIdDelegate: MutableState<String?>,
            expanded: MutableState<Boolean>,
        ) {
            voiceIdDelegate.value = info.id
            // The in-memory selection is updated before it is saved, so the UI shows the new voice
            // even while the save is running.
            settings.setLastVoiceId(info.id)
            expanded.value = false
        }

        fun dismissAndRunGoVoices(
            onGo: () -> Unit,
            expanded: MutableState<Boolean>,
        ) {
            // The flag is cleared before onGo runs, so the menu is already marked closed when
            // navigation starts.
            expanded.value = false
            onGo()
        }
    }
}
