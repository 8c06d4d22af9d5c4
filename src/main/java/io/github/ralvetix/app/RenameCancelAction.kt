/*
 * Builds the rename dialog's cancel button, whose click only sets renamingState to null and leaves
 * the stored voice untouched.
 */
package io.github.ralvetix.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/** The rename dialog's cancel action: closes the dialog without renaming. */
@Composable
internal fun RenameCancelAction(renamingState: MutableState<VoiceInfo?>, content: @Composable RowScope.() -> Unit) {
    // The remember has no keys, so the first renamingState passed in stays captured for as long as
    // this call remains in composition.
    val onRenameCancel = remember { { cancelRename(renamingState) } }
    TextButton(onClick = onRenameCancel, content = content)
}

/** Dismisses the rename dialog without calling `rename`. */
internal fun cancelRename(renamingState: MutableState<VoiceInfo?>) {
    renamingState.value = null
}
