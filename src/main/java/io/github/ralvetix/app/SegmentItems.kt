/*
 * The segment list's item pieces that SegmentsDialogContent hands to its lazy list: key, content type
 * and the row of one stored segment (its source and length, pitch, and play / make default / delete).
 */
package io.github.ralvetix.app

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import io.github.ralvetix.expressive.VoiceBank

/** Key of the segment list item at an index: [key] applied to that item. */
internal fun SegmentItemKey(key: (VoiceBank.Segment) -> Any, items: List<VoiceBank.Segment>): (Int) -> Any =
    { idx: Int -> key(items[idx]) }

/** Content type of the segment list item at an index: [contentType] applied to that item. */
internal fun SegmentItemContentType(contentType: (VoiceBank.Segment) -> Any?, items: List<VoiceBank.Segment>): (Int) -> Any? =
    { idx: Int -> contentType(items[idx]) }

/** Default content type for segment list items: none. */
internal class SegmentContentTypeDefault : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null

    companion object {
        @JvmField
        val INSTANCE = SegmentContentTypeDefault()
    }
}

/**
 * One segment row: the default (prompt) segment is bold; play previews it, "기본" makes it the voice's
 * default segment and delete removes it from the bank. Each change bumps [versionDelegate], so the list
 * is drawn again.
 */
internal class SegmentItemContent(
    private val list: List<VoiceBank.Segment>,
    private val vm: MainViewModel,
    private val voiceId: String,
    private val bank: VoiceBank,
    private val promptSegment: String?,
    private val versionDelegate: MutableState<Int>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val row: @Composable () -> Unit = { SegmentRow(index) }
        @Suppress("UNCHECKED_CAST")
        (row as (Composer, Int) -> Unit).invoke(L.p_2.unwrap(composer), 0)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun SegmentRow(index: Int) {
        val seg = list[index]
        val labels = `ComposableSingletons$VoicesScreenKt`.INSTANCE
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(seg.text, maxLines = 1, fontWeight = if (seg.id == promptSegment) FontWeight.SemiBold else null)
                Text("${seg.genderLabel()} · ${seg.f0Median.toInt()} Hz", fontSize = 11.sp)
            }
            IconButton(onClick = { AppGraph.INSTANCE.voices.previewSegment(voiceId, index) },
                content = labels.`getLambda$2044186150$app_liteRelease`() as @Composable () -> Unit)
            TextButton(onClick = { makeDefault(seg) }, enabled = seg.id != promptSegment,
                content = { (labels.`getLambda$1609372166$app_liteRelease`() as @Composable () -> Unit)() })
            IconButton(onClick = { remove(seg) },
                content = labels.`getLambda$261621364$app_liteRelease`() as @Composable () -> Unit)
        }
    }

    private fun makeDefault(seg: VoiceBank.Segment) {
        bank.tuning = bank.tuning.copy(promptSegment = seg.id)
        bank.save()
        versionDelegate.value++
    }

    private fun remove(seg: VoiceBank.Segment) {
        bank.removeSegment(seg.id)
        AppGraph.INSTANCE.voices.refresh()
        versionDelegate.value++
    }
}
