/*
 * Emits one layout node built from a modifier padded by 12 and fills it with four children in
 * order: a label with the elapsed seconds, M1.b driven by a level lambda, the fixed reading
 * script, and a stop button. The node is started after V() and ended by the final p(true), so
 * every child call has to stay between them. The level lambda and the stop handler are each kept
 * across calls and rebuilt only when the delegate or recorder they capture reports a change.
 */
package io.github.ralvetix.app

import I.K2
import I.M1
import I.O1_2
import I.P2
import I.Q2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer
import L.p_2
import v0.i_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

// Content of the recording card: elapsed time, input level, the script to read and a stop button.
internal class RecordingCardContent(
    private val recLevelDelegate: State<Float>,
    private val recorder: VoiceRecorder,
    private val recSecDelegate: State<Double>,
) : Function3<ColumnScope, Composer?, Int, Unit> {

    override fun invoke(card: ColumnScope, composer: Composer?, changed: Int) {
        if (((changed and 0x11) == 0x10) && (composer as p_2).x()) {
            composer.N()
            return
        }
        val modifier = Modifier
        val px12Modifier = androidx.compose.foundation.layout.b_2.f(modifier, 12)
        val measurePolicy = t.r_2.a(
            t.k_2.c,
            X.c_2.p,
            composer,
            0,
            )
        val impl = composer as p_2
        val currentCompositeKeyHash = impl.P
        val localMap = impl.m()
        val materializedModifier = X.a_2.c(composer, px12Modifier)
        val nodeFactory = i_2.b
        val applier = impl.a
        impl.V()
        // O decides whether a new node is built from nodeFactory or the existing one is reused
        // through f0. Either way, the b_2.u calls below then apply the measure policy, the current
        // value from m() and the materialized modifier.
        if (impl.O) {
            impl.l(nodeFactory)
        } else {
            impl.f0()
        }
        L.b_2.u(composer, i_2.f, measurePolicy)
        L.b_2.u(composer, i_2.e, localMap)
        val setCompositeKeyHash = i_2.g
        // The key hash is written only when O is set or when H() returns something other than the
        // current hash, so an unchanged node skips this write.
        if (impl.O || impl.H() != currentCompositeKeyHash) {
            L0.m_2.q(currentCompositeKeyHash, impl, currentCompositeKeyHash, setCompositeKeyHash)
        }
        L.b_2.u(composer, i_2.d, materializedModifier)
        // "%.0f" prints whole seconds with no decimal part, so 3.6 shows as "4" and 12.2 shows as
        // "12".
        val format = String.format("%.0f", recordedSeconds(recSecDelegate))
        K2.b(
            "녹음 중 " + format + "초 — 아래 문장을 감정을 살려 자연스럽게 읽어 주세요",
            null,
            0L,
            0L,
            FontWeight.Bold,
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
            196608,
            0,
            131038,
        )
        impl.S(5004770)
        val levelChanged = impl.g(recLevelDelegate)
        var progress = impl.H()
        val empty = Composer.Empty
        if (levelChanged || progress === empty) {
            // The stored lambda reads the level through clampedLevel each time it is called. It
            // therefore does not need rebuilding as the level changes, only when recLevelDelegate
            // itself changes.
            progress = { clampedLevel(recLevelDelegate) }
            impl.c0(progress)
        }
        impl.p(false)
        M1.b(
            progress as () -> Float,
            androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
            0L,
            0L,
            0,
            0.0f,
            null,
            composer,
            48,
            )
        // Sample script the user reads aloud while recording.
        val script = X1.k_2.B0(
            "\n안녕하세요. 지금부터 제 목소리를 녹음하겠습니다.\n오늘 아침에는 따뜻한 커피 한 잔과 함께 신문을 읽었어요.\n푸른 하늘 아래 넓은 들판에서 아이들이 즐겁게 뛰어놀고 있습니다.\n책을 읽으면 새로운 세상을 만날 수 있다는 것이 정말 신기하지 않나요?\n빠르게 변하는 세상 속에서도 우리는 서로를 배려하며 살아가야 합니다.\n"
        ).toString()
        K2.b(
            script,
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
            (impl.k(Q2.a) as P2).k,
            composer,
            0,
            0,
            65534,
        )
        impl.S(5004770)
        val recorderChanged = impl.i(recorder)
        var onClick = impl.H()
        if (recorderChanged || onClick === empty) {
            // The handler captures recorder, so it is rebuilt when i(recorder) reports a different
            // recorder. Otherwise the stored one is reused.
            onClick = { stopRecording(recorder) }
            impl.c0(onClick)
        }
        impl.p(false)
        val stopSurface = `ComposableSingletons$VoicesScreenKt`.INSTANCE.`getLambda$_1934965598$app_liteRelease`()
        O1_2.b(onClick as () -> Unit, null, false, null, null, null, null,
            null, stopSurface, composer, 805306368, 510)
        // Ends the node begun by V(), after its last child.
        impl.p(true)
    }

    companion object {
        @JvmStatic
        fun stopRecording(recorder: VoiceRecorder) {
            recorder.stop()
        }

        @JvmStatic
        fun clampedLevel(levelState: State<Float>): Float = 
            Q.p_2.s(recordLevel(levelState), 0.0f, 1.0f)
    }
}
