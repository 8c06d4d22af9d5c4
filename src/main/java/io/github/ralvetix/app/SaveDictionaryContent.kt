/*
 * Renders a text button that writes the dictionary text from a caller-owned state into settings
 * and then hides the dictionary by setting its visibility flag to false. The text is read at click
 * time, so edits made after composition are the ones saved.
 */
package io.github.ralvetix.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/** Save the dictionary text to settings and close. */
internal fun saveDictionary(
  settings: Settings,
  text: MutableState<String>,
  showDict: MutableState<Boolean>,
) {
  // Persisting comes first, so if setDictionaryText throws, the next line is never reached and the
  // dictionary stays shown.
  settings.setDictionaryText(text.value)
  showDict.value = false
}

internal class SaveDictionaryContent(
    private val settings: Settings,
    private val txtDelegate: MutableState<String>,
    private val showDictDelegate: MutableState<Boolean>,
    private val label: @Composable RowScope.() -> Unit,
) {
  @Composable
  operator fun invoke() {
    // The click handler is kept across recompositions until the settings change.
    val onClick = remember(settings) {
      { saveDictionary(settings = settings, text = txtDelegate, showDict = showDictDelegate) }
    }
    TextButton(onClick = onClick, content = label)
  }
}
