/*
 * Renders one voice's detail block as a vertical column: the name, a one-line summary of sample
 * length, segment and generation counts, an optional score readout with chart, the generation
 * list, a short-sample warning, and the action buttons. Data flows one way from info and the
 * observed states. The MutableState holders are not read here; they are only forwarded to
 * contentActionButtons.
 */
package io.github.ralvetix.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A voice card's content: name, training stats, the auto-learn score trend, the generation list,
 * a hint when the sample is short, and the row of action buttons.
 */
@Composable
internal fun ColumnScope.VoiceDetailContent(
    info: VoiceInfo,
    model: MainViewModel,
    playingState: State<String?>,
    busy: Boolean,
    previewState: State<MainViewModel.PreviewState>,
    addingState: MutableState<String?>,
    autoForState: MutableState<VoiceInfo?>,
    detailState: MutableState<String?>,
    renamingState: MutableState<VoiceInfo?>,
    deletingState: MutableState<VoiceInfo?>,
) {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(info.name, style = MaterialTheme.typography.titleMedium)
        // The auto-learn count is appended only when autoLearnRuns is positive, so a voice never
        // auto-trained shows just the three base stats. Seconds are printed with no decimals, e.g.
        // 12.6 prints as 13.
        Text(
            "학습 음성 ${"%.0f".format(info.seconds)}초 · 구간 ${info.segments}개 · 학습 ${info.generation}회" +
                if (info.autoLearnRuns > 0) " · 자동학습 ${info.autoLearnRuns}회" else "",
            style = MaterialTheme.typography.bodySmall,
        )
        // With fewer than two scores there is no trend to show, so both the readout and the chart
        // are skipped.
        if (info.scoreHistory.size >= 2) {
            // The right-hand figure is the highest score in the history; its 0.0 fallback cannot
            // apply here because the list has at least two entries. Both figures print to three
            // decimals.
            Text(
                "최근 자동 학습: ${"%.3f".format(B1.n_2.j0(info.scoreHistory))} → ${"%.3f".format(info.scoreHistory.maxOrNull() ?: 0.0)}",
                style = MaterialTheme.typography.bodySmall,
            )
            ScoreChart(B1.n_2.h0(info.scoreHistory), B1.n_2.j0(info.scoreHistory))
        }
        if (info.generations.isNotEmpty()) {
            // Reading playingState here makes this column recompose when the playing value
            // changes, and the list receives the plain value.
            GenerationList(model, info, playingState.value)
        }
        // A short but usable sample: suggest adding more audio.
        if (info.seconds in 0.1..15.0) {
            // The range is inclusive at both ends: 0.1 and 15.0 seconds both show the hint, while
            // 0 and 15.1 do not.
            Text(
                "• 음성이 짧습니다. 20초~2분 분량을 더 넣으면 더 닮아집니다.",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.error,
            )
        }
        // FlowRow wraps the buttons onto extra lines when they don't fit the card's width.
        FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            contentActionButtons(info, model, busy, previewState, addingState, autoForState, detailState, renamingState, deletingState)
        }
    }
}
