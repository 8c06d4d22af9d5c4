/*
 * Drives the Library tab of the started app through Compose semantics: files written straight into
 * the outputs folder are listed newest first, played, deleted, exported through the
 * create-document picker and shared through a chooser. Each test seeds the folder and opens the
 * tab through openLibrary, and AppHost.end runs after it. The companion's helpers install the pack
 * from stubs/modelpack without a download and press nodes by what they or their descendants hold.
 */
package io.github.ralvetix.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import io.github.ralvetix.expressive.CbEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LibraryTest {
    /**
     * A getter, so each use reads the folder from AppGraph.INSTANCE at that moment.
     */
    private val out get() = AppGraph.INSTANCE.outputDir
    private lateinit var app: ActivityController<MainActivity>

    /** Two MP3s (the older one first) and a WAV in the outputs folder, then the Library tab. */
    private fun openLibrary(): Pair<File, File> {
        // 2,500,000 bytes is the size the ' · 2.5 MB' label is checked against, and the smaller
        // modification time puts this file below new.mp3.
        val old = File(out, "old.mp3").apply { writeBytes(ByteArray(2_500_000)); setLastModified(1_000_000_000_000) }
        val new = File(out, "new.mp3").apply { writeBytes(ByteArray(10)); setLastModified(1_700_000_000_000) }
        // A WAV file, which the list must leave out.
        File(out, "x.wav").writeBytes(ByteArray(10))
        app = startAtTabs()
        AppHost.click(app, "보관함")
        // Waits for the name without its extension, since the list shows 'new' for new.mp3.
        AppHost.waitFor(app, "new")
        return old to new
    }

    @After
    fun end() = AppHost.end()

    @Test
    fun listsNewestFirstPlaysStopsAndDeletes() {
        val (old, new) = openLibrary()
        val texts = AppHost.texts(app)
        assertTrue(texts.containsAll(listOf("old", "new")) && texts.any { it.endsWith(" · 2.5 MB") })
        // Newest first: 'new' comes before 'old' in tree order, and x.wav never appears.
        assertTrue(texts.indexOf("new") < texts.indexOf("old") && "x" !in texts)
        // A 1000 ms duration with no preparation delay, so one second of main-looper time plays
        // the file to its end.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new.path), ShadowMediaPlayer.MediaInfo(1000, 0))
        // Index 0 is the first row, which is new.mp3 because the list is newest first.
        clickIcon(app, "재생", 0)
        assertEquals(new.path, Player.INSTANCE.playing.value)
        // Played to its end, the file is stopped, and the next tap plays it again.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertNull(Player.INSTANCE.playing.value)
        clickIcon(app, "재생", 0)
        assertEquals(new.path, Player.INSTANCE.playing.value)
        // Deleting the file that is playing also stops playback.
        clickIcon(app, "삭제", 0)
        assertTrue(Player.INSTANCE.playing.value == null && !new.exists())
        // With new.mp3 gone, old.mp3 is the first row, so index 0 again.
        clickIcon(app, "삭제", 0)
        assertFalse(old.exists() || "old" in AppHost.texts(app))
        // Under Robolectric the lazy list leaves the empty message out until the tab is entered again.
        AppHost.click(app, "정보")
        AppHost.click(app, "보관함")
        AppHost.waitFor(app, "아직 생성된 파일이 없습니다.")
    }

    @Test
    fun exportsThroughTheCreateDocumentPicker() {
        val (old, _) = openLibrary()
        // Index 1 is the second row, old.mp3, whose name the picker is offered as its title.
        clickIcon(app, "저장", 1)
        val started = shadowOf(app.get()).nextStartedActivityForResult
        assertEquals("old.mp3", started.intent.getStringExtra(Intent.EXTRA_TITLE))
        val dest = Uri.parse("content://docs/old.mp3")
        val written = ByteArrayOutputStream()
        // Writes to the picked URI land in this buffer, so its size can be compared with the
        // file's length.
        shadowOf(app.get().contentResolver).registerOutputStream(dest, written)
        shadowOf(app.get()).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(dest))
        // Idles after the result so the copy into the picked document has run before the sizes are
        // compared.
        AppHost.idle()
        assertEquals(old.length(), written.size().toLong())
    }

    @Test
    fun sharesThroughTheFileProvider() {
        openLibrary()
        clickIcon(app, "공유", 0)
        val chooser = shadowOf(app.get()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the send intent, whose stream is a content URI under the outputs path
        // rather than the file's own path.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("audio/mpeg", send.type)
        assertEquals("content://io.github.ralvetix.app.files/outputs/new.mp3",
            send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java).toString())
    }

    companion object {
        /** Puts the stand-in pack in place so the gate lets through, starts the app and waits for the tabs. */
        fun startAtTabs(): ActivityController<MainActivity> {
            val models = AppGraph.INSTANCE.models
            // Copies only the files CbEngine lists, overwriting any left by an earlier test, then
            // re-reads the state so the gate shows the tabs without a download.
            CbEngine.MODEL_FILES.forEach { File("stubs/modelpack", it).copyTo(File(models.modelDir, it), true) }
            models.state.value = models.stateOnDisk()
            return AppHost.start().also { AppHost.waitFor(it, "보관함") }
        }

        /** Clicks the n-th clickable node that holds an icon with this description. */
        fun clickIcon(app: ActivityController<MainActivity>, description: String, n: Int) =
            clickWhere(AppHost.nodes(app), n) { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }

        fun clickWhere(nodes: List<SemanticsNode>, n: Int, match: (SemanticsNode) -> Boolean) {
            fun holds(node: SemanticsNode): Boolean = match(node) || node.children.any(::holds)
            // Only nodes with a click action count, and a node matches when it or any descendant
            // does; n counts such nodes in tree order, and fewer than n+1 of them throws.
            nodes.filter { it.config.getOrNull(SemanticsActions.OnClick) != null && holds(it) }[n]
                .config[SemanticsActions.OnClick].action!!.invoke()
            // Idles after the click so the UI has reacted before the caller asserts.
            AppHost.idle()
        }

        /** Semantics nodes of the window of the latest dialog (the crash dialog). */
        fun dialogNodes(): List<SemanticsNode> {
            // Depth-first search for the first view that is a Compose root.
            fun find(v: android.view.View): ViewRootForTest? = v as? ViewRootForTest
                ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            val root = find(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView)!!
            val out = ArrayList<SemanticsNode>()
            fun walk(n: SemanticsNode) { out.add(n); n.children.forEach(::walk) }
            // Collects every node of the unmerged tree, each parent before its children.
            walk(root.semanticsOwner.unmergedRootSemanticsNode)
            return out
        }
    }
}
