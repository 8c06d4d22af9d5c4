/*
 * Renders a text button whose click only sets the caller-owned confirmation flag to false, leaving
 * the script untouched.
 */
package io.github.ralvetix.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/** Button that closes the clear confirmation without clearing. */
internal class DismissConfirmContent(
    private val confirmClearDelegate: MutableState<Boolean>,
    private val label: @Composable RowScope.() -> Unit,
) {

    @Composable
    operator fun invoke() {
        // Remembered without keys, so the lambda is created once for this composition and keeps
        // the delegate it first captured.
        val onClick = remember { { dismissConfirm(confirmClearDelegate) } }

        TextButton(onClick = onClick, content = label)
    }

    companion object {
        fun dismissConfirm(confirmClear: MutableState<Boolean>) { confirmClear.value = false }
    }
}
