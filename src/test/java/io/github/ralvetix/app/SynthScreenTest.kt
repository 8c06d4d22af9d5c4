/*
 * Exercises the Synth tab of the started app: choosing a voice and sending the MP3 request,
 * loading and pasting the script, the pronunciation dictionary, delivery settings and the preview.
 * Each test first downloads the pack from a local ModelPackServer and ends by resetting the jobs
 * and tearing the activity down. The helpers gather semantics nodes from every window through
 * WindowManagerGlobal, so dialogs and menus count, and act on the latest clickable node whose
 * subtree holds a text. Results are read back from AppGraph's settings, the view model, the player
 * and the service's pending request.
 */
package io.github.ralvetix.app

import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModelProvider
import io.github.ralvetix.audio.Dsp
import io.github.ralvetix.expressive.Emotion
import io.github.ralvetix.expressive.Markup
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import modelserver.ModelPackServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The Synth tab's jobs, each from the started app after the gate has downloaded the stand-in pack. */
@RunWith(RobolectricTestRunner::class)
class SynthScreenTest {
    private val server = ModelPackServer(File("stubs/modelpack"))
    private lateinit var app: ActivityController<MainActivity>
    private val settings get() = AppGraph.INSTANCE.settings
    /**
     * Fetched anew on each use, from the activity alive at that moment.
     */
    private val vm get() = ViewModelProvider(app.get())[MainViewModel::class.java]

    @Before
    fun startApp() {
        server.start()
        System.setProperty("ralvetix.modelBaseUrls", server.baseUrl())
        app = AppHost.start()
        AppHost.click(app, "모델 다운로드")
        AppHost.waitFor(app, "합성")
    }

    /**
     * The app ends with the test: a focused field's cursor or the job card's endless bar would
     * otherwise keep asking the shared UI dispatcher for frames that the next test never gives.
     */
    @After
    fun stop() {
        // The job state lives in AppGraph.INSTANCE and outlasts the activity, so it is reset
        // before teardown.
        AppGraph.INSTANCE.jobs.reset()
        app.pause().stop().destroy()
        AppHost.idle()
        server.stop()
    }

