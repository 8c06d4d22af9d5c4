/*
 * Builds the delete dialog's confirm button. Clicking it removes the voice by id through
 * AppGraph.voices and then clears deletingState to close the dialog.
 */
package io.github.ralvetix.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/** The delete dialog's confirm action: deletes the voice and closes the dialog. */
@Composable
internal fun DeleteConfirmAction(
    info: VoiceInfo,
    deletingState: MutableState<VoiceInfo?>,
    content: @Composable RowScope.() -> Unit,
) {
    // Keyed only on info, so a different voice gets a new handler, while the deletingState
    // captured at first composition is reused.
    val onDeleteConfirm = remember(info) { { deleteVoice(info, deletingState) } }
    TextButton(onClick = onDeleteConfirm, content = content)
}

/** Deletes the voice and closes the delete dialog. */
internal fun deleteVoice(info: VoiceInfo, deletingState: MutableState<VoiceInfo?>) {
    // Deletion is by id alone; no other field of info is used.
    AppGraph.INSTANCE.voices.delete(info.id)
    deletingState.value = null
}
