/*
 * The activity's one view model: the script being written (kept as the settings draft, with undo
 * and redo) and the short previews that the Synth screen, the editor and the voice cards ask for.
 */
package io.github.ralvetix.app

import android.app.Application
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import io.github.ralvetix.audio.AudioTools
import io.github.ralvetix.audio.Resampler
import io.github.ralvetix.expressive.ExpressiveJob
import io.github.ralvetix.expressive.VoiceBank
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModel(app: Application) : AndroidViewModel(app) {
    sealed class PreviewState {
        object Idle : PreviewState()
        data class Working(val message: String) : PreviewState()
        data class Ready(val file: File, val rtf: Double) : PreviewState()
        data class Error(val message: String) : PreviewState()
    }

    var script by mutableStateOf(TextFieldValue(AppGraph.INSTANCE.settings.draftText))
        private set
    private val undoStack = mutableStateListOf<TextFieldValue>()
    private val redoStack = mutableStateListOf<TextFieldValue>()
    val canUndo: Boolean get() = undoStack.isNotEmpty()
    val canRedo: Boolean get() = redoStack.isNotEmpty()

    private val _preview = MutableStateFlow<PreviewState>(PreviewState.Idle)
    val preview: StateFlow<PreviewState> = _preview

    /** A change of text is one undo step and is saved as the draft; a caret move is neither. */
    fun updateScript(value: TextFieldValue) {
        if (value.text != script.text) {
            undoStack.add(script)
            if (undoStack.size > UNDO_LIMIT) undoStack.removeAt(0)
            redoStack.clear()
            AppGraph.INSTANCE.settings.draftText = value.text
        }
        script = value
    }

    fun undo() {
        if (undoStack.isEmpty()) return
        redoStack.add(script)
        restore(undoStack.removeAt(undoStack.lastIndex))
    }

    fun redo() {
        if (redoStack.isEmpty()) return
        undoStack.add(script)
        restore(redoStack.removeAt(redoStack.lastIndex))
    }

    private fun restore(value: TextFieldValue) {
        script = value
        AppGraph.INSTANCE.settings.draftText = value.text
    }

    /**
     * Speaks at most [limit] characters of [text], cut after the last sentence end within it,
     * with the voice and delivery given, writes the preview WAV and plays it.
     */
    internal fun preview(text: String, voiceId: String?, delivery: DeliverySettings, limit: Int = 300) {
        if (_preview.value is PreviewState.Working) return
        val bank = voiceId?.let { AppGraph.INSTANCE.voices.bank(it) }
        if (bank == null || bank.segments.isEmpty()) {
            _preview.value = PreviewState.Error("목소리를 먼저 만들어 주세요")
            return
        }
        val cut = if (text.length <= limit) text else SENTENCE_END.findAll(text.take(limit))
            .map(::matchEndOffset).lastOrNull()?.let { text.take(it) } ?: text.take(limit)
        Player.INSTANCE.stop()
        _preview.value = PreviewState.Working("미리듣기 만드는 중…")
        val context = getApplication<Application>()
        viewModelScope.launch {
            val state = withContext(Dispatchers.Default) {
                try {
                    val started = System.nanoTime()
                    val job = ExpressiveJob(AppGraph.INSTANCE.engine(), bank, File(context.cacheDir, "preview_jobs"),
                        cut.trim(), jobOptions(delivery, AppGraph.INSTANCE.settings.dictionary))
                    job.render()
                    val mix = File(context.cacheDir, "preview_mix.wav")
                    job.assembleWav(mix)
                    job.deleteCache() // as the MP3 job does, so the next preview renders with the decoder now on
                    val (samples, rate) = mix.inputStream().use { AudioTools.readWav(it) }
                    mix.delete()
                    val file = Sharing.INSTANCE.writePreview(context, Resampler.resample(samples, rate, PREVIEW_RATE))
                    val seconds = samples.size / rate.toDouble()
                    PreviewState.Ready(file, (System.nanoTime() - started) / 1e9 / seconds.coerceAtLeast(1e-3))
                } catch (e: Exception) {
                    PreviewState.Error(e.message ?: e.toString())
                }
            }
            _preview.value = state
            if (state is PreviewState.Ready) Player.INSTANCE.toggle(state.file)
        }
    }

    /** Speaks the first sentence of the recording script in that voice. */
    fun testVoice(id: String) {
        preview(MediaKt.RECORDING_SCRIPT.trim().lineSequence().first(), id, AppGraph.INSTANCE.settings.delivery)
    }

    companion object {
        private const val UNDO_LIMIT = 200
        private const val PREVIEW_RATE = 22050
        private val SENTENCE_END = Regex("[.!?…。]+[\"'”’)]*\\s*")

        @JvmStatic
        fun matchEndOffset(match: MatchResult): Int = match.range.last + 1
    }

    // ---- The Voices screen: a voice's own sample, auto-learn generations, learning ----

    /** Plays the voice's own sample (its default segment, else its best one); Player.playing is "voice:<id>" meanwhile. */
    fun playVoice(voice: VoiceInfo) {
        val bank = AppGraph.INSTANCE.voices.bank(voice.id) ?: return
        if (bank.segments.isEmpty()) return
        val seg = bank.tuning.promptSegment?.let { id -> bank.segments.find { it.id == id } } ?: bank.bestSegment()
        val file = File(getApplication<Application>().cacheDir, "voice_${voice.id}.wav")
        AudioTools.writeWav(file, bank.segmentAudio(seg), VoiceBank.SR)
        Player.INSTANCE.toggle(file, "voice:${voice.id}")
    }

    /** Makes synthesis use auto-learn generation [index] of the voice, or its base tuning for -1. */
    fun useGeneration(voiceId: String, index: Int) {
        val bank = AppGraph.INSTANCE.voices.bank(voiceId) ?: return
        bank.useGeneration(index)
        AppGraph.INSTANCE.voices.refresh()
    }

    /** Plays the sample that auto-learn kept for generation [index], or stops it. */
    fun playGeneration(voiceId: String, index: Int) {
        val bank = AppGraph.INSTANCE.voices.bank(voiceId) ?: return
        val audio = bank.generations.getOrNull(index)?.let { bank.generationAudio(it) } ?: return
        val file = File(getApplication<Application>().cacheDir, "generation_${voiceId}_$index.wav")
        AudioTools.writeWav(file, audio, VoiceBank.SR)
        Player.INSTANCE.toggle(file)
    }

    /** Learns from picked files and a recorded take (samples, rate); a null id makes a new voice named [name]. */
    fun startLearn(files: List<Uri>, recorded: Pair<FloatArray, Int>?, name: String, targetVoiceId: String?) =
        learnInService(targetVoiceId, name, files, recorded)

    /** Learns from picked files and a take saved as a file; a blank id makes a new voice named [name]. */
    fun learn(voiceId: String, name: String, uris: List<Uri>, recordedUri: Uri?) =
        learnInService(voiceId.ifBlank { null }, name, uris + listOfNotNull(recordedUri), null)

    /** Starts TaskRequest.Learn in SynthesisService, first making the voice when there is no id. */
    private fun learnInService(voiceId: String?, name: String, uris: List<Uri>, recording: Pair<FloatArray, Int>?) {
        val voices = AppGraph.INSTANCE.voices
        if (AppGraph.INSTANCE.jobs.isBusy()) return
        val id = voiceId ?: voices.create(name)
        // Voices left empty by an earlier learn that kept nothing go; the one learned now stays.
        voices.pruneEmpty(id)
        SynthesisService.start(getApplication(), TaskRequest.Learn(id, voices.get(id)?.name ?: name, uris, recording))
    }
}

/** The job options that a delivery gives, as the preview and the MP3 job use them. */
internal fun jobOptions(delivery: DeliverySettings, dictionary: Map<String, String>, background: FloatArray? = null) =
    ExpressiveJob.Options(
        base = delivery.style(), autoEmotion = delivery.autoEmotion, emotionRouting = delivery.emotionRouting,
        dictionary = dictionary, pauseScale = delivery.pauseScale, background = background,
        backgroundDb = delivery.backgroundDb.toDouble(), mastering = delivery.mastering, useTuning = delivery.useTuning,
        pipelined = AppGraph.INSTANCE.pipelined(), recreateEnvironment = delivery.recreateEnv,
    )
