/*
 * Builds the voice management screen: a list of learned voices and the dialogs that learn,
 * auto-tune, inspect, rename or delete them. VoicesScreen reads voice, job and playback state from
 * AppGraph, Player and the view model as Compose state, so each change redraws the cards. Each
 * dialog opens when its nullable target variable is set and closes when that variable goes back to
 * null. Learning and playback go through MainViewModel, auto-learning runs as a SynthesisService
 * task, and renames, deletes and segment previews call AppGraph.voices directly.
 */
package io.github.ralvetix.app

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import io.github.ralvetix.expressive.AutoTuner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every action button only sets one of the target variables below, and the matching dialog is
 * composed after the Box while that target is non-null. Several targets may be set at once, and
 * then each of their dialogs is composed.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun VoicesScreen(
    vm: MainViewModel,
    modifier: Modifier,
    onGoLibrary: () -> Unit,
) {
    val graph = AppGraph.INSTANCE
    val voices by graph.voices.voices.collectAsState()
    val jobState = graph.jobs.state.collectAsState()
    val playing = Player.INSTANCE.playing.collectAsState()
    val preview = vm.preview.collectAsState()
    val labels = `ComposableSingletons$VoicesScreenKt`.INSTANCE

    val learnTarget = remember { mutableStateOf<String?>(null) }      // "" = new voice, else id of the voice to extend
    val segmentsTarget = remember { mutableStateOf<String?>(null) }
    val autoLearnTarget = remember { mutableStateOf<VoiceInfo?>(null) }
    val renameTarget = remember { mutableStateOf<VoiceInfo?>(null) }
    val deleteTarget = remember { mutableStateOf<VoiceInfo?>(null) }
    // Read again on every recomposition. It disables the buttons that start or remove training
    // data while a job runs, but it does not disable listening, segments or renaming.
    jobState.value // read here so that a job's start and end recompose the screen and busy is current
    val busy = graph.jobs.isBusy()

    Box(modifier.fillMaxSize()) {
        LazyColumn(
            Modifier.fillMaxSize().padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            item(content = labels.`getLambda$1007688121$app_liteRelease`() as @Composable LazyItemScope.() -> Unit)
            item { TextButton(onClick = onGoLibrary) { Text("❒ 라이브러리") } }
            // The learn and auto-learn job's card, with its progress, charts, cancel and close.
            item(content = T.d_2(-1, JobCardContent(onGoLibrary, jobState, playing), true) as @Composable LazyItemScope.() -> Unit)
            if (voices.isEmpty()) {
                item(content = labels.`getLambda$_316909996$app_liteRelease`() as @Composable LazyItemScope.() -> Unit)
            }
            // Keying items by voice id keeps each card's composition tied to its voice when voices
            // are added, removed or reordered.
            items(voices.size, VoiceItemKey(VoicesScreenKt::voiceKey, voices),
                VoiceItemContentType(VoiceItemDefaultContentType(), voices)) { i ->
                Card(Modifier.fillMaxWidth()) {
                    // The card: stats, score trend, generations and the action row, whose
                    // buttons set the targets below (and play the voice's own sample).
                    VoiceDetailContent(voices[i], vm, playing, busy, preview, learnTarget, autoLearnTarget,
                        segmentsTarget, renameTarget, deleteTarget)
                }
            }
            // room below the list so the floating button does not cover the last card
            item { Spacer(Modifier.height(88.dp)) }
        }
        // The button stays enabled while a job runs, but its click does nothing then, because it
        // checks busy itself.
        ExtendedFloatingActionButton(
            text = labels.`getLambda$_262915656$app_liteRelease`() as @Composable () -> Unit,
            icon = labels.`getLambda$_1958939015$app_liteRelease`() as @Composable () -> Unit,
            onClick = { if (!busy) learnTarget.value = "" },
            modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
        )
    }

    // The empty-string marker asks LearnSourcesDialog for a new voice.
    learnTarget.value?.let { vid ->
        LearnSourcesDialog(vm, vid, onClose = { VoicesScreenKt.clearLearnTarget(learnTarget) })
    }
    autoLearnTarget.value?.let { t ->
        AutoLearnDialog(v = t, onClose = { VoicesScreenKt.clearAutoLearnTarget(autoLearnTarget) })
    }
    segmentsTarget.value?.let { vid ->
        SegmentListDialog(vm, vid, onClose = { VoicesScreenKt.clearSegmentsVoiceId(segmentsTarget) })
    }
    renameTarget.value?.let { t -> RenameDialog(t, renameTarget) }
    deleteTarget.value?.let { t -> DeleteDialog(t, deleteTarget) }
}

