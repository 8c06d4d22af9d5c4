/*
 * Builds the delete dialog's cancel button, which clears deletingState and makes no call to the
 * voice store.
 */
package io.github.ralvetix.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/** The delete dialog's cancel action: closes the dialog without deleting. */
@Composable
internal fun DeleteCancelAction(deletingState: MutableState<VoiceInfo?>, content: @Composable RowScope.() -> Unit) {
    // With no remember keys, the handler and the deletingState it closes over stay fixed for as
    // long as this call remains composed.
    val onDeleteCancel = remember { { cancelDelete(deletingState) } }
    TextButton(onClick = onDeleteCancel, content = content)
}

/** Dismisses the delete dialog without calling `delete`. */
internal fun cancelDelete(deletingState: MutableState<VoiceInfo?>) {
    deletingState.value = null
}
