/*
 * Renders a text button whose click replaces the view model's script with an empty TextFieldValue
 * and then sets the caller-owned confirmation flag to false. The label lambda is passed straight
 * through as the button's content.
 */
package io.github.ralvetix.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.TextFieldValue

/** Button that empties the script and closes the clear confirmation. */
internal class ClearScriptContent(
    private val vm: MainViewModel,
    private val confirmClearDelegate: MutableState<Boolean>,
    private val label: @Composable RowScope.() -> Unit,
) {
    @Composable
    operator fun invoke() {
      // The click handler is kept across recompositions until the view model changes.
      val onClick = remember(vm) { { clearScript(vm, confirmClearDelegate) } }
      TextButton(onClick = onClick, content = label)
    }

    companion object {
        /**
         * An empty TextFieldValue also resets the selection to position zero. The script is
         * cleared before the confirmation closes.
         */
        fun clearScript(vm: MainViewModel, confirmClear: MutableState<Boolean>) { vm.updateScript(TextFieldValue("")); confirmClear.value = false }
    }
  }