/**
 * Lists the base setting and each saved auto-learning generation of one voice as chips. Clicking a
 * chip asks the view model to use that generation, and the play button plays it. A
 * selectedGeneration of -1 means the base voice, and any other value is an index into generations.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun GenerationList(
    model: MainViewModel,
    v: VoiceInfo,
    playing: String?,
) {
    Text(
        "자동 학습 세대 (각 세대는 이전 세대에서 가장 닮은 목소리를 다시 학습한 결과)",
        style = MaterialTheme.typography.labelMedium,
    )
    Row(verticalAlignment = Alignment.CenterVertically) {
        FilterChip(
            selected = v.selectedGeneration == -1,
            onClick = { model.useGeneration(v.id, -1) },
            label = { Text("기본") },
        )
        Spacer(Modifier.width(4.dp))
        Text(if (v.selectedGeneration == -1) "사용 중" else "", style = MaterialTheme.typography.bodySmall)
    }
    for ((i, g) in v.generations.withIndex()) {
        // Each generation entry is destructured in order into its generation number, score and
        // feature similarity.
        val (gen, score, sim) = g
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The chip's selection and its click both use the list position i, while the label
            // shows the stored generation number gen, and the two can differ.
            FilterChip(
                selected = v.selectedGeneration == i,
                onClick = { model.useGeneration(v.id, i) },
                label = { Text("${gen}세대") },
            )
            // The score is shown with three decimals and the similarity as a whole percentage, for
            // example a sim of 0.874 becomes "87%". The trailing if-expression appends the in-use
            // marker only for the selected index.
            Text(
                "  점수 ${"%.3f".format(score)} " +
                        "· 특징 유사도 ${"%.0f".format(sim * 100)}%" +
                        if (v.selectedGeneration == i) " · 사용 중" else "",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodySmall,
            )
            IconButton(onClick = { model.playGeneration(v.id, i) }) {
                Icon(Icons.Filled.PlayArrow, contentDescription = "${gen}세대 듣기")
            }
        }
    }
    // The environment line appears only when the voice reports a recorded environment, and the
    // extra clause is added only when roomToneSec is above 1.0.
    if (v.hasEnvironment) {
        Text(
            "원본 녹음 환경(울림·마이크 색깔" +
                    (if (v.roomToneSec > 1.0) "·배경" else "") +
                    ") 분석됨 — 생성 화면에서 '원본 녹음 환경 재현'을 켤 수 있습니다.",
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * Lets the user pick one of three AutoTuner configurations and starts an AutoLearn task for the
 * voice in SynthesisService. The dialog closes right after the task is started. It does not wait
 * for the task or check its result.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
internal fun AutoLearnDialog(
    v: VoiceInfo,
    onClose: () -> Unit,
) {
    val ctx = LocalContext.current
    // label, tuner configuration, description
    val modes = listOf(
        Triple(
            "\ube60\ub974\uac8c", AutoTuner.Config.QUICK,
            "3\ud68c\ucc28 \u00d7 30\uac00\uc9c0 (\uc0c8\ub85c \ub9d0\ud558\uae30 5\ubc88 \u00d7 \ub514\ucf54\ub354\u00b7\uc74c\uc0c9 \ubcc0\ud615 6\uac00\uc9c0)",
        ),
        Triple(
            "\ud45c\uc900", AutoTuner.Config.STANDARD,
            "5\ud68c\ucc28 \u00d7 96\uac00\uc9c0 (\uc0c8\ub85c \ub9d0\ud558\uae30 8\ubc88 \u00d7 \ub514\ucf54\ub354\u00b7\uc74c\uc0c9 \ubcc0\ud615 12\uac00\uc9c0)",
        ),
        Triple(
            "\uc815\ubc00", AutoTuner.Config.PRECISE,
            "5\ud68c\ucc28 \u00d7 84\uac00\uc9c0 (\uc0c8\ub85c \ub9d0\ud558\uae30 14\ubc88 \u00d7 \ub514\ucf54\ub354\u00b7\uc74c\uc0c9 \ubcc0\ud615 6\uac00\uc9c0)",
        ),
    )
    // The index into modes starts at 1, so the second entry, with the STANDARD configuration, is
    // chosen by default.
    val modeState = remember { mutableStateOf(1) }
    var mode by modeState

    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = {
            TextButton(onClick = {
                val m = modes[mode]
                SynthesisService.start(
                    ctx,
                    TaskRequest.AutoLearn(v.id, "${v.name} \uc790\ub3d9 \ud559\uc2b5", m.second, m.first),
                )
                onClose()
            }) { Text("시작") }
        },
        dismissButton = { TextButton(onClick = onClose) { Text("취소") } },
        title = { Text("\uc790\ub3d9 \ud559\uc2b5: ${v.name}") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(
                    "\ud559\uc2b5\ub41c \ubaa9\uc18c\ub9ac\ub85c \uac10\uc815 \uc138\uae30\u00b7\ub9d0 \uc18d\ub3c4\uac10\u00b7\uc5b5\uc591 \ubcc0\ud654\u00b7\ucc38\uc870 \uad6c\uac04(\ub9d0\ud22c)\u00b7\uc74c\uc0c9 \ud63c\ud569\u00b7\uc74c\uc0c9 \ubcf4\uc815\u00b7\uc74c\uc0c9 \uae30\uc6b8\uae30\u00b7\ub9d0\ub05d \ub192\ub0ae\uc774\u00b7\ub9d0\ub05d \uae38\uc774\ub97c \ub9e4\ubc88 \ub2e4\ub974\uac8c \ubc14\uafd4 \uac00\uba70 \ub9d0\ud574 \ubcf4\uace0, \ud654\uc790 \uc778\uc2dd \ubaa8\ub378 3\uac1c(\ud569\uc131\uc5d0 \uc4f0\uc774\uc9c0 \uc54a\ub294 \ub3c5\ub9bd \ud310\uc815 \ubaa8\ub378 ECAPA \uc911\uc2ec)\uc640 \uc6d0\ubcf8\uc758 \ud2b9\uc9d5 \uc57d 100\uac00\uc9c0(\uc74c\uc0c9\u00b7\uc74c\ub192\uc774\u00b7\ub9d0\ub05d\u00b7\ub9ac\ub4ec\uacfc \ub9d0\ud22c\u00b7\uac15\uc138\u00b7\uc74c\uc9c8\u00b7\ubd84\uc704\uae30\u00b7\uc6b8\ub9bc\uacfc \ubc30\uacbd)\ub97c \uc6d0\ubcf8\uc774 \ud3c9\uc18c \ubcf4\uc774\ub294 \ubcc0\ud654 \ud3ed\uacfc \ube44\uad50\ud574 \uac00\uc7a5 \ub2ee\uc740 \ubc29\uc2dd\uc744 \ucc3e\uc2b5\ub2c8\ub2e4. \ud68c\ucc28\ub9c8\ub2e4 \uac00\uc7a5 \ub2ee\uc740 \ubaa9\uc18c\ub9ac\ub97c \uc0c8 \uc138\ub300\ub85c \uc800\uc7a5\ud558\uace0, \uc6d0\ubcf8\uacfc\uc758 \ucc28\uc774\ub97c \ub418\uba39\uc5ec(\uc7ac\ud559\uc2b5) \ub2e4\uc74c \uc138\ub300\ub294 \uadf8 \uc8fc\ubcc0\uc744 \ub354 \ucd18\ucd18\ud788 \ud0d0\uc0c9\ud569\ub2c8\ub2e4. \ub05d\uc73c\ub85c \uc6d0\ubcf8\uc758 \ub179\uc74c \ud658\uacbd(\uc6b8\ub9bc\u00b7\ub9c8\uc774\ud06c \uc0c9\uae54\u00b7\ubc30\uacbd \uc7a1\uc74c)\ub3c4 \ubd84\uc11d\ud574 \ub461\ub2c8\ub2e4. \ub9c8\uc9c0\ub9c9\uc5d0 \ud0d0\uc0c9\uc5d0 \uc4f0\uc9c0 \uc54a\uc740 \uc0c8 \ubb38\uc7a5\uc73c\ub85c \ub2e4\uc2dc \uac80\uc99d\ud574, \ubd84\uba85\ud788 \ub098\uc544\uc9c4 \uacbd\uc6b0\uc5d0\ub9cc \uc801\uc6a9\ud569\ub2c8\ub2e4(\uc544\ub2c8\uba74 \uae30\ubcf8\uac12 \uc720\uc9c0).",
                    style = MaterialTheme.typography.bodySmall,
                )
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Chips are matched to modes by their position in the list, so reordering
                    // modes changes which index the default of 1 picks.
                    AutoLearnModeChips(modes, modeState).invoke(this, L.p_2.wrap(currentComposer), 0)
                }
                // The description and the time estimate below are worked out again from the
                // selected mode on every recomposition.
                val m = modes[mode]
                Text(m.third, style = MaterialTheme.typography.bodyMedium)
                val cfg = m.second
                val rounds = cfg.rounds
                // The step count is generativePerRound times rounds plus 3. With a hypothetical 30
                // per round and 5 rounds, steps is 153.
                val steps = cfg.generativePerRound * rounds + 3
                // The three figures are steps times 50, 75 and 25, each divided by 60 using
                // integer division. For 153 steps they are 127, 191 and 63, since the remainders
                // are dropped.
                Text(
                    "\ud734\ub300\ud3f0\uc5d0\uc11c \ub300\ub7b5 ${steps * 50 / 60}~${steps * 75 / 60}" +
                            "\ubd84 \uac78\ub9b4 \uac83\uc73c\ub85c \uc608\uc0c1\ud569\ub2c8\ub2e4(4\ucf54\uc5b4 \uc11c\ubc84 \uc2e4\uce21 " +
                            "${steps * 25 / 60}" +
                            "\ubd84 \uae30\uc900). \ucda9\uc804 \uc911\uc5d0 \uc2e4\ud589\ud558\ub294 \uac83\uc744 \uad8c\uc7a5\ud569\ub2c8\ub2e4.",
                    style = MaterialTheme.typography.bodySmall,
                )
                HorizontalDivider()
                Text(
                    "\u203b \uc810\uc218\ub294 \uae30\uae30 \uc548\uc758 \uce21\uc815\uce58\uc774\uba70 \uc0ac\ub78c\uc774 \ub4e3\ub294 \ub290\ub08c\uacfc \uc644\uc804\ud788 \uac19\uc9c0\ub294 \uc54a\uc2b5\ub2c8\ub2e4.",
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        },
    )
}

/**
 * Collects training audio, either picked files or one microphone take, plus a name when creating a
 * new voice, and passes both to MainViewModel.startLearn. A null targetVoiceId means a new voice,
 * and otherwise the audio extends that voice.
 */
