package io.github.ralvetix.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.Random
import java.util.concurrent.TimeUnit
import kotlin.math.PI
import kotlin.math.sin

/** Runs MainActivity in Robolectric and reads what its compose content shows. */
object AppHost {
    private var last: ActivityController<MainActivity>? = null

    fun start(): ActivityController<MainActivity> {
        // Frames come when idle() moves the clock: an endless animation (an indeterminate
        // progress bar) then can't keep the main looper busy forever.
        ShadowChoreographer.setPaused(true)
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { last = it; idle() }
    }

    /** Ends the app within its test: its endless frame requests would hold the next test's UI dispatcher. */
    fun end() {
        last?.pause()?.stop()?.destroy()
        last = null
        idle()
    }

    fun idle() = repeat(3) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS) }

    /** Runs the main looper until the text shows (background work goes on meanwhile). */
    fun waitFor(c: ActivityController<MainActivity>, text: String, seconds: Int = 60) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (text !in texts(c)) {
            check(System.currentTimeMillis() < end) { "\"$text\" never showed: ${texts(c)}" }
            Thread.sleep(20)
            idle()
        }
    }

    /** Runs the main looper until the view model's preview is ready, and returns it; it fails once the preview is not working. */
    fun awaitPreview(vm: MainViewModel): MainViewModel.PreviewState.Ready {
        val end = System.currentTimeMillis() + 120_000
        while (true) {
            val state = vm.preview.value
            if (state is MainViewModel.PreviewState.Ready) return state
            check(state is MainViewModel.PreviewState.Working && System.currentTimeMillis() < end) { "preview: $state" }
            Thread.sleep(20)
            idle()
        }
    }

    private fun root(c: ActivityController<MainActivity>): ViewRootForTest {
        val content = c.get().findViewById<View>(android.R.id.content) as ViewGroup
        return (content.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
    }

    fun nodes(c: ActivityController<MainActivity>): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        // A cleared node's children (the tab host under the editor) are hidden from accessibility services.
        fun walk(n: SemanticsNode) { out.add(n); if (!n.config.isClearingSemantics) n.children.forEach(::walk) }
        walk(root(c).semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    fun texts(c: ActivityController<MainActivity>): List<String> =
        nodes(c).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Clicks the clickable node that holds (or whose children hold) the text. */
    fun click(c: ActivityController<MainActivity>, text: String) {
        waitFor(c, text)
        val node = nodes(c).filter { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && texts(n).contains(text)
        }.maxBy(::depth)
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun texts(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { texts(it) }

    /** Writes the semantics tree as text and the drawn screen as a PNG under target/. */
    fun dump(c: ActivityController<MainActivity>, name: String) {
        val dir = File("target/screens").apply { mkdirs() }
        File(dir, "$name.txt").writeText(nodes(c).joinToString("\n") { n ->
            "  ".repeat(depth(n)) + n.config.filter { (k, _) -> !k.name.endsWith("Substitution") && k.name !in SKIP }
                .joinToString("; ") { (k, v) -> if (v is AccessibilityAction<*>) k.name else "${k.name}=$v" }
        })
        val view: View = c.get().window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private val SKIP = setOf("GetTextLayoutResult", "RequestFocus", "Focused", "IsContainer")

    private fun depth(n: SemanticsNode): Int = generateSequence(n.parent) { it.parent }.count()

    /** A voice made the app's way (VoiceBank.ingest) from five seconds of syllable-like tone between silences. */
    fun makeVoice(name: String = "시험 목소리"): String {
        val repo = AppGraph.INSTANCE.voices
        val id = repo.create(name)
        val noise = Random(3)
        val pcm = FloatArray(5 * 24_000) { i ->
            val t = i / 24_000.0
            val tone = (1..6).sumOf { h -> sin(2 * PI * h * (140 + 20 * sin(2 * PI * 0.5 * t)) * t) / h }
            (if (t in 0.5..4.5 && (t * 4) % 1.0 < 0.75) 0.2 * tone else 0.0).toFloat() + 1e-4f * noise.nextGaussian().toFloat()
        }
        repo.bank(id)!!.ingest(AppGraph.INSTANCE.engine(), pcm, 24_000, "test")
        check(repo.bank(id)!!.segments.isNotEmpty()) { "the voice has no segments" }
        repo.refresh()
        return id
    }
}
