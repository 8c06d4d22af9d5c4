/*
 * Builds the inside of an exposed dropdown box for picking a voice. It has a read-only anchor
 * field that shows the current choice and a menu whose visibility follows a shared expanded flag.
 * The field's arrow, the menu's dismiss handler and the menu items all read or write the same
 * expandedDelegate, so opening, dismissing and choosing stay in step. Picking a voice and
 * navigating away are handed to VoiceDropdownMenu.
 */
package io.github.ralvetix.app

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterial3Api::class)
class VoiceDropdownMenuBoxContent(
    private val selected: VoiceInfo?,
    private val expandedDelegate: MutableState<Boolean>,
    private val usable: List<VoiceInfo>,
    private val onGoVoices: () -> Unit,
    private val voiceIdDelegate: MutableState<String?>,
    private val settings: Settings,
) {
    @Composable
    operator fun invoke(
        scope: ExposedDropdownMenuBoxScope,
    ) {
        // menuAnchor and ExposedDropdownMenu exist only on the box scope, so both are used inside
        // with(scope).
        with(scope) {
            val info = selected
            val label =
                if (info != null) {
                    // The suffix appears only after at least one auto-learn run. For example, name
                    // A with 30.4 seconds and 2 runs gives "A · 30초 학습 · 자동학습 2회".
                    val autoLearnSuffix = if (info.autoLearnRuns > 0) " · 자동학습 ${info.autoLearnRuns}회" else ""
                    info.name + " · " + String.format("%.0f", info.seconds) + "초 학습" + autoLearnSuffix
                } else {
                    "목소리를 먼저 만들어 주세요"
                }
            // Read-only field that anchors the dropdown
            OutlinedTextField(
                value = label,
                onValueChange = {},
                modifier = Modifier.menuAnchor().fillMaxWidth(),
                readOnly = true,
                label = { Text("목소리") },
                trailingIcon = { ExpandedTrailingIcon(expandedDelegate).invoke() },
            )
            // The flag is read during composition, so any change to it recomposes this content and
            // shows or hides the menu.
            val expandedValue = expandedDelegate.value
            val dismiss = fun() {
                // Runs on an outside tap or a back press and only closes the menu. The selection
                // is left as it was.
                onDismissDropdown(expandedDelegate)
            }
            ExposedDropdownMenu(
                expanded = expandedValue,
                onDismissRequest = dismiss,
                content = {
                    VoiceDropdownMenu(
                        usable,
                        onGoVoices,
                        voiceIdDelegate,
                        settings,
                        expandedDelegate,
                    ).invoke(this)
                },
            )
        }
    }

    companion object {
        fun onDismissDropdown(expanded: MutableState<Boolean>) {
            expanded.value = false
        }
    }
}