@Composable
private fun LearnDialog(
    model: MainViewModel,
    targetVoiceId: String?,
    onClose: () -> Unit,
) {
    val context = LocalContext.current
    // Starts from the saved consent flag. The checkbox below writes each change back to settings
    // at once, so consent carries over to later dialogs.
    var consent by remember { mutableStateOf(AppGraph.INSTANCE.settings.consentAccepted) }
    var name by remember { mutableStateOf("") }
    var files by remember { mutableStateOf<List<Uri>>(emptyList()) }
    // Holds the single kept take as samples with their sample rate. A newer take replaces it.
    var recorded by remember { mutableStateOf<Pair<FloatArray, Int>?>(null) }
    var recording by remember { mutableStateOf(false) }

    // Remembered so that the same recorder, and its seconds and level flows, survive
    // recompositions while the dialog is open.
    val recorder = remember { VoiceRecorder() }
    // A take still recording when the dialog leaves the screen (e.g. the activity is recreated)
    // is stopped, which releases the microphone.
    DisposableEffect(recorder) { onDispose { recorder.stop() } }
    val seconds by recorder.seconds.collectAsState()
    val level by recorder.level.collectAsState()
    val scope = rememberCoroutineScope()
    // When the id is not found, target is null and the dialog shows the new-voice title and name
    // field.
    val target = targetVoiceId?.let { AppGraph.INSTANCE.voices.get(it) }

    // Newly picked files are added to the earlier ones, and distinct drops a file picked twice. An
    // empty or cancelled pick leaves the list as it was.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { picked ->
        files = (files + picked).distinct()
    }

    // Records off the main thread; a take is kept only when it is longer than one second.
    fun startRecording() {
        // Set before the coroutine starts, so the UI switches to recording mode and blocks
        // dismissal right away.
        recording = true
        scope.launch {
            // record blocks until the take ends, so it runs on the IO dispatcher. The code after
            // it resumes in the composition scope, where it may set state.
            val pcm = withContext(Dispatchers.IO) { recorder.record() }
            // Cleared whether or not the take is kept, so the record button becomes usable again
            // even after a take that was too short.
            recording = false
            // The sample count is compared with the rate. At a hypothetical 16000 Hz, a take of
            // 16000 samples or fewer is dropped and any earlier take is kept.
            if (pcm.size > recorder.sampleRate) {
                recorded = pcm to recorder.sampleRate
            }
        }
    }

    // The launcher starts recording only when permission is granted. A denial leaves the dialog
    // unchanged.
    val micPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) startRecording()
    }

    AlertDialog(
        onDismissRequest = { if (!recording) onClose() },
        confirmButton = {
            TextButton(
                enabled = consent && !recording && (files.isNotEmpty() || recorded != null) &&
                        (targetVoiceId != null || name.isNotBlank()),
                onClick = {
                    model.startLearn(files, recorded, name, targetVoiceId)
                    onClose()
                },
            ) { Text("학습") }
        },
        dismissButton = {
            if (!recording) {
                // The cancel button is hidden while recording, for the same reason dismissal is
                // blocked.
                TextButton(onClick = onClose) { Text("취소") }
            }
        },
        title = { Text(if (target == null) "새 목소리" else "‘${target.name}’ 추가 학습") },
        text = {
            Column {
                if (target == null) {
                    OutlinedTextField(
                        value = name,
                        onValueChange = { name = it },
                        label = { Text("목소리 이름") },
                        singleLine = true,
                    )
                } else {
                    Text("새 음성을 기존 목소리에 추가해 더 자연스럽게 만듭니다.")
                }
                Spacer(Modifier.height(8.dp))
                OutlinedButton(onClick = { picker.launch("audio/*") }) { Text("＋ 기기에서 선택") }
                files.forEach { uri -> Text(uri.lastPathSegment ?: uri.toString(), fontSize = 12.sp) }
                Spacer(Modifier.height(8.dp))
                // This one button toggles recording. Pressing it during a take calls stop, and
                // otherwise it records right away or first asks for the microphone permission.
                Button(
                    onClick = {
                        if (recording) {
                            recorder.stop()
                        } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
                            PackageManager.PERMISSION_GRANTED
                        ) {
                            startRecording()
                        } else {
                            micPermission.launch(Manifest.permission.RECORD_AUDIO)
                        }
                    },
                ) { Text(if (recording) "● 녹음 중 (멈추려면 다시 누르세요)" else "● 녹음") }
                if (recording) {
                    // The recorder's level is passed as the progress value, so the bar works as a
                    // live input meter while recording.
                    LinearProgressIndicator(progress = { level }, modifier = Modifier.fillMaxWidth())
                    Text("%.1f초".format(seconds), fontSize = 12.sp)
                }
                recorded?.let { (pcm, rate) ->
                    Text("녹음 %.1f초".format(pcm.size.toDouble() / rate), fontSize = 12.sp)
                }
                Spacer(Modifier.height(8.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Each tick or untick is saved to settings immediately instead of when
                    // learning starts.
                    Checkbox(
                        checked = consent,
                        onCheckedChange = {
                            consent = it
                            AppGraph.INSTANCE.settings.setConsentAccepted(it)
                        },
                    )
                    Text("이 목소리는 제 목소리이거나, 복제할 권한을 가진 음성입니다.")
                }
            }
        },
    )
}

