/*
 * The Synth tab (class SynthScreenKt, which the pieces and the merged handlers call): the voice
 * picker, the title, the script with its edit/TXT/paste/clear row, the collapsible delivery
 * settings with the dictionary button and reset, preview and "MP3 만들기" with the job card, and
 * the clear and dictionary dialogs. The file is not named SynthScreen.kt because
 * ComposableSingletons$SynthScreenKt is the Java label holder.
 */
package io.github.ralvetix.app

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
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
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import L.p_2

/**
 * SynthScreenKt holds the screen composable, its Section helper and small readers and writers of
 * the remembered states. The chip pieces and the handler objects call these members by their exact
 * names, such as `SynthScreen$upd` and `SynthScreen$lambda$34`, so renaming one breaks those
 * callers.
 */
@Suppress("UNCHECKED_CAST")
internal object SynthScreenKt {
    /**
     * This is a getter, not a stored value, so each use reads
     * `ComposableSingletons$SynthScreenKt`.INSTANCE again. Every lambda it hands out is cast to
     * the composable type its slot expects.
     */
    private val labels get() = `ComposableSingletons$SynthScreenKt`.INSTANCE

    /**
     * The screen reads the AppGraph and vm flows as Compose state and remembers its own UI states.
     * It seeds delivery, bitrate, performance mode and the HQ flag from Settings once. After that,
     * each change writes both the state and Settings, so the two agree while the screen stays in
     * composition.
     */
    @OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
    @Composable
    @JvmStatic
    fun SynthScreen(
        vm: MainViewModel, onEdit: () -> Unit, onOpenTxt: () -> Unit, onGoVoices: () -> Unit, onGoLibrary: () -> Unit,
    ) {
        val graph = AppGraph.INSTANCE
        val settings = graph.settings
        val context = LocalContext.current
        val clipboard = LocalClipboardManager.current
        val voices by graph.voices.voices.collectAsState()
        // Voices with zero segments are left out of the picker. If voiceId names such a voice, the
        // find call below yields null and the field shows no selection.
        val usable = voices.filter { it.segments > 0 }
        // previewState and playing stay as State objects rather than delegates, because
        // SynthScreenContent and JobCard take them and read the value themselves.
        val previewState = vm.preview.collectAsState()
        val playing = Player.INSTANCE.playing.collectAsState()
        val job by graph.jobs.state.collectAsState()
        // These remember calls have no key, so each state is made once when the screen enters
        // composition. It survives recomposition but starts over when the screen is left and
        // entered again.
        val title = remember { createEmptyTextState() }
        val voiceId = remember { createLastVoiceState(settings) }
        val expanded = remember { createFalseState() }
        val confirmClear = remember { createFalseState() }
        val showSettings = remember { createFalseState() }
        val showDict = remember { createFalseState() }
        // This is keyed on showDict.value, so every open or close builds a fresh state from
        // settings.dictionaryText. Text that was dismissed without saving is gone the next time
        // the dialog opens.
        val dictText = remember(showDict.value) { mutableStateOf(settings.dictionaryText) }
        val delivery = remember { mutableStateOf(settings.delivery) }
        val bitrate = remember { mutableIntStateOf(settings.bitrate) }
        val perf = remember { mutableStateOf(settings.performanceMode) }
        val hq = remember { mutableStateOf(settings.highQualityDecoder) }
        // Unlike the other states, the picked file URI is never read from Settings. It is null on
        // each entry even when the saved delivery's background is "파일".
        val bgUri = remember { mutableStateOf<Uri?>(null) }
        // The OpenDocument picker returns null when it is cancelled; in that case neither the URI
        // nor the delivery changes.
        val openBg = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            if (uri != null) {
                setBgUri(bgUri, uri)
                // Both are set so that the background chips mark the picked file and the saved
                // delivery records "파일" as its background.
                updateSettings(settings, delivery, currentDelivery(delivery).copy(background = "파일"))
            }
        }
        val field = vm.script
        // d is a snapshot for this composition. The controls below read from d, and their setters
        // write through delivery, which recomposes the screen and yields the next d.
        val d = currentDelivery(delivery)
        val set = `SynthScreenKt$SynthScreen$3$1$6`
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
            // The script is shown only when it has text, and at most six lines with an ellipsis,
            // so a long script does not push the controls down.
            if (field.text.isNotEmpty()) {
                Text(field.text, style = MaterialTheme.typography.bodyMedium, maxLines = 6,
                    overflow = TextOverflow.Ellipsis)
            }
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                FlowRowActions(onEdit, onOpenTxt, clipboard, vm, field, confirmClear).invoke(this)
            }
            // The whole header row is the toggle target, not only the arrow icon.
            Row(Modifier.fillMaxWidth().clickable { set.toggleShowSettings(showSettings) },
                verticalAlignment = Alignment.CenterVertically) {
                Text("말투 설정", Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
                ExpandIconContent(showSettings).invoke(currentComposer, 0)
            }
            // The delivery controls are composed only while expanded. Collapsing them keeps their
            // values, since those live in delivery and Settings.
            if (isSettingsShown(showSettings)) {
                // c is wrapped once and shared by every LabeledSlider and LabeledSwitch call in
                // this section.
                val c = p_2.wrap(currentComposer)
                Section("감정") { EmotionFlowRowContent(settings, delivery).invoke(this, p_2.wrap(currentComposer), 0) }
                ComponentsKt.LabeledSwitch("감정 자동 추정", "", d.autoEmotion,
                    { v: Boolean -> set.setAutoEmotion(delivery, settings, v) }, c, 0)
                ComponentsKt.LabeledSlider("감정 세기", d.intensity, 0f..2f, "%.1f",
                    { v: Float -> set.setIntensity(delivery, settings, v) }, c, 0)
                ComponentsKt.LabeledSlider("속도", d.tempo, 0.5f..1.5f, "%.2f",
                    { v: Float -> set.setTempo(delivery, settings, v) }, c, 0)
                ComponentsKt.LabeledSlider("높이", d.pitch, -6f..6f, "%.1f",
                    { v: Float -> set.setPitch(delivery, settings, v) }, c, 0)
                ComponentsKt.LabeledSlider("쉼 길이", d.pauseScale, 0.5f..2f, "%.1f",
                    { v: Float -> set.setPauseScale(delivery, settings, v) }, c, 0)
                ComponentsKt.LabeledSwitch("감정별 녹음 구간", "", d.emotionRouting,
                    { v: Boolean -> set.setEmotionRouting(delivery, settings, v) }, c, 0)
                ComponentsKt.LabeledSwitch("학습 결과 적용", "", d.useTuning,
                    { v: Boolean -> set.setUseTuning(delivery, settings, v) }, c, 0)
                ComponentsKt.LabeledSwitch("녹음 환경 재현", "", d.recreateEnv,
                    { v: Boolean -> set.setRecreateEnv(delivery, settings, v) }, c, 0)
                Section("울림") { RoomChipsContent(settings, delivery).invoke(this, currentComposer, 0) }
                // A negative wet means "use the room's default". For example, wet -1 with a room
                // default of 0.3 shows 0.3. Moving the slider stores an explicit value from 0 to
                // 1, which is shown from then on.
                ComponentsKt.LabeledSlider("울림 양", if (d.wet < 0f) d.room.defaultWet.toFloat() else d.wet, 0f..1f, "%.2f",
                    { v: Float -> set.setWet(delivery, settings, v) }, c, 0)
                Section("상태") { StateChipsContent(settings, delivery).invoke(this, currentComposer, 0) }
                Section("톤") { ToneChipsContent(settings, delivery).invoke(this, currentComposer, 0) }
                Section("배경") {
                    BackgroundChipsContent(openBg, settings, delivery, bgUri).invoke(this, currentComposer, 0)
                }
                // The slider limits the value to -40..-6. The format rounds the value for display,
                // so -18.4 reads as "-18 dB".
                ComponentsKt.LabeledSlider("배경 음량", d.backgroundDb, -40f..-6f, "%.0f dB",
                    { v: Float -> set.setBackgroundDb(delivery, settings, v) }, c, 0)
                ComponentsKt.LabeledSwitch("마스터링", "", d.mastering,
                    { v: Boolean -> set.setMastering(delivery, settings, v) }, c, 0)
                // The note is empty once the HQ model is present. The switch can be turned on
                // either way; the note only explains why it may have no effect yet.
                val hqNote = if (graph.models.hasHqDecoder()) "" else "정보 탭에서 내려받은 뒤 쓸 수 있습니다"
                ComponentsKt.LabeledSwitch("고음질 디코더", hqNote, hq.value,
                    { v: Boolean -> set.setHighQualityDecoder(hq, settings, v) }, c, 0)
                Section("음질") { BitrateChipsContent(settings, bitrate).invoke(this, currentComposer, 0) }
                Section("성능") { PerformanceModeFlowRowContent(settings, perf).invoke(this, p_2.wrap(currentComposer), 0) }
                Row {
                    TextButton(onClick = { set.showSettingsDialog(showDict) },
                        content = labels.`getLambda$_854253155$app_liteRelease`() as @Composable RowScope.() -> Unit)
                    // Reset clears the picked file as well as the delivery, while bitrate,
                    // performance mode and the HQ flag keep their values.
                    TextButton(onClick = { set.resetDeliverySettings(settings, delivery, bgUri) },
                        content = labels.`getLambda$_343533164$app_liteRelease`() as @Composable RowScope.() -> Unit)
                }
            }
            // The preview and MP3 controls get the live states, not snapshots, so they act on the
            // current script, voice, title, delivery, bitrate and background file.
            SynthScreenContent(field, vm, voiceId, title, context, settings, previewState, delivery, bitrate, bgUri, playing)
                .invoke(p_2.wrap(currentComposer), 0)
            // The job card is limited to TaskKind.SYNTHESIS jobs.
            ComponentsKt.JobCard(job, playing.value, onGoLibrary, setOf(TaskKind.SYNTHESIS), p_2.wrap(currentComposer), 0, 0)
        }
        // The dialogs sit outside the scrolling Column, so they do not scroll with the form.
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
        // Its text field edits dictText. Only the confirm button's SaveDictionaryContent writes
        // that text back to settings.
        if (showDict.value) {
            AlertDialog(
                onDismissRequest = { closeDialog(showDict) },
                confirmButton = {
                    SaveDictionaryContent(settings, dictText, showDict,
                        labels.`getLambda$1387562052$app_liteRelease`() as @Composable RowScope.() -> Unit).invoke()
                },
                dismissButton = {
                    HideDictionaryContent(showDict,
                        labels.`getLambda$_337046270$app_liteRelease`() as @Composable RowScope.() -> Unit).invoke()
                },
                title = labels.`getLambda$434225757$app_liteRelease`() as @Composable () -> Unit,
                text = { SynthScreenTextFieldContent(dictText).invoke() },
            )
        }
    }

    /** A titled chip row of the delivery settings. */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun Section(title: String, chips: @Composable FlowRowScope.() -> Unit) {
        // Title and FlowRow are emitted into the caller's Column; there is no wrapper, so the
        // spacing comes from the screen's spacedBy(12.dp).
        Text(title, style = MaterialTheme.typography.labelLarge)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp), content = chips)
    }

    // State readers and writers under the names the pieces call (the compiler's delegate lambdas).
    @JvmStatic fun `SynthScreen$lambda$2`(s: State<MainViewModel.PreviewState>): MainViewModel.PreviewState = s.value
    @JvmStatic fun `SynthScreen$lambda$3`(s: State<String?>): String? = s.value
    @JvmStatic fun `SynthScreen$lambda$6`(s: MutableState<String>): String = s.value
    @JvmStatic fun `SynthScreen$lambda$10`(s: MutableState<String?>): String? = s.value
    /**
     * This reads through currentDelivery, the same path the setters use.
     */
    @JvmStatic fun `SynthScreen$lambda$27`(s: MutableState<DeliverySettings>): DeliverySettings = currentDelivery(s)
    @JvmStatic fun `SynthScreen$lambda$30`(s: MutableIntState): Int = bitrateValue(s)
    @JvmStatic fun `SynthScreen$lambda$33`(s: MutableState<PerformanceMode>): PerformanceMode = s.value
    @JvmStatic fun `SynthScreen$lambda$34`(s: MutableState<PerformanceMode>, mode: PerformanceMode) { s.value = mode }
    @JvmStatic fun `SynthScreen$lambda$39`(s: MutableState<Uri?>): Uri? = bgUri(s)
    /**
     * This only passes its arguments to updateSettings. selectEmotion relies on it to save into
     * both state and Settings.
     */
    @JvmStatic fun `SynthScreen$upd`(settings: Settings, s: MutableState<DeliverySettings>, d: DeliverySettings) =
        updateSettings(settings, s, d)

    // The states the screen remembers (IndexedThunk, ActionThunk).
    @JvmStatic fun createEmptyTextState(): MutableState<String> = mutableStateOf("")
    @JvmStatic fun createFalseState(): MutableState<Boolean> = mutableStateOf(false)
    /**
     * Unlike createFalseState, this starts true.
     */
    @JvmStatic fun createInitialFlag(): MutableState<Boolean> = mutableStateOf(true)
    /**
     * The voice picker starts at the last voice saved in Settings, which may be null.
     */
    @JvmStatic fun createLastVoiceState(settings: Settings): MutableState<String?> = mutableStateOf(settings.lastVoiceId)

    // Flag and text writers (ActionDispatcher, StateCallback).
    @JvmStatic fun closePanel(s: MutableState<Boolean>): Any { s.value = false; return Unit }
    /**
     * This has the same body as closePanel; both simply clear the flag.
     */
    @JvmStatic fun closeDialog(s: MutableState<Boolean>): Any { s.value = false; return Unit }
    @JvmStatic fun onCheckedChange(s: MutableState<Boolean>, checked: Boolean): Any { s.value = checked; return Unit }
    @JvmStatic fun onValueChange(s: MutableState<String>, text: String): Any { s.value = text; return Unit }
}

