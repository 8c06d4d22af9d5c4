/*
 * Starts the whole app under Robolectric with native graphics and checks that the download gate
 * fetches the pack from a local ModelPackServer and then shows the tabs, also after a failed first
 * try. The server is started before and stopped after each test, and its address goes into the
 * ralvetix.modelBaseUrls property before the app starts.
 */
package io.github.ralvetix.app

import io.github.ralvetix.expressive.CbEngine
import modelserver.ModelPackServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Also the README's start command: it leaves target/screens/{gate,tabs}.{txt,png}. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    private val server = ModelPackServer(File("stubs/modelpack"))

    @Before
    fun serve() {
        server.start()
        // Two base URLs separated by '|', with the local server's given last; this is set in
        // @Before, so before either test starts the app.
        System.setProperty("ralvetix.modelBaseUrls", "http://127.0.0.1:9/down|" + server.baseUrl())
    }

    @After
    fun stop() = server.stop()

    @Test
    fun gateDownloadsThePackThenShowsTheTabs() {
        val app = AppHost.start()
        AppHost.dump(app, "gate")
        AppHost.click(app, "모델 다운로드")
        AppHost.waitFor(app, "합성")
        AppHost.dump(app, "tabs")
        for (tab in listOf("목소리", "보관함", "정보")) assertTrue(tab in AppHost.texts(app))
        // Opening an engine on the downloaded model folder and closing it at once fails the test
        // if the constructor throws on those files.
        CbEngine(AppGraph.INSTANCE.models.modelDir, 1, CbEngine.DECODER_FAST).close()
    }

    @Test
    fun failedDownloadOffersRetry() {
        // The first download fails; only after the retry label appears does the server serve
        // again, so the second click must reach the tabs.
        server.setFailing(true)
        val app = AppHost.start()
        AppHost.click(app, "모델 다운로드")
        AppHost.waitFor(app, "다시 시도")
        server.setFailing(false)
        AppHost.click(app, "다시 시도")
        AppHost.waitFor(app, "합성")
    }
}
