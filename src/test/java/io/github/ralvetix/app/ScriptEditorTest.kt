/*
 * Tests the script editor of the started app through the semantics of every window, since its
 * menus and dialogs open windows of their own. Each test begins with the pack downloaded from a
 * local ModelPackServer and the editor opened from the Synth tab, and ends by tearing the activity
 * down. The helpers gather nodes from all windows with the latest last, type by setting the
 * field's whole text and then its selection, and click the last clickable node holding a label
 * before letting several frames pass so menus and dialogs settle.
 */
package io.github.ralvetix.app

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import modelserver.ModelPackServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

/** The script editor (J7), opened from the Synth tab's edit button of the started app. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScriptEditorTest {
    private val server = ModelPackServer(File("stubs/modelpack"))
    private lateinit var app: ActivityController<MainActivity>

    @Before
    fun openEditor() {
        server.start()
        System.setProperty("ralvetix.modelBaseUrls", server.baseUrl())
        app = AppHost.start()
        AppHost.click(app, "모델 다운로드")
        AppHost.waitFor(app, "합성")
        AppHost.click(app, "글쓰기")
        // The editor counts as open once its done label is shown.
        AppHost.waitFor(app, "완료")
    }

    /** The app ends, so that no frame request of its editor reaches the next test. */
    @After
    fun stop() {
        // Lifecycle calls in the order pause, stop, destroy; the idle afterwards runs what the
        // teardown posted before the server goes away.
        app.pause().stop().destroy()
        AppHost.idle()
        server.stop()
    }

    private companion object {
        const val MORE = "\ub354\ubcf4\uae30"
        const val CLEAR_ALL = "\uc804\uccb4 \uc9c0\uc6b0\uae30"
    }

    @Test
    fun tagFromAGroupMenuWrapsTheSelection() {
        // Selection 0..2 covers the first two characters, which the chosen tag wraps.
        type("안녕하세요", 0, 2)
        AppHost.dump(app, "editor")
        click("속도")
        assertTrue("  선택한 부분에만 적용" in texts())
        // The menu item's label shows the name, three spaces and the tag; it must be gone after
        // the click, since the menu closes.
        click("빠르게   [속도:빠르게]")
        assertEquals("[속도:빠르게]안녕[/속도]하세요", script())
        assertFalse("빠르게   [속도:빠르게]" in texts())
        // Start 2 with no end gives a collapsed caret after both characters, so the pause tag is
        // inserted there instead of wrapping anything.
        type("안녕", 2)
        click("쉼")
        click("1초 쉬기   [쉼:1]")
        assertEquals("안녕[쉼:1]", script())
    }

    @Test
    fun readingWrapsTheSelectionAndResetGoesInAtTheCaret() {
        // 0..4 selects 'NASA', which becomes the key of an empty reading.
        type("NASA 발사", 0, 4)
        click("읽는법")
        assertEquals("{NASA|} 발사", script())
        // The caret is left after the '|' of the new reading, so the reset value goes inside the
        // braces.
        click("초기화")
        assertEquals("{NASA|[\uae30\ubcf8]} 발사", script())
    }

    @Test
    fun pastePutsTheClipboardTextAtTheCaret() {
        val clipboard = app.get().getSystemService(ClipboardManager::class.java)!!
        clipboard.setPrimaryClip(ClipData.newPlainText("", "붙인 글"))
        // Caret at 1, between the two characters, where the clipboard text is inserted.
        type("앞뒤", 1)
        click(MORE)
        click("붙여넣기")
        assertEquals("앞붙인 글뒤", script())
    }

    @Test
    fun openTxtLoadsThePickedFile() {
        // The file starts with a byte order mark, which the loaded script must not contain.
        val file = File.createTempFile("script", ".txt").apply { writeText("\uFEFF불러온 대본\n둘째 줄") }
        click(MORE)
        click("TXT \ud30c\uc77c \ubd88\ub7ec\uc624\uae30")
        val picker = shadowOf(app.get()).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // The picker is answered with a file URI rather than a content URI.
        shadowOf(app.get()).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        settle()
        assertEquals("불러온 대본\n둘째 줄", script())
    }

    @Test
    fun undoAndRedoStepThroughTheEdits() {
        type("가")
        // Each SetText is one undo step, so two undos go back to empty and two redos forward again
        // to the last text.
        type("가나")
        click("실행 취소")
        assertEquals("가", script())
        click("실행 취소")
        assertEquals("", script())
        click("다시 실행")
        click("다시 실행")
        assertEquals("가나", script())
    }

    @Test
    fun counterShowsTheLengthAgainstTheLimitAndDoneCloses() {
        type("12345")
        // The counter reads the length against a limit of 100,000 and ends with the estimate for 5
        // characters.
        assertTrue(texts().any { it.startsWith("5 / 100,000") && it.endsWith(estimateLabel(5)) })
        // This replaces the whole text, so the count becomes 1,234, shown with a grouping comma.
        type("x".repeat(1234))
        assertTrue(texts().any { it.startsWith("1,234 / 100,000") })
        click("완료")
        AppHost.waitFor(app, "합성")
        AppHost.click(app, "편집")
        AppHost.waitFor(app, "완료")
        // A back press closes the editor just as the done button did.
        app.get().onBackPressedDispatcher.onBackPressed()
        settle()
        assertFalse("완료" in texts())
    }

    @Test
    fun helpShowsTheTagsAndCloses() {
        click(MORE)
        click("태그 설명")
        assertTrue(texts().any { it.startsWith("\u2022 \uac10\uc815: [\uae30\uc068]") })
        click("닫기")
        assertFalse("닫기" in texts())
    }

    @Test
    fun clearAsksFirstAndCanBeUndone() {
        type("지울 글")
        click(MORE)
        click(CLEAR_ALL)
        // The first confirmation is cancelled, which keeps the text.
        click("\ucde8\uc18c")
        assertEquals("지울 글", script())
        click(MORE)
        click(CLEAR_ALL)
        click("\uc9c0\uc6b0\uae30")
        assertEquals("", script())
        // Clearing is undone like any other edit.
        click("실행 취소")
        assertEquals("지울 글", script())
    }

    @Test
    fun previewSpeaksTheParagraphAtTheCaretWithTheTagsBeforeIt() {
        AppGraph.INSTANCE.settings.lastVoiceId = voice()
        // Selection 0..3 is not empty, so the selection-preview label shows.
        type("[기쁨]첫 줄입니다.\n둘째 줄입니다.", 0, 3)
        assertTrue("선택 듣기" in texts())
        // Offset 15 lies past the newline at index 11, so the caret is in the second paragraph
        // while the [기쁨] tag stands before it in the first.
        type("[기쁨]첫 줄입니다.\n둘째 줄입니다.", 15)
        click("이 문단 듣기")
        // Waits through AppHost until the view model's preview is ready.
        val ready = AppHost.awaitPreview(ViewModelProvider(app.get())[MainViewModel::class.java])
        settle()
        assertTrue(ready.file.length() > 44)
        // Registered before the replay so the shadow player knows a 2000 ms duration for this
        // file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ready.file.path), ShadowMediaPlayer.MediaInfo(2000, 0))
        click("다시 듣기")
        assertEquals(ready.file.path, Player.INSTANCE.playing.value)
        assertTrue("정지" in texts())
    }

    @Test
    fun keyboardHidesFromItsButton() {
        val imm = app.get().getSystemService(InputMethodManager::class.java)!!
        type("글")
        // The keyboard is shown on the first window's root view so that hiding it can be checked.
        imm.showSoftInput(roots().first().view, 0)
        assertTrue(shadowOf(imm).isSoftInputVisible)
        click("\ud0a4\ubcf4\ub4dc \uc228\uae30\uae30")
        assertFalse(shadowOf(imm).isSoftInputVisible)
    }

    // ---- helpers: every window of the app (the editor, its menus and dialogs) ----

    private fun roots(): List<ViewRootForTest> {
        // WindowManagerGlobal's hidden mViews list, read by reflection, holds the root view of
        // every attached window in the order they were added.
        val views = Class.forName("android.view.WindowManagerGlobal").let { c ->
            val global = c.getMethod("getInstance").invoke(null)
            @Suppress("UNCHECKED_CAST")
            (c.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
        }
        val out = ArrayList<ViewRootForTest>()
        fun find(v: View) {
            // A Compose root ends the search on its branch, and other view groups are searched
            // child by child.
            if (v is ViewRootForTest) out.add(v) else if (v is ViewGroup) (0 until v.childCount).forEach { find(v.getChildAt(it)) }
        }
        views.forEach(::find)
        return out
    }

    private fun nodes(): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        // Children of a node that clears semantics are left out.
        fun walk(n: SemanticsNode) { out.add(n); if (!n.config.isClearingSemantics) n.children.forEach(::walk) }
        roots().forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    /**
     * Text and content description both count as labels, so icon buttons can be clicked by their
     * description.
     */
    private fun labels(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun texts(): List<String> = nodes().flatMap(::labels)

    private fun click(label: String) {
        fun has(n: SemanticsNode): Boolean = label in labels(n) || n.children.any(::has)
        // last() favours the latest window and, within one tree, the innermost clickable node
        // holding the label; no match throws.
        val node = nodes().last { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && has(n) }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** A quarter second of frames: menus and dialogs finish their animations. */
    private fun settle() = repeat(5) { AppHost.idle() }

    private fun voice(): String = AppHost.makeVoice("편집기 목소리")

    /**
     * The first node that accepts SetText is taken to be the script field.
     */
    private fun field(): SemanticsNode = nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }

    private fun script(): String = field().config[SemanticsProperties.EditableText].text

    /**
     * The defaults put a collapsed caret at the end of the text.
     */
    private fun type(text: String, start: Int = text.length, end: Int = start) {
        // The field's whole content is replaced, not appended to.
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle()
        field().config[SemanticsActions.SetSelection].action!!.invoke(start, end, false)
        settle()
    }
}
