/*
 * Builds the synthesis part of the screen as a column. The column holds a row with the preview
 * button and a weighted synthesize button, then one status line chosen by the preview state. Both
 * buttons are enabled from the same reads of the text field, AppGraph.jobs.isBusy(), the preview
 * state and the voice id. Their click callbacks are stored in the composer and rebuilt only when their
 * checked inputs change. The preview click hands text, voice id and delivery settings to
 * MainViewModel.preview. The synthesize click derives a title if none is set and starts
 * SynthesisService with a TaskRequest.Synthesis.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.github.ralvetix.app

import I.K2
import I.O1_2
import I.P2
import I.Q2
import L.p_2
import T.d_2
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import io.github.ralvetix.expressive.Markup
import java.util.NoSuchElementException
import java.util.regex.Pattern
import t.g0_2
import t.r_2
import v0.i_2

/**
 * field.annotatedString.text serves as the script text: it gates both buttons and is sent by both callbacks. The
 * state holders are read through SynthScreenKt accessors inside the callbacks' invoke, so those
 * reads run at click time, not when the callback is built.
 */
internal class SynthScreenContent(
    private val field: TextFieldValue,
    private val model: MainViewModel,
    private val voiceIdState: MutableState<String?>,
    private val titleState: MutableState<String>,
    private val context: Context,
    private val settings: Settings,
    private val previewState: State<MainViewModel.PreviewState>,
    private val dState: MutableState<DeliverySettings>,
    private val bitrateState: MutableIntState,
    private val bgUriState: MutableState<Uri?>,
    private val playingState: State<String?>
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int): Unit {
            // Same mask test as the other content lambdas: changed = 2 with composer.x() true goes
            // straight to composer.N(), while changed = 3 always builds.
            if (changed and 3 != 2 || !(composer as p_2).x()) {
                val modifierCompanion = Modifier
                val padding: Float = 8f
                var columnModifier: Modifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                // The 8f held in padding is passed again to t.h_2 for the button row below.
                columnModifier = androidx.compose.foundation.layout.b_2.g(columnModifier, 16f, padding)
                // Column node: create or reuse it, then apply policy, locals, hash and modifier
                val columnPolicy: MeasurePolicy = r_2.a(t.k_2.c, X.c_2.p, composer, 0)
                val columnHash: Int = (composer as p_2).P
                val columnLocals: CompositionLocalMap = composer.m()
                val columnMaterialized: Modifier = X.a_2.c(composer, columnModifier)
                val nodeFactory: Function0<*> = i_2.b
                val applier: Applier<*> = composer.a
                composer.V()
                // composer.O chooses between composer.l(nodeFactory) and composer.f0(). The same
                // factory and the four setters fetched next also serve the button row and the
                // ready row.
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.f0()
                }
                val setMeasurePolicy: Function2<*, *, *> = i_2.f
                L.b_2.u(composer, setMeasurePolicy, columnPolicy)
                val setLocals: Function2<*, *, *> = i_2.e
                L.b_2.u(composer, setLocals, columnLocals)
                val setHash: Function2<*, *, *> = i_2.g
                // The hash setter runs only when composer.O is true or composer.H() returns a
                // different value. Policy, locals and modifier go through L.b_2.u on every pass.
                if (composer.O || composer.H() != columnHash) {
                    L0.m_2.q(columnHash, composer, columnHash, setHash)
                }
                val setModifier: Function2<*, *, *> = i_2.d
                L.b_2.u(composer, setModifier, columnMaterialized)
                // Read once and shared by both buttons, so a single busy value disables both in
                // the same pass.
                val busy: Boolean = AppGraph.INSTANCE.jobs.isBusy()
                // Row holding the preview and synthesis buttons
                val rowArrangement = t.h_2(padding)
                val verticalAlignment: Alignment.Vertical = X.c_2.n
                val rowPolicy: MeasurePolicy = g0_2.a(rowArrangement, verticalAlignment, composer, 54)
                val rowHash: Int = composer.P
                val rowLocals: CompositionLocalMap = composer.m()
                val rowMaterialized: Modifier = X.a_2.c(composer, modifierCompanion)
                composer.V()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.f0()
                }
                L.b_2.u(composer, setMeasurePolicy, rowPolicy)
                L.b_2.u(composer, setLocals, rowLocals)
                if (composer.O || composer.H() != rowHash) {
                    L0.m_2.q(rowHash, composer, rowHash, setHash)
                }
                L.b_2.u(composer, setModifier, rowMaterialized)
                // Preview is enabled only when X1.k_2.m0 is false for the text, no preview is
                // Working and nothing is busy. A null voice id does not disable it.
                val previewEnabled: Boolean = !X1.k_2.m0(field.annotatedString.text) &&
                    SynthScreenKt.`SynthScreen$lambda$2`(previewState) !is MainViewModel.PreviewState.Working && !busy
                composer.S(-1224400529)
                // or keeps all three checks running. dState is not checked; the callback reads it
                // through SynthScreen$lambda$27 when clicked.
                val invalid: Boolean =
                    composer.i(model) or composer.g(field) or composer.g(voiceIdState)
                var cached: Any? = composer.H()
                val empty = Composer.Empty
                if (invalid || cached === empty) {
                    cached = object : Function0<Unit> {
                        override fun invoke(): Unit {
                            // The voice id is passed exactly as returned, null included, since the
                            // preview button does not require one.
                            model.preview(
                                field.annotatedString.text,
                                SynthScreenKt.`SynthScreen$lambda$10`(voiceIdState),
                                SynthScreenKt.`SynthScreen$lambda$27`(dState)
                            )
                            return Unit
                        }
                    }
                    composer.c0(cached)
                }
                val onPreview: Function0<Unit> = cached as Function0<Unit>
                composer.p(false)
                // The button's inner content receives previewState itself and reads it on its own.
                val previewButtonContent: d_2 = T.j_2.d(-217999525, PreviewButtonContent(previewState), composer)
                O1_2.f(
                    onPreview,
                    null,
                    previewEnabled,
                    null,
                    null,
                    null,
                    null,
                    previewButtonContent,
                    composer,
                    805306368,
                    506
                )
                // Synthesis shares the text and busy conditions but ignores a Working preview and
                // requires a voice id, which is what the !! below relies on. Example: voice
                // chosen, preview Working, not busy gives synthesize enabled and preview disabled.
                val synthesizeEnabled: Boolean = !X1.k_2.m0(field.annotatedString.text) && !busy &&
                    SynthScreenKt.`SynthScreen$lambda$10`(voiceIdState) != null
                if (!(1.0f > 0.0)) {
                    u.a_2.a("invalid weight; must be greater than zero")
                }
                // Weight 1.0f lets the synthesize button take the row width left after the preview
                // button.
                val weightModifier = LayoutWeightElement(1.0f, true)
                composer.S(-1224400529)
                // Five inputs are checked across synthInvalidPart and synthInvalid. With or, every
                // check runs even after one reports true.
                val synthInvalidPart: Boolean =
                    composer.g(titleState) or composer.g(field) or composer.i(
                        context
                    )
                val synthInvalid: Boolean =
                    synthInvalidPart or composer.g(voiceIdState) or composer.i(settings)
                var cachedSynth: Any? = composer.H()
                if (synthInvalid || cachedSynth === empty) {
                    cachedSynth = object : Function0<Unit> {
                        override fun invoke(): Unit {
                            var title: String = SynthScreenKt.`SynthScreen$lambda$6`(titleState)
                            // Without a title, use the first line of the text without bracket markup, cut to 20 chars
                            if (X1.k_2.m0(title)) {
                                // Brackets are stripped after Markup.applyReadings, so the pattern
                                // works on whatever applyReadings returns.
                                val readingText: String = Markup.applyReadings(field.annotatedString.text)
                                // Each match is a '[' followed by non-']' characters and a ']'.
                                // Example: "[기쁨]안녕\n둘째" becomes "안녕\n둘째", and the title is "안녕".
                                // Nested "[a[b]c]" leaves "c]", and an unclosed '[' is kept.
                                val emoteBracket: Pattern =
                                    Pattern.compile("\\[[^\\]]*\\]")
                                val strippedText: String = emoteBracket.matcher(readingText)
                                    .replaceAll("")
                                title = X1.k_2.B0(strippedText).toString()
                                val lines = X1.d_2(title)
                                // If X1.d_2 yields no line, the click throws
                                // NoSuchElementException and no service is started.
                                if (!lines.hasNext()) {
                                    throw NoSuchElementException("Sequence is empty.")
                                }
                                title = X1.k_2.A0(20, lines.next() as String)
                            }
                            // The unmodified field text is sent, brackets included; only the title
                            // uses the stripped copy.
                            val text: String = field.annotatedString.text
                            // Safe only because the synthesize button is enabled only with a
                            // non-null voice id.
                            val voiceId: String = SynthScreenKt.`SynthScreen$lambda$10`(voiceIdState)!!
                            val delivery: DeliverySettings = SynthScreenKt.`SynthScreen$lambda$27`(dState)
                            val bitrate: Int = SynthScreenKt.`SynthScreen$lambda$30`(bitrateState)
                            // The background URI is sent only when the delivery background equals
                            // "파일" (file). Any other value sends null, even if bgUriState holds a
                            // URI.
                            val bgUri: Uri? =
                                if (SynthScreenKt.`SynthScreen$lambda$27`(dState).background == "파일")
                                    SynthScreenKt.`SynthScreen$lambda$39`(bgUriState) else null
                            // Arguments go in order: raw text, derived or given title, voice id,
                            // delivery, bitrate, background URI, then settings.dictionary as read
                            // at click time.
                            SynthesisService.Companion.start(
                                context,
                                TaskRequest.Synthesis(
                                    text,
                                    title,
                                    voiceId,
                                    delivery,
                                    bitrate,
                                    bgUri,
                                    settings.dictionary
                                )
                            )
                            return Unit
                        }
                    }
                    composer.c0(cachedSynth)
                }
                val onSynthesize: Function0<Unit> = cachedSynth as Function0<Unit>
                composer.p(false)
                // The synthesize button's content is the same singleton lambda on every call, so
                // it does not change with state.
                O1_2.b(
                    onSynthesize,
                    weightModifier,
                    synthesizeEnabled,
                    null,
                    null,
                    null,
                    null,
                    null,
                    `ComposableSingletons$SynthScreenKt`.INSTANCE.`getLambda$_290630627$app_liteRelease`(),
                    composer,
                    805306368,
                    504
                )
                // Each composer.V() here is closed by composer.p(true) and each composer.S(...) by
                // composer.p(false), innermost first. This one ends the button row, so the status
                // line is emitted after it inside the column.
                composer.p(true)
                // The preview state is read once, and each branch uses that smart-cast snapshot.
                when (val preview: MainViewModel.PreviewState =
                    SynthScreenKt.`SynthScreen$lambda$2`(previewState)) {
                    is MainViewModel.PreviewState.Working -> {
                        composer.S(-1929475283)
                        // Working shows only its message, with the style taken from
                        // composer.k(Q2.a).
                        val message: String = preview.message
                        val textStyle: TextStyle = (composer.k(Q2.a) as P2).l
                        K2.b(
                            message,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            textStyle,
                            composer,
                            0,
                            0,
                            65534
                        )
                        composer.p(false)
                    }

                    is MainViewModel.PreviewState.Ready -> {
                        composer.S(-1929471104)
                        // Row with the ready message and the play/stop button
                        val readyRowPolicy: MeasurePolicy = g0_2.a(t.k_2.a, verticalAlignment, composer, 48)
                        val readyRowHash: Int = composer.P
                        val readyRowLocals: CompositionLocalMap = composer.m()
                        val readyRowMaterialized: Modifier = X.a_2.c(composer, modifierCompanion)
                        composer.V()
                        if (composer.O) {
                            composer.l(nodeFactory)
                        } else {
                            composer.f0()
                        }
                        L.b_2.u(composer, setMeasurePolicy, readyRowPolicy)
                        L.b_2.u(composer, setLocals, readyRowLocals)
                        if (composer.O || composer.H() != readyRowHash) {
                            L0.m_2.q(readyRowHash, composer, readyRowHash, setHash)
                        }
                        L.b_2.u(composer, setModifier, readyRowMaterialized)
                        // rtf is formatted to one decimal in the default locale: 0.456 gives
                        // "0.5", or "0,5" where the comma is the decimal mark. The text says the
                        // preview is ready and that processing took that many times the audio
                        // length.
                        val msg: String =
                            "미리듣기 준비됨 (처리 시간 = 음성 길이의 ${"%.1f".format(preview.rtf)}배)"
                        val textStyle: TextStyle = (composer.k(Q2.a) as P2).l
                        if (!(1.0f > 0.0)) {
                            u.a_2.a("invalid weight; must be greater than zero")
                        }
                        // The weight on the message pushes the toggle button to the row's end.
                        K2.b(
                            msg,
                            LayoutWeightElement(1.0f, true),
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            textStyle,
                            composer,
                            0,
                            0,
                            65532
                        )
                        composer.S(5004770)
                        // Rebuilt when the check on preview reports true, so a new Ready state
                        // gets a callback holding its own file instead of the previous one.
                        val invalidPreview: Boolean = composer.i(preview)
                        var cachedToggle: Any? = composer.H()
                        if (invalidPreview || cachedToggle === empty) {
                            cachedToggle = object : Function0<Unit> {
                                override fun invoke(): Unit {
                                    Player.INSTANCE.toggle(preview.file)
                                    return Unit
                                }
                            }
                            composer.c0(cachedToggle)
                        }
                        val onToggle: Function0<Unit> = cachedToggle as Function0<Unit>
                        composer.p(false)
                        // PreviewIconContent receives this Ready snapshot, which keeps its cast to
                        // Ready valid.
                        O1_2.e(
                            onToggle,
                            null,
                            false,
                            null,
                            T.j_2.d(-495406065, PreviewIconContent(preview, playingState), composer),
                            composer,
                            196608,
                            30
                        )
                        // composer.p(true) ends the ready row, then composer.p(false) closes this
                        // branch's composer.S(-1929471104).
                        composer.p(true)
                        composer.p(false)
                    }

                    is MainViewModel.PreviewState.Error -> {
                        composer.S(-1929456744)
                        // Prefixes the message with "미리듣기 오류: " (preview error) and passes the
                        // color read from composer.k(I.b0_2.a) as the third argument.
                        val msg: String = "미리듣기 오류: ${preview.message}"
                        val errorColor: Long = (composer.k(I.b0_2.a) as I.Z_2).w
                        K2.b(
                            msg,
                            null,
                            errorColor,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            131066
                        )
                        composer.p(false)
                    }

                    else -> {
                        // Other states emit nothing, but the branch still makes its own composer.S
                        // and composer.p(false) calls like the others.
                        composer.S(316480143)
                        composer.p(false)
                    }
                }
                // Ends the column opened at the top.
                composer.p(true)
            } else {
                (composer as p_2).N()
            }
            return Unit
        }
}
