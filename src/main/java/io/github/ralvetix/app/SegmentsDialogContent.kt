/*
 * Builds the body of a segments dialog for one voice. If bank is null it shows a fixed message
 * through K2.b and returns. Otherwise it reads the version delegate, then creates or reuses a
 * lambda that fills a list scope with one item per segment of the bank. That lambda goes to
 * Q.p_2.e with 4f spacing. The lambda is kept through impl.H and impl.c0 and is rebuilt only when
 * bank, promptSegment, vm or voiceId reports a change.
 */
package io.github.ralvetix.app

import I.K2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import L.p_2
import io.github.ralvetix.expressive.VoiceBank

internal class SegmentsDialogContent(
  private val bank: VoiceBank?,
  private val vm: MainViewModel,
  private val voiceId: String,
  private val versionDelegate: MutableState<Int>,
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, changed: Int) {
        // Mask 3 keeps the low two bits of changed. The call ends early through impl.N() only when
        // those bits equal 2 and impl.x() is true.
        if ((changed and 3) == 2) {
            val impl = composer as p_2
            if (impl.x()) {
                impl.N()
                return
            }
        }
        // The null branch closes its own S(524095670) with p(false) before returning, so every S
        // call on either branch is paired with a p.
        if (bank == null) {
            val impl = composer as p_2
            impl.S(524095670)
            K2.b("목소리를 찾을 수 없습니다.", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 131070)
            impl.p(false)
            return
        }
        val impl = composer as p_2
        impl.S(-932838002)
        val promptSegment = bank.tuning.promptSegment
        // Reading the version makes the list recompose when the segments change.
        VoicesScreenKt.getVersion(versionDelegate)
        val arrangement: Arrangement.Horizontal = t.k_2.a
        val spacing = t.h_2(4f)
        impl.S(-1224400529)
        // The non-short-circuit `or` makes all four i/g checks run on every call, always in the
        // same order.
        val invalid = impl.i(bank) or impl.g(promptSegment) or impl.i(vm) or impl.g(voiceId)
        val segmentBank = bank
        val model = vm
        val id = voiceId
        val version = versionDelegate
        var remembered = impl.H()
        // A slot still holding Composer.Empty gets a new lambda, and so does any call where
        // invalid is true; otherwise the stored lambda is reused unchanged.
        if (invalid || remembered == Composer.Empty) {
            val created: (v.p_2) -> Unit = { scope -> segmentItems(segmentBank, model, id, promptSegment, version, scope) }
            impl.c0(created)
            remembered = created
        }
        val content = remembered as (v.p_2) -> Unit
        impl.p(false)
        Q.p_2.e(24576, 495, impl, content, null, null, null, null, spacing, null, null, false)
        // This closes the S(-932838002) group from above; the earlier p(false) closed the inner
        // -1224400529 group.
        impl.p(false)
  }

  internal companion object {
    private fun segmentItems(
        bank: VoiceBank,
        vm: MainViewModel,
        voiceId: String,
        promptSegment: String?,
        versionDelegate: MutableState<Int>,
        scope: v.p_2,
    ): Unit {
        // The list's size sets the item count. For example, three segments give size 3.
        val list = B1.n_2.A0(bank.segments)
        val key: (VoiceBank.Segment) -> Any = { segmentKey(it) }
        val contentType = SegmentContentTypeDefault.INSTANCE
        val size = list.size
        // Key and content type are looked up by index in the same list, so index 2 yields the id
        // of the third segment.
        val itemKey = SegmentItemKey(key, list)
        val itemContentType = SegmentItemContentType(contentType, list)
        // Every row's content captures the same vm, voiceId, bank, promptSegment and
        // versionDelegate.
        val itemContent = SegmentItemContent(list, vm, voiceId, bank, promptSegment, versionDelegate)
        val composable = T.d_2(-632812321, itemContent, true)
        // The cast requires the scope passed in to be a v.g_2; any other type throws
        // ClassCastException.
        val listScope = scope as v.g_2
        val interval = A.s0_2(itemKey, itemContentType, composable)
        // One lazy item per segment, keyed by the segment id.
        listScope.a.a(size, interval)
    }

    @JvmStatic
    fun segmentKey(segment: VoiceBank.Segment): Any =
        segment.id
  }
}