/** Background presets as Dsp.noiseBed names them; "없음" is none, the picked file is "파일". */
internal val BACKGROUNDS: List<String> = listOf("없음", "백색소음", "빗소리", "바람")

/**
 * All delivery reads in this file and the handler objects go through here.
 */
internal fun currentDelivery(state: MutableState<DeliverySettings>): DeliverySettings = state.value

/** The screen's delivery and the saved one change together. */
internal fun updateSettings(settings: Settings, state: MutableState<DeliverySettings>, value: DeliverySettings) {
    // Both writes are needed: the state alone would be lost on the next entry, and Settings alone
    // would not redraw the screen.
    state.value = value
    settings.delivery = value
}

internal fun bgUri(state: MutableState<Uri?>): Uri? = state.value

/**
 * Only the screen state is written; the URI is not stored in Settings.
 */
internal fun setBgUri(state: MutableState<Uri?>, uri: Uri?) { state.value = uri }

internal fun bitrateValue(state: MutableIntState): Int = state.intValue

/**
 * The bitrate state holds an Int. The saving of the bitrate to Settings happens where this is
 * called, not here.
 */
internal fun setBitrateValue(state: MutableIntState, value: Int) { state.intValue = value }

/**
 * isSettingsShown reads the flag that toggleShowSettings flips.
 */
internal fun isSettingsShown(state: MutableState<Boolean>): Boolean = state.value

/** The path that Player plays, as the preview's play/stop toggles read it. */
internal fun isPreviewPlaying(playing: State<String?>): String? = playing.value
