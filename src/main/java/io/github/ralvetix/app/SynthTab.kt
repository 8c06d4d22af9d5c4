/*
 * The Synth tab (class SynthScreenKt, which the pieces and the R8-merged handlers call): the voice
 * picker, the title, the script with its edit/TXT/paste/clear row and the clear dialog. The file is
 * not named SynthScreen.kt because ComposableSingletons$SynthScreenKt is the first commit's Java
 * label holder.
 */
package io.github.ralvetix.app

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Suppress("UNCHECKED_CAST")
internal object SynthScreenKt {
    private val labels get() = `ComposableSingletons$SynthScreenKt`.INSTANCE

    @OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
    @Composable
    @JvmStatic
    fun SynthScreen(vm: MainViewModel, onEdit: () -> Unit, onOpenTxt: () -> Unit, onGoVoices: () -> Unit) {
        val graph = AppGraph.INSTANCE
        val settings = graph.settings
        val clipboard = LocalClipboardManager.current
        val voices by graph.voices.voices.collectAsState()
        val usable = voices.filter { it.segments > 0 }
        val title = remember { createEmptyTextState() }
        val voiceId = remember { createLastVoiceState(settings) }
        val expanded = remember { createFalseState() }
        val confirmClear = remember { createFalseState() }
        val field = vm.script
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            ExposedDropdownMenuBox(expanded = expanded.value, onExpandedChange = { expanded.value = it }) {
                VoiceDropdownMenuBoxContent(usable.find { it.id == voiceId.value }, expanded, usable, onGoVoices,
                    voiceId, settings).invoke(this)
            }
            OutlinedTextField(
                value = title.value,
                onValueChange = { onValueChange(title, it) },
                modifier = Modifier.fillMaxWidth(),
                label = labels.`getLambda$_1444165092$app_liteRelease`() as @Composable () -> Unit,
                singleLine = true,
            )
            if (field.text.isNotEmpty()) {
                Text(field.text, style = MaterialTheme.typography.bodyMedium, maxLines = 6, overflow = TextOverflow.Ellipsis)
            }
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                FlowRowActions(onEdit, onOpenTxt, clipboard, vm, field, confirmClear).invoke(this)
            }
        }
        if (confirmClear.value) {
            AlertDialog(
                onDismissRequest = { closeDialog(confirmClear) },
                confirmButton = {
                    ClearScriptContent(vm, confirmClear,
                        labels.`getLambda$_1459398397$app_liteRelease`() as @Composable RowScope.() -> Unit).invoke()
                },
                dismissButton = {
                    DismissConfirmContent(confirmClear,
                        labels.`getLambda$1110960577$app_liteRelease`() as @Composable RowScope.() -> Unit).invoke()
                },
                title = labels.`getLambda$1882232604$app_liteRelease`() as @Composable () -> Unit,
                text = labels.`getLambda$1019928443$app_liteRelease`() as @Composable () -> Unit,
            )
        }
    }

    // State readers and writers under the names the pieces call (the compiler's delegate lambdas).
    @JvmStatic fun `SynthScreen$lambda$2`(s: State<MainViewModel.PreviewState>): MainViewModel.PreviewState = s.value
    @JvmStatic fun `SynthScreen$lambda$3`(s: State<String?>): String? = s.value
    @JvmStatic fun `SynthScreen$lambda$6`(s: MutableState<String>): String = s.value
    @JvmStatic fun `SynthScreen$lambda$10`(s: MutableState<String?>): String? = s.value
    @JvmStatic fun `SynthScreen$lambda$27`(s: MutableState<DeliverySettings>): DeliverySettings = currentDelivery(s)
    @JvmStatic fun `SynthScreen$lambda$30`(s: MutableIntState): Int = bitrateValue(s)
    @JvmStatic fun `SynthScreen$lambda$33`(s: MutableState<PerformanceMode>): PerformanceMode = s.value
    @JvmStatic fun `SynthScreen$lambda$34`(s: MutableState<PerformanceMode>, mode: PerformanceMode) { s.value = mode }
    @JvmStatic fun `SynthScreen$lambda$39`(s: MutableState<Uri?>): Uri? = bgUri(s)
    @JvmStatic fun `SynthScreen$upd`(settings: Settings, s: MutableState<DeliverySettings>, d: DeliverySettings) =
        updateSettings(settings, s, d)

    // The states the screen remembers (IndexedThunk, ActionThunk).
    @JvmStatic fun createEmptyTextState(): MutableState<String> = mutableStateOf("")
    @JvmStatic fun createFalseState(): MutableState<Boolean> = mutableStateOf(false)
    @JvmStatic fun createInitialFlag(): MutableState<Boolean> = mutableStateOf(true)
    @JvmStatic fun createLastVoiceState(settings: Settings): MutableState<String?> = mutableStateOf(settings.lastVoiceId)

    // Flag and text writers (ActionDispatcher, StateCallback).
    @JvmStatic fun closePanel(s: MutableState<Boolean>) { s.value = false }
    @JvmStatic fun closeDialog(s: MutableState<Boolean>) { s.value = false }
    @JvmStatic fun onCheckedChange(s: MutableState<Boolean>, checked: Boolean) { s.value = checked }
    @JvmStatic fun onValueChange(s: MutableState<String>, text: String) { s.value = text }
}

/** Background presets as Dsp.noiseBed names them; "없음" is none, the picked file is "파일". */
internal val BACKGROUNDS: List<String> = listOf("없음", "백색소음", "빗소리", "바람")

internal fun currentDelivery(state: MutableState<DeliverySettings>): DeliverySettings = state.value

/** The screen's delivery and the saved one change together. */
internal fun updateSettings(settings: Settings, state: MutableState<DeliverySettings>, value: DeliverySettings) {
    state.value = value
    settings.delivery = value
}

internal fun bgUri(state: MutableState<Uri?>): Uri? = state.value

internal fun setBgUri(state: MutableState<Uri?>, uri: Uri?) { state.value = uri }

internal fun bitrateValue(state: MutableIntState): Int = state.intValue

internal fun setBitrateValue(state: MutableIntState, value: Int) { state.intValue = value }

internal fun isSettingsShown(state: MutableState<Boolean>): Boolean = state.value
