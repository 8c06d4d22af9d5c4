/*
 * Builds the confirm button for the rename dialog. Its click handler writes the new name through
 * AppGraph.voices and then clears renamingState, which closes the dialog.
 */
package io.github.ralvetix.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/** The rename dialog's confirm action: renames the voice and closes the dialog. */
@Composable
internal fun RenameConfirmAction(
    info: VoiceInfo,
    nameState: MutableState<String>,
    renamingState: MutableState<VoiceInfo?>,
    content: @Composable RowScope.() -> Unit,
) {
    // Remembered per info and nameState, so the handler is rebuilt only when those change. It
    // reads nameState.value at click time, so the latest typed name is used. renamingState is not
    // a key.
    val onRenameConfirm = remember(info, nameState) { { renameVoice(info, nameState, renamingState) } }
    TextButton(onClick = onRenameConfirm, content = content)
}

/** Renames the voice to the entered name and closes the rename dialog. */
internal fun renameVoice(info: VoiceInfo, nameState: MutableState<String>, renamingState: MutableState<VoiceInfo?>) {
    // The rename happens before the state is cleared, using the name exactly as stored in
    // nameState.
    AppGraph.INSTANCE.voices.rename(info.id, nameState.value)
    renamingState.value = null
}
