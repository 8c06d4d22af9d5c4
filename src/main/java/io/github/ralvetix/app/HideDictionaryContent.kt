/*
 * Renders a text button that sets the caller-owned dictionary visibility flag to false without
 * writing anything to settings.
 */
package io.github.ralvetix.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/** Button that closes the dictionary without saving. */
internal class HideDictionaryContent(
    private val showDictDelegate: MutableState<Boolean>,
    private val label: @Composable RowScope.() -> Unit,
) {

    @Composable
    operator fun invoke() {
        // Remembered without keys, so one lambda serves every recomposition and keeps the delegate
        // first captured.
        val onClick = remember { { hideDictionary(showDictDelegate) } }

        TextButton(onClick = onClick, content = label)
    }

    companion object {
        fun hideDictionary(showDict: MutableState<Boolean>) { showDict.value = false }
    }
}
