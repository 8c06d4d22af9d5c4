/*
 * Runs the MP3 job end to end: a request started from the Synth screen or through
 * SynthesisService.start is run on a service built by hand, while the test polls AppGraph's job
 * state until it ends. Before each test the files of stubs/modelpack are copied into the model
 * folder and the model state is re-read, so no download is needed. One test decodes the resulting
 * MP3 and checks the notification; the other cancels after the first chunk and checks that the
 * same text then resumes past it.
 */
package io.github.ralvetix.app

import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import de.sciss.jump3r.lowlevel.LameDecoder
import java.io.File
import java.nio.ByteBuffer
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/** The MP3 job as the screens start it: SynthesisService.start with a TaskRequest.Synthesis. */
@RunWith(RobolectricTestRunner::class)
class SynthesisServiceTest {
    private val app: Context = ApplicationProvider.getApplicationContext()
    private val jobs get() = AppGraph.INSTANCE.jobs.state

    @Before
    fun installPackAndVoice() {
        val models = AppGraph.INSTANCE.models
        // Copies every file in the folder, not only the engine's list.
        File("stubs/modelpack").listFiles()!!.forEach { it.copyTo(File(models.modelDir, it.name), true) }
        models.state.value = models.stateOnDisk()
    }

    private fun voice(): String = AppHost.makeVoice()

    /**
     * Bitrate 64 and background '빗소리', with a fixed title.
     */
    private fun request(voiceId: String, text: String = TEXT) =
        TaskRequest.Synthesis(text, "인사", voiceId, DeliverySettings(background = "빗소리"), 64, null, emptyMap())

    /** Runs the service that start() (or cancel()) asked for, as the system would. */
    private fun startedService(): Intent = shadowOf(app as android.app.Application).nextStartedService

    /**
     * Polls every 20 ms for up to 120 s until the state is Done, Failed or Cancelled, and returns
     * that state.
     */
    private fun awaitEnd(): JobState {
        val end = System.currentTimeMillis() + 120_000
        while (true) {
            val s = jobs.value
            if (s is JobState.Done || s is JobState.Failed || s is JobState.Cancelled) return s
            check(System.currentTimeMillis() < end) { "job never ended: $s" }
            Thread.sleep(20)
        }
    }

    @Test
    fun mp3ButtonOnTheSynthScreenMakesADecodableMp3AndTheNotificationFollows() {
        // The voice chosen last time is the picker's choice.
        AppGraph.INSTANCE.settings.lastVoiceId = voice()
        app.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("", "안녕하세요. 반갑습니다."))
        val screen = AppHost.start()
        AppHost.waitFor(screen, "MP3 만들기")
        AppHost.click(screen, "붙여넣기")
        AppHost.click(screen, "MP3 만들기")
        // Robolectric only records the start, so the recorded intent runs on a new service:
        // create, then a start command with flags 0 and start id 1.
        Robolectric.buildService(SynthesisService::class.java, startedService()).create().startCommand(0, 1)
        val done = awaitEnd() as JobState.Done
        val file = done.file!!
        assertEquals(AppGraph.INSTANCE.outputDir, file.parentFile)
        // jump3r's decoder reads the stream frame by frame: 16-bit samples, not all silent.
        val pcm = ByteBuffer.allocate(2 * 1152)
        var heard = false
        // Decodes up to 100 frames; any non-zero byte counts as heard.
        LameDecoder(file.path).apply { repeat(100) { decode(pcm, true); heard = heard || pcm.array().any { it.toInt() != 0 } }; close() }
        assertTrue(heard)
        // Exactly one notification must remain, and it shows the done text with the script.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)!!).allNotifications.single()
        assertEquals("완료: 안녕하세요. 반갑습니다.", shadowOf(shown).contentText)
    }

    @Test
    fun cancelEndsCancelledAndTheSameTextResumesPastTheRenderedChunks() {
        val voiceId = voice()
        val seen = Collections.synchronizedList(ArrayList<JobState>())
        val firstChunk = CountDownLatch(1)
        val cancelSent = CountDownLatch(1)
        // Unconfined: each state reaches this collector on the job's own thread, which waits here
        // after the first chunk until the cancel has been delivered.
        val watcher = CoroutineScope(Dispatchers.Unconfined).launch {
            jobs.collect { s ->
                seen += s
                // Only the first Running state for chunk 1 blocks, because the latch is zero for
                // any later one.
                if (s is JobState.Running && s.primary.startsWith("문장 1/") && firstChunk.count > 0) {
                    firstChunk.countDown()
                    // The 30 s cap keeps the job thread from hanging if the cancel never comes.
                    cancelSent.await(30, TimeUnit.SECONDS)
                }
            }
        }
        try {
            SynthesisService.start(app, request(voiceId))
            val service: ServiceController<SynthesisService> =
                Robolectric.buildService(SynthesisService::class.java, startedService()).create().startCommand(0, 1)
            assertTrue(firstChunk.await(120, TimeUnit.SECONDS))
            SynthesisService.cancel(app)
            // The cancel intent reaches the same service as start id 2, while the job thread still
            // waits in the collector.
            service.withIntent(startedService()).startCommand(0, 2)
            // Releases the job thread only once the cancel has been delivered.
            cancelSent.countDown()
            assertEquals(JobState.Cancelled(TaskKind.SYNTHESIS), awaitEnd())
            // The chunk count after the '/', e.g. '문장 1/4' gives '4'.
            val total = seen.filterIsInstance<JobState.Running>().first().primary.substringAfter('/')

            // Cleared so that the first Running state found below comes from the new run.
            seen.clear()
            SynthesisService.start(app, request(voiceId))
            Robolectric.buildService(SynthesisService::class.java, startedService()).create().startCommand(0, 1)
            assertTrue(awaitEnd() is JobState.Done)
            // The first report of the new run counts the chunk rendered before the cancel as done.
            assertEquals("문장 1/$total", seen.filterIsInstance<JobState.Running>().first().primary)
        } finally {
            // Stops the collector so it does not outlive the test.
            watcher.cancel()
        }
    }

    companion object {
        /**
         * Four sentences of script that every request built by request() uses unless a text is
         * given.
         */
        private const val TEXT = "오늘은 날씨가 맑고 바람이 시원해서 산책하기 아주 좋은 날입니다. " +
            "공원에는 아이들이 뛰어놀고 어른들은 벤치에 앉아 이야기를 나눕니다. " +
            "저녁에는 가족과 함께 맛있는 음식을 먹으며 하루를 마무리하려고 합니다. " +
            "내일도 오늘처럼 기분 좋은 하루가 되기를 바랍니다."
    }
}