/**
 * Lists the stored segments of one voice. Tapping a row marks it selected and asks AppGraph.voices
 * to play a preview of that segment index.
 */
@Composable
private fun SegmentsDialog(
    model: MainViewModel,
    voiceId: String,
    playing: String?,
    onClose: () -> Unit,
) {
    // Looked up on every recomposition. A missing bank gives an empty list, so the dialog shows
    // only its title and close button.
    val bank = AppGraph.INSTANCE.voices.bank(voiceId)
    // Starts at 0, so the first row is drawn bold before anything is tapped.
    var selected by remember { mutableStateOf(0) }
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = { TextButton(onClick = onClose) { Text("닫기") } },
        title = { Text("세그멘트") },
        text = {
            LazyColumn {
                itemsIndexed(bank?.segments ?: emptyList()) { i, seg ->
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .clickable {
                                selected = i
                                // The preview is chosen by the row index, so it depends on
                                // bank.segments keeping the same order as the displayed list.
                                AppGraph.INSTANCE.voices.previewSegment(voiceId, i)
                            }
                            .padding(12.dp),
                    ) {
                        Column {
                            Text(
                                seg.text,
                                maxLines = 1,
                                fontWeight = if (selected == i) FontWeight.SemiBold else null,
                            )
                            // The median pitch is cut to a whole number, for example 187.9 is
                            // shown as 187 Hz.
                            Text("${seg.genderLabel()} · ${seg.f0Median.toInt()} Hz", fontSize = 11.sp)
                        }
                    }
                }
            }
        },
    )
}
