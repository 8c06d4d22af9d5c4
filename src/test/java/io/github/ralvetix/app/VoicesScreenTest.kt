/*
 * Drives the Voices tab of the started MainActivity under Robolectric: it clicks Compose semantics
 * nodes, then checks both the screen's text and the app's state in AppGraph. Before each test
 * serve() starts a local ModelPackServer and publishes its base URL in the ralvetix.modelBaseUrls
 * system property. openVoices then downloads the models and switches to the tab, and it must run
 * before any other helper. Clicks, typing and waits all go through nodes(), which puts the nodes
 * of showing dialogs ahead of the main screen's, and idle(), which pumps the looper and forces
 * layout. Jobs the UI asks SynthesisService for are built and run by runJob, which polls
 * AppGraph's job state until it ends.
 */
package io.github.ralvetix.app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaFormat
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import io.github.ralvetix.audio.AudioTools
import io.github.ralvetix.expressive.AutoTuner
import modelserver.ModelPackServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.util.Collections
import java.util.Random
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.PI
import kotlin.math.sin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The Voices tab's jobs (J12-J19), each from a click in the started app to its result. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VoicesScreenTest {
    /**
     * Serves the files under stubs/modelpack; it is started before each test and stopped after it.
     */
    private val server = ModelPackServer(File("stubs/modelpack"))
    /**
     * Assigned only in openVoices, so every helper that touches app needs openVoices to have run
     * first.
     */
    private lateinit var app: ActivityController<MainActivity>
    /**
     * A getter, not a stored value, so each use reads AppGraph.INSTANCE.voices afresh.
     */
    private val voices get() = AppGraph.INSTANCE.voices

    @Before
    fun serve() {
        server.start()
        System.setProperty("ralvetix.modelBaseUrls", server.baseUrl())
        // Decoded sources are 16-bit PCM tracks ("audio/raw") that this codec hands through.
        ShadowMediaCodec.addDecoder("audio/raw", ShadowMediaCodec.CodecConfig(32_768, 32_768) { i, o -> o.put(i) })
        // Every media file the player opens reports a length of 1000 ms and no preparation delay,
        // so playback can begin inside the test.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // AppGraph.INSTANCE outlives a single test, so job state left by an earlier test is
        // cleared before runJob and the state assertions read it.
        AppGraph.INSTANCE.jobs.reset()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun learnANewVoiceFromAPickedFile() {
        openVoices()
        // Eight seconds of quiet Gaussian noise at 24 kHz (192,000 samples, standard deviation
        // 0.001) from a fixed seed, so the job fails the same way on every run.
        val hiss = Random(5).let { r -> FloatArray(8 * 24_000) { (1e-3 * r.nextGaussian()).toFloat() } }
        learnFromFile("잡음 목소리", "hiss.wav", hiss)
        // The noise job must end as Failed, and its message must carry the app's no-speech text.
        assertTrue((runJob() as JobState.Failed).message.contains("음성 구간을 찾지 못했습니다."))
        // The ended job frees the button at once, without leaving the tab.
        learnFromFile("파일 목소리", "voice.wav", speech(8, 24_000))
        // nextStartedService hands out each started intent once, so this run takes the second
        // request, not the failed one.
        val done = runJob() as JobState.Done
        // single fails unless exactly one voice has this name, so the job made one voice and no
        // duplicate.
        val voice = voices.voices.value.single { it.name == "파일 목소리" }
        assertEquals(voice.id, done.voiceId)
        assertTrue(voice.segments > 0)
        // The name must also reach the list on screen, not only the store.
        waitFor("파일 목소리")
    }

    /**
     * Goes through the create dialog: the name, the toggle, the file source, then the answer to
     * the document picker and the start button; the job itself is left for runJob.
     */
    private fun learnFromFile(name: String, fileName: String, pcm: FloatArray) {
        click("목소리 만들기")
        setText("목소리 이름", name)
        click(toggle = true)
        click("음성 파일")
        val file = Uri.fromFile(File(app.get().cacheDir, fileName))
        // The track is registered before the picker result is delivered, so MediaExtractor already
        // finds it when the app opens the URI.
        addTrack(file, pcm, 24_000)
        // The click must have started a document-open intent; the test answers that same intent
        // with the file URI.
        val pick = shadowOf(app.get()).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)
        shadowOf(app.get()).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(file))
        // The dialog shows the file name once it has taken the pick, so the start button acts on a
        // chosen file.
        waitFor(fileName)
        click("학습 시작")
    }

    @Test
    fun extendAVoiceFromTheMicrophoneAfterThePermissionIsGranted() {
        openVoices()
        val id = seedVoice("내 목소리")
        // Segment count before training, compared after the job to show that the take added
        // segments.
        val before = voices.get(id)!!.segments
        // 44.1 kHz rather than the 24 kHz used elsewhere, so the check on wavRate shows that the
        // saved WAV keeps the microphone's rate.
        val rate = 44_100
        val take = speech(8, rate)
        // How many samples of the take the microphone source has handed out so far; the test
        // thread reads it to know when the take is used up.
        val fed = AtomicInteger()
        // The microphone: the take in tenth-second reads, then nothing until the take is stopped.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            // Each read continues from fed and scales floats to 16-bit by 32767, so 0.2 becomes
            // 6553; once fed reaches take.size, n is 0.
            override fun readInShortArray(buf: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                Thread.sleep(5)
                val from = fed.get()
                val n = minOf(size, take.size - from)
                for (i in 0 until n) buf[offset + i] = (take[from + i] * 32767).toInt().toShort()
                fed.addAndGet(n)
                return n
            }
        })
        click("추가 학습")
        waitFor("‘내 목소리’ 추가 학습")
        click(toggle = true)
        // This click must make the activity request the permission that is read back below.
        click("\ub179\uc74c")
        val asked = shadowOf(app.get()).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
        // The permission is granted in the shadow before the result is delivered, so a check made
        // in the result callback finds it held.
        shadowOf(app.get().application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        app.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Waits for the recording status to show, then for the source to hand out the whole take.
        waitFor { it.startsWith("녹음 중") }
        while (fed.get() < take.size) Thread.sleep(20)
        // 8 s at 44,100 samples per second is 352,800 samples, so the status must count up to
        // eight seconds.
        waitFor { it.startsWith("녹음 중 8초") }
        click("\ub179\uc74c \ub05d")
        waitFor("녹음 8.0초")
        // single fails on none or on several, so stopping wrote exactly one recording_ file into
        // the cache directory.
        val wav = app.get().cacheDir.listFiles { f -> f.name.startsWith("recording_") }!!.single()
        val (pcm, wavRate) = wav.inputStream().use { AudioTools.readWav(it) }
        assertEquals(rate, wavRate)
        // The saved WAV is registered as an extractor track, so the training job decodes it the
        // same way as a picked file.
        addTrack(Uri.fromFile(wav), pcm, wavRate)
        click("학습 시작")
        assertTrue(runJob() is JobState.Done)
        assertTrue(voices.get(id)!!.segments > before)

        // A take still recording when the activity goes (e.g. to be recreated) ends: the microphone is read no more.
        val reads = AtomicInteger()
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(buf: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                Thread.sleep(5)
                reads.incrementAndGet()
                return 0
            }
        })
        click("추가 학습")
        click("녹음")
        waitFor { it.startsWith("녹음 중") }
        AppHost.end()
        // Reads still in flight settle within 200 ms; the count taken then must not grow over the
        // next 200 ms, although each read takes only 5 ms.
        Thread.sleep(200)
        val seen = reads.get()
        Thread.sleep(200)
        assertEquals(seen, reads.get())
    }

    @Test
    fun autoLearnMakesGenerationsToUseAndPlay() {
        openVoices()
        val id = seedVoice("자동 목소리")
        click("자동 학습")
        click("\ube60\ub974\uac8c")
        click("시작")
        // The dialog's start only has to reach Preparing with the AUTOLEARN kind.
        assertEquals(TaskKind.AUTOLEARN, (AppGraph.INSTANCE.jobs.state.value as JobState.Preparing).kind)
        // QUICK still runs about ninety syntheses (four minutes on the stand-in models), so the
        // service runs the same request with the smallest config the tuner takes.
        AppGraph.INSTANCE.jobs.reset()
        // The request is started directly, skipping the dialog, with the tuner config passed in.
        SynthesisService.start(app.get(), TaskRequest.AutoLearn(id, "자동 목소리", AutoTuner.Config(1, 1, 1), "test"))
        // Synchronized because values are added from whichever thread sets the state: with
        // Dispatchers.Unconfined the collector runs in the emitting thread, so each value the flow
        // delivers is kept without waiting for a dispatcher.
        val seen = Collections.synchronizedList(ArrayList<JobState>())
        val watcher = CoroutineScope(Dispatchers.Unconfined).launch { AppGraph.INSTANCE.jobs.state.collect { seen += it } }
        val done = runJob() as JobState.Done
        // Cancelled once the job has ended, so the collector does not outlive the test.
        watcher.cancel()
        assertEquals(id, done.voiceId)
        // The job card's charts: scores per generation against the baseline, and the feature groups.
        assertTrue(seen.any { it is JobState.Running && it.scores.isNotEmpty() && !it.baseline.isNaN() && it.groups.isNotEmpty() })
        val info = voices.get(id)!!
        assertTrue(info.generations.isNotEmpty())
        // Generation buttons are labelled with the pair's first value plus a suffix; clicking the
        // first one selects index 0.
        val first = "${info.generations[0].first}세대"
        click(first)
        assertEquals(0, voices.get(id)!!.selectedGeneration)
        click("$first 듣기")
        // Generation audio is named generation_<voice id>_<index>.wav.
        assertTrue(playing()!!.endsWith("/generation_${id}_0.wav"))
        click("기본")
        // -1 means that no generation is selected.
        assertEquals(-1, voices.get(id)!!.selectedGeneration)
        AppHost.dump(app, "voices")
    }

    @Test
    fun listenToTheVoiceAndTestIt() {
        openVoices()
        val id = seedVoice("듣기 목소리")
        click("▶ 목소리 듣기")
        // Voice playback is reported as voice:<id>, not as a file path.
        assertEquals("voice:$id", playing())
        click("■ 멈춤")
        assertEquals(null, playing())
        click("들어보기")
        // The preview is made before it plays, so the test waits for the path instead of checking
        // it at once.
        waitFor { playing()?.endsWith("preview.wav") == true }
    }

    @Test
    fun segmentsPlayBecomeTheDefaultAndGo() {
        openVoices()
        // Thirty seconds so that ingest yields at least three segments: one deleted while not the
        // default, and one played afterwards.
        val id = seedVoice("구간 목소리", seconds = 30)
        val bank = voices.bank(id)!!
        val seg = bank.segments.first()
        assertTrue("three segments or more: ${bank.segments.size}", bank.segments.size >= 3)
        click("구간 보기")
        waitFor(seg.text)
        // Each row shows the gender label and the median F0 cut to whole Hz by toInt, e.g. 143.7
        // shows as 143 Hz.
        assertTrue("${seg.genderLabel()} · ${seg.f0Median.toInt()} Hz" in texts())
        click("재생")
        // Segment playback writes segment_<id>.wav into the cache directory and plays that path.
        assertEquals(File(app.get().cacheDir, "segment_${seg.id}.wav").path, playing())
        click("기본")
        // The default button stores the segment's id as the bank's prompt segment.
        assertEquals(seg.id, bank.tuning.promptSegment)
        // A segment that is not the default goes: the list is the bank's, and each row plays its own.
        val gone = bank.segments[1]
        // index 1 picks the second row's delete button.
        click("삭제", index = 1)
        assertTrue(bank.segments.none { it.id == gone.id })
        // Every text on screen from unmerged nodes; only rows whose text starts with the "test · "
        // prefix are kept, and their order must match the bank.
        val rows = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertEquals(bank.segments.map { it.text }, rows.filter { it.startsWith("test · ") })
        // Playing the last row after a deletion shows that play buttons still map to their own
        // rows.
        click("재생", index = bank.segments.lastIndex)
        assertEquals(File(app.get().cacheDir, "segment_${bank.segments.last().id}.wav").path, playing())
        // With no index this deletes the first row, which is the default segment, so the prompt
        // segment is cleared too.
        click("삭제")
        assertTrue(bank.segments.none { it.id == seg.id })
        assertEquals(null, bank.tuning.promptSegment)
        assertTrue(seg.text !in texts())
    }

    @Test
    fun renameToThirtyCharactersThenDelete() {
        openVoices()
        val id = seedVoice("옛 이름")
        click("\uc774\ub984 \ubcc0\uacbd")
        val long = "새".repeat(40)
        // A null label types into the first text field found.
        setText(null, long)
        click("저장")
        // Names are cut to 30 characters: 40 are typed and 30 are kept.
        assertEquals("새".repeat(30), voices.get(id)!!.name)
        waitFor("새".repeat(30))
        click("\uc0ad\uc81c")
        // A confirmation dialog must show first; the delete clicked next is its button, because
        // nodes() lists dialog nodes ahead of the screen's.
        waitFor("목소리 삭제")
        click("삭제")
        assertEquals(null, voices.get(id))
        waitFor { it.startsWith("\uc544\uc9c1 \ub4f1\ub85d\ub41c") }
    }

    // ---- the app as a user starts it, and what its screen and dialogs show ----

    private fun openVoices() {
        // Starts the activity, downloads the models from the local server and waits for the
        // synthesis screen before switching tabs.
        app = AppHost.start()
        AppHost.click(app, "모델 다운로드")
        AppHost.waitFor(app, "합성")
        // The tab (the Synth screen also shows the word, on its voice picker).
        nodes().first { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab && "목소리" in labels(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Waits for the tab's create button so that later clicks find it.
        waitFor("목소리 만들기")
    }

    /** The screen's nodes, then those of each open dialog (a window of its own), dialogs first. */
    private fun nodes(): List<SemanticsNode> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().flatMap { d ->
            composeRoot(d.window!!.decorView)?.let { walk(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
        } + AppHost.nodes(app)

    /**
     * Depth-first search for the first view that is a Compose test root, or null; a dialog holds
     * its own root inside its decor view.
     */
    private fun composeRoot(v: View): ViewRootForTest? =
        v as? ViewRootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    /**
     * Pre-order: each node comes before its children.
     */
    private fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { walk(it) }

    /**
     * Labels include the texts and content descriptions of all descendants, so a button matches by
     * the text of the Text inside it.
     */
    private fun labels(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + n.children.flatMap { labels(it) }

    /**
     * Duplicates stay, one for each node whose subtree holds the text.
     */
    private fun texts() = nodes().flatMap { labels(it) }

    /** Runs the main looper, then lays out every window, so lazy items are composed. */
    private fun idle() {
        AppHost.idle()
        // Laying out the dialogs and the main window between two looper passes lets work posted
        // during layout run as well.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { composeRoot(it.window!!.decorView) }
            .plus(composeRoot(app.get().window.decorView)!!).forEach { it.measureAndLayoutForTest() }
        AppHost.idle()
    }

    private fun waitFor(text: String) = waitFor { it == text }

    /**
     * Polls every 20 ms and lays out again each time; if nothing matches within the limit, 60 s by
     * default, it fails and lists the distinct texts then on screen.
     */
    private fun waitFor(seconds: Int = 60, shown: (String) -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            idle()
            if (texts().any(shown)) return
            check(System.currentTimeMillis() < end) { "never showed: ${texts().distinct()}" }
            Thread.sleep(20)
        }
    }

    /**
     * What the app's Player reports as playing, or null when nothing plays.
     */
    private fun playing(): String? = Player.INSTANCE.playing.value

    /** A voice made the app's way (VoiceBank.ingest) from [seconds] of speech-like tone. */
    private fun seedVoice(name: String, seconds: Int = 8): String {
        val id = voices.create(name)
        // Ingests straight into the bank with the app's engine, skipping the UI, at 24 kHz with
        // the source tag test.
        voices.bank(id)!!.ingest(AppGraph.INSTANCE.engine(), speech(seconds, 24_000), 24_000, "test")
        // Refreshes the voice list from the store before waiting for the name on screen.
        voices.refresh()
        waitFor(name)
        return id
    }

    /** Clicks the [index]-th clickable node labelled [text] (or the first toggle, e.g. the consent box). */
    private fun click(text: String? = null, toggle: Boolean = false, index: Int = 0) {
        idle()
        // Only nodes with an OnClick action count; with toggle set the label is ignored and any
        // toggleable node matches; an index past the matches throws.
        val node = nodes().filter { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                (if (toggle) n.config.getOrNull(SemanticsProperties.ToggleableState) != null else text in labels(n))
        }[index]
        // Calls the action directly, with no touch events or hit testing.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Types into the text field labelled [label] (or the first one). */
    private fun setText(label: String?, value: String) {
        idle()
        // first throws when no text field matches.
        nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null && (label == null || label in labels(it)) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }

    /** Runs the service that SynthesisService.start asked for, as the system would, to the job's end. */
    private fun runJob(seconds: Int = 300): JobState {
        // The intent the app asked to start is taken from the shadow, and the service is built
        // from it and given onCreate then onStartCommand.
        val started = shadowOf(app.get().application).nextStartedService
        Robolectric.buildService(SynthesisService::class.java, started).create().startCommand(0, 1)
        val end = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            val s = AppGraph.INSTANCE.jobs.state.value
            // Any of the three ending states returns after a final idle, so the screen shows the
            // result; other states are polled every 50 ms up to the limit, 300 s by default.
            if (s is JobState.Done || s is JobState.Failed || s is JobState.Cancelled) return s.also { idle() }
            check(System.currentTimeMillis() < end) { "job never ended: $s" }
            Thread.sleep(50)
            idle()
        }
    }

    // ---- sources: speech-like tone, as a decodable track and as microphone input ----

    /** Syllable-like harmonic tone between silences, [seconds] long at 24 kHz. */
    private fun speech(seconds: Int, rate: Int): FloatArray {
        // Fixed seed 3, so calls with the same arguments return the same samples.
        val noise = Random(3)
        return FloatArray(seconds * rate) { i ->
            val t = i / rate.toDouble()
            // Voiced only from 0.5 s to 0.5 s before the end, and only in the first three quarters
            // of each quarter second: at t=1.1, 4.4 % 1 = 0.4 is voiced; at t=1.2, 0.8 is silent.
            val inSyllable = t in 0.5..seconds - 0.5 && (t * 4) % 1.0 < 0.75
            // Six harmonics at 1/h amplitude over a pitch that glides between 120 and 160 Hz with
            // a 2 s period.
            val tone = (1..6).sumOf { h -> sin(2 * PI * h * (140 + 20 * sin(2 * PI * 0.5 * t)) * t) / h }
            (if (inSyllable) 0.2 * tone else 0.0).toFloat() + 1e-4f * noise.nextGaussian().toFloat()
        }
    }

    /** What MediaExtractor finds at [uri]: one 16-bit PCM track. */
    private fun addTrack(uri: Uri, pcm: FloatArray, rate: Int) {
        // Two bytes per sample in native order, matching the 16-bit audio/raw format that the
        // codec set up in serve() passes through.
        val bytes = java.nio.ByteBuffer.allocate(pcm.size * 2).order(java.nio.ByteOrder.nativeOrder())
        AudioTools.toPcm16(pcm).forEach { bytes.putShort(it) }
        // One mono track at the given rate, found by MediaExtractor under this URI.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(app.get(), uri), MediaFormat.createAudioFormat("audio/raw", rate, 1), bytes.array())
    }
}
