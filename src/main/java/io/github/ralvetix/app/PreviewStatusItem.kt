/*
 * Shows one line of preview feedback chosen by the current PreviewState, and always ends with a
 * fixed spacer. Reading previewState.value inside the composable makes it recompose whenever the
 * state changes.
 */
package io.github.ralvetix.app

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Preview status list item: the progress message while working, the error message on failure,
 * nothing otherwise; followed by bottom spacing.
 */
@Composable
internal fun PreviewStatusItem(previewState: State<MainViewModel.PreviewState>) {
    // Only Working and Error produce text; every other state renders nothing, but the spacer below
    // still follows.
    when (val state = previewState.value) {
        is MainViewModel.PreviewState.Working -> Text(state.message, style = MaterialTheme.typography.bodySmall)
        is MainViewModel.PreviewState.Error -> Text(
            "오류: ${state.message}",
            color = MaterialTheme.colorScheme.error,
        )
        else -> {}
    }
    // Padding of 40dp on all sides of an empty Spacer gives it 80dp of width and height.
    Spacer(Modifier.padding(40.dp))
}