    @Test
    fun voiceIsPickedAndGoesWithTheTitleIntoTheMp3Request() {
        val id = voice()
        // Clicking the placeholder opens the voice picker, where the voice is then chosen by the
        // start of its label.
        click("목소리를 먼저 만들어 주세요")
        click("시험 목소리 · ", prefix = true)
        assertEquals(id, settings.lastVoiceId)
        assertTrue(texts().any { it.startsWith("시험 목소리 · ") && it.endsWith("초 학습") })
        // The title field is the clickable node holding its label, and SetText fills it.
        node("제목 (파일 이름, 선택)").config[SemanticsActions.SetText].action!!(AnnotatedString("인사말"))
        // The script is written in the editor, and the title is still there when it closes.
        click("글쓰기")
        // The first node that accepts text is the editor's field.
        nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString("[기쁨]안녕하세요."))
        click("완료")
        click("MP3 만들기")
        // The service itself is not run here; the request it was handed sits in its private static
        // pending AtomicReference, read by reflection.
        val request = SynthesisService::class.java.getDeclaredField("pending").apply { isAccessible = true }
            .get(null).let { (it as AtomicReference<*>).get() as TaskRequest.Synthesis }
        assertEquals(listOf(id, "인사말", "[기쁨]안녕하세요.", settings.bitrate),
            listOf(request.voiceId, request.title, request.text, request.bitrate))
        assertTrue(texts().any { it.endsWith(": 시작하는 중…") })
        click("시험 목소리 · ", prefix = true)
        click("목소리 관리")
        // The manage entry switches tabs: some selected node must hold '목소리' in its subtree.
        assertTrue(nodes().any { it.config.getOrNull(SemanticsProperties.Selected) == true && "목소리" in texts(it) })
    }

    @Test
    fun scriptComesFromTxtAndClipboardAndIsClearedOnlyAfterConfirmation() {
        val uri = Uri.parse("content://test/script.txt")
        shadowOf(app.get().contentResolver).registerInputStream(uri, "첫 줄\n둘째 줄".byteInputStream())
        // The loader reads the stream registered for this URI.
        pick("TXT 열기", uri)
        assertEquals("첫 줄\n둘째 줄", vm.script.text)
        val clipboard = app.get().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("", " 끝"))
        // The clipboard text lands after the loaded script.
        click("붙여넣기")
        assertEquals("첫 줄\n둘째 줄 끝", vm.script.text)
        click("지우기")
        click("취소")
        assertEquals("첫 줄\n둘째 줄 끝", vm.script.text)
        click("지우기")
        // The second click hits the confirmation dialog's button, because node() takes the latest
        // window's match.
        click("지우기")
        assertEquals("", vm.script.text)
        // The dialog's title text is gone once the dialog has closed.
        assertTrue("대본 지우기" !in texts())
    }

    @Test
    fun dictionaryIsSavedAndReadsTheWords() {
        click("말투 설정")
        click("발음 사전…")
        // The last text field is the dialog's, since its window is the latest.
        setDictionary("GPT=지피티\n1등=일등")
        click("저장")
        assertEquals("GPT=지피티\n1등=일등", settings.dictionaryText)
        // The saved lines become the dictionary that Markup.applyReadings uses, each key=value
        // line replacing the key with its value.
        assertEquals("지피티가 일등", Markup.applyReadings("GPT가 1등", settings.dictionary))
        click("발음 사전…")
        assertTrue("GPT=지피티\n1등=일등" in texts())
        setDictionary("")
        click("취소")
        // Cancelling keeps the saved text even though the field was emptied.
        assertEquals("GPT=지피티\n1등=일등", settings.dictionaryText)
    }

    @Test
    fun deliverySettingsAreSavedAndResetToDefaults() {
        click("말투 설정")
        for (chip in listOf("기쁨", "방", "전화", "밝게", "빗소리", "128kbps", "최대")) click(chip)
        // The first slider after the '속도' label is set to 1.25.
        after("속도", SemanticsActions.SetProgress).config[SemanticsActions.SetProgress].action!!(1.25f)
        after("마스터링", SemanticsActions.OnClick).config[SemanticsActions.OnClick].action!!()
        after("고음질 디코더", SemanticsActions.OnClick).config[SemanticsActions.OnClick].action!!()
        AppHost.idle()
        // The chips and the slider go into delivery, while bitrate, performance mode and decoder
        // are separate settings.
        assertEquals(DeliverySettings(emotion = Emotion.HAPPY, room = Dsp.Room.ROOM, state = Dsp.State.PHONE, tone = Dsp.Tone.BRIGHT,
            background = "빗소리", tempo = 1.25f, mastering = true), settings.delivery)
        assertEquals(listOf(128, PerformanceMode.MAX, true), listOf(settings.bitrate, settings.performanceMode, settings.highQualityDecoder))
        // Picking a music file sets the background to '파일' instead of the chosen rain sound.
        pick("음악/파일…", Uri.parse("content://test/music.mp3"))
        assertEquals("파일", settings.delivery.background)
        click("기본값으로")
        // Only the delivery settings are checked after the reset.
        assertEquals(DeliverySettings(), settings.delivery)
    }

    @Test
    fun previewIsMadeWithTheVoiceAndPlayed() {
        vm.updateScript(TextFieldValue("안녕하세요. 반갑습니다."))
        AppHost.idle()
        click("미리듣기")
        // Without a voice, the preview fails with this message.
        AppHost.waitFor(app, "미리듣기 오류: 목소리를 먼저 만들어 주세요")
        voice()
        click("목소리를 먼저 만들어 주세요")
        click("시험 목소리 · ", prefix = true)
        // The view model's own application: AndroidViewModelFactory keeps the first one for the whole run.
        val wav = File(vm.getApplication<Application>().cacheDir, "preview.wav").path
        // The shadow player needs media info for this path before it can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wav), ShadowMediaPlayer.MediaInfo(1000, 0))
        click("미리듣기")
        waitFor { texts().any { it.startsWith("미리듣기 준비됨") } }
        assertEquals(wav, Player.INSTANCE.playing.value)
        // The first clickable node after the ready text is pressed, and the null that follows
        // shows that it stops playback.
        nodes().dropWhile { own(it).none { t -> t.startsWith("미리듣기 준비됨") } }
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
        AppHost.idle()
        assertNull(Player.INSTANCE.playing.value)
    }

    /**
     * Idles after the voice is made so the UI catches up.
     */
    private fun voice(): String = AppHost.makeVoice().also { AppHost.idle() }

    private fun setDictionary(text: String) {
        // The last field is the dialog's.
        nodes().last { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        AppHost.idle()
    }

    /** Clicks [text] and answers the document picker that it opens with [uri]. */
    private fun pick(text: String, uri: Uri) {
        click(text)
        val shadow = shadowOf(app.get())
        // Robolectric does not run the picker, so its started intent is popped and answered
        // directly.
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
        AppHost.idle()
    }

    private fun waitFor(done: () -> Boolean) {
        // Polls for up to 60 s, 20 ms apart, idling the UI each round; on timeout the message
        // lists every text.
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out: ${texts()}" }
            Thread.sleep(20)
            AppHost.idle()
        }
    }

    // Dialogs and menus are windows of their own: the semantics of every window, the latest last.
    private fun nodes(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        fun roots(v: View): List<ViewRootForTest> = if (v is ViewRootForTest) listOf(v)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        // Subtrees of nodes that clear semantics are skipped.
        fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + if (n.config.isClearingSemantics) emptyList() else n.children.flatMap(::walk)
        return views.filterIsInstance<View>().flatMap(::roots).flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /**
     * A node's own text is its Text plus its EditableText, without content description.
     */
    private fun own(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText))).map { it.text }

    /**
     * The text of the node and of its whole subtree.
     */
    private fun texts(n: SemanticsNode): List<String> = own(n) + n.children.flatMap { texts(it) }

    private fun texts() = nodes().flatMap(::own)

    /** The latest clickable node that holds [text]. */
    private fun node(text: String, prefix: Boolean = false): SemanticsNode = nodes().last { n ->
        n.config.getOrNull(SemanticsActions.OnClick) != null && texts(n).any { if (prefix) it.startsWith(text) else it == text }
    }

    private fun click(text: String, prefix: Boolean = false) {
        node(text, prefix).config[SemanticsActions.OnClick].action!!()
        AppHost.idle()
    }

    /** The first node after the label [text] that offers [action] (the label's slider or switch). */
    private fun after(text: String, action: androidx.compose.ui.semantics.SemanticsPropertyKey<*>): SemanticsNode =
        nodes().dropWhile { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } != true }
            .first { it.config.getOrNull(action) != null }
}
