/*
 * Drives the app's information tab in Robolectric through AppHost and the LibraryTest helpers,
 * checking temp-file cleanup, the licence list, the HQ decoder download and the crash report shown
 * on the next start. All tests share AppGraph.INSTANCE, so end() shuts the app after each one, and
 * the download test releases the engine and stops its local ModelPackServer in finally. Engine
 * fields are read by reflection, so the names decName and decS must match CbEngine's fields.
 */
package io.github.ralvetix.app

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import io.github.ralvetix.app.LibraryTest.Companion.clickWhere
import io.github.ralvetix.app.LibraryTest.Companion.dialogNodes
import io.github.ralvetix.app.LibraryTest.Companion.startAtTabs
import io.github.ralvetix.expressive.CbEngine
import modelserver.ModelPackServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AboutTest {
    @After
    fun end() = AppHost.end()

    @Test
    fun clearsTempFilesAndTogglesLicences() {
        // Two files of 300,000 and 200,000 bytes, one in the job cache and one in the app cache,
        // so the message must count 2 files and 500,000 bytes, shown as 0.5 MB.
        val chunk = File(AppGraph.INSTANCE.jobCacheDir, "xjob_1/c_00000.pcm").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(300_000)) }
        val preview = File(AppGraph.INSTANCE.app.cacheDir, "preview.wav").apply { writeBytes(ByteArray(200_000)) }
        val app = startAtTabs()
        AppHost.click(app, "정보")
        AppHost.click(app, "임시 파일 정리")
        AppHost.waitFor(app, "임시 파일 2개(0.5 MB)를 정리했습니다.")
        // The emptied job directory must be removed too, not just the chunk file in it.
        assertFalse(chunk.exists() || chunk.parentFile!!.exists() || preview.exists())
        AppHost.click(app, "오픈소스 라이선스 보기")
        assertTrue(AppHost.texts(app).any { it.startsWith("Jetpack Compose") })
    }

    @Test
    fun downloadsTheHqDecoderWhichTheEngineThenUses() {
        val server = ModelPackServer(File("stubs/modelpack")).apply { start() }
        // Set before the app starts, so model downloads come from the local stub server.
        System.setProperty("ralvetix.modelBaseUrls", server.baseUrl())
        try {
            val app = startAtTabs()
            val vm = ViewModelProvider(app.get())[MainViewModel::class.java]
            val voice = AppHost.makeVoice()
            // Every clip reports 1000 ms with no preparation delay, so preview playback can be
            // prepared under Robolectric.
            ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
            preview(vm, voice)
            AppGraph.INSTANCE.settings.setHighQualityDecoder(true) // as the Synth screen's HQ switch does
            // Turning the switch on is not enough while the HQ decoder is not installed; the
            // engine stays on the fast decoder.
            assertEquals(CbEngine.DECODER_FAST, decoderOf(AppGraph.INSTANCE.engine()))
            AppHost.click(app, "정보")
            AppHost.click(app, "내려받기")
            AppHost.waitFor(app, "설치됨: 합성 설정에서 HQ 디코더를 켤 수 있습니다.")
            val hq = AppGraph.INSTANCE.engine()
            assertEquals(CbEngine.DECODER_HQ, decoderOf(hq))
            // The same text again: no chunk of the first preview is left, so the HQ decoder renders it.
            preview(vm, voice)
            assertNotNull(CbEngine::class.java.getDeclaredField("decS").apply { isAccessible = true }.get(hq))
        } finally {
            AppGraph.INSTANCE.releaseEngine()
            server.stop()
        }
    }

    private fun preview(vm: MainViewModel, voice: String) {
        vm.preview("안녕하세요. 반갑습니다.", voice, AppGraph.INSTANCE.settings.delivery)
        AppHost.awaitPreview(vm)
    }

    /**
     * Reads the private decName field, compared against CbEngine's decoder constants.
     */
    private fun decoderOf(engine: CbEngine) =
        CbEngine::class.java.getDeclaredField("decName").apply { isAccessible = true }.get(engine)

    @Test
    fun keepsACrashAndShowsItOnTheNextStart() {
        // The app is shut down before the crash, so the report can only come from the following
        // start.
        startAtTabs().pause().stop().destroy()
        // join makes the uncaught exception finish before the app restarts.
        Thread { throw IllegalStateException("boom") }.apply { start(); join() }
        startAtTabs()
        val report = dialogNodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        assertTrue(report.any { it.contains("IllegalStateException: boom") })
        clickWhere(dialogNodes(), 0) { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "내용 복사" } == true }
        val clip = (AppGraph.INSTANCE.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertTrue(clip.getItemAt(0).text.contains("IllegalStateException: boom"))
        clickWhere(dialogNodes(), 0) { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "확인" } == true }
        // Confirming the dialog clears the stored report, so it is not shown again.
        assertNull(CrashReport.pending())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
