/*
 * Lays out the script action buttons in a flow row: edit, open a TXT file, paste and, when there
 * is text, clear. Edit and open call the supplied callbacks directly. Paste appends clipboard text
 * to the current field value and passes the result to MainViewModel.updateScript. Clear erases
 * nothing itself: it only sets the shared confirmation flag to true.
 */
package io.github.ralvetix.app

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

@OptIn(ExperimentalLayoutApi::class)
class FlowRowActions(
    private val onEdit: () -> Unit,
    private val onOpenTxt: () -> Unit,
    private val clipboard: ClipboardManager,
    private val model: MainViewModel,
    private val field: TextFieldValue,
    private val confirmClearDelegate: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(
        scope: FlowRowScope,
    ) {
        Button(
            onClick = onEdit,
            content = {
                EditButtonLabel(field).invoke(this)
            },
        )
        TextButton(
            onClick = onOpenTxt,
            content = { Text("TXT 열기") },
        )
        // The field is one of the keys, so the paste handler is rebuilt after every change to the
        // text. It therefore always appends to the latest value.
        val onPaste =
            remember(clipboard, model, field) {
                val value: () -> Unit =
                    fun() {
                        pasteFromClipboard(clipboard, model, field)
                    }
                value
            }
        TextButton(
            onClick = onPaste,
            content = { Text("붙여넣기") },
        )
        // Clear appears for any non-empty text, including text that is only whitespace.
        // EditButtonLabel treats such text as blank, so this check differs from its isBlank test.
        if (field.text.length > 0) {
            TextButton(
                // The handler is built without keys, so it is created once and always raises the
                // delegate captured on first composition.
                onClick = remember {
                    val onClear: () -> Unit =
                        fun() {
                            showConfirmClear(confirmClearDelegate)
                        }
                    onClear
                },
                content = { Text("지우기") },
            )
        }
    }

    companion object {
        // Appends the clipboard text and moves the caret to the end
        fun pasteFromClipboard(
            clipboard: ClipboardManager,
            model: MainViewModel,
            field: TextFieldValue,
        ) {
            // If the clipboard has no text, or its text is null, the script is left unchanged.
            val clip = clipboard.getText()
            if (clip != null) {
                val text = clip.text
                if (text != null) {
                    val newText = field.text + text
                    // The caret goes to the end of the combined text. For example, "abc" plus a
                    // clip of "de" gives "abcde" with the caret at 5.
                    val caret = (field.text + text).length
                    // A collapsed range puts the caret at that point with nothing selected, and it
                    // replaces any earlier selection.
                    val newValue = TextFieldValue(newText, TextRange(caret, caret))
                    model.updateScript(newValue)
                }
            }
        }

        fun showConfirmClear(confirm: MutableState<Boolean>) {
            // This only requests confirmation; the text stays until something else acts on the
            // flag.
            confirm.value = true
        }
    }
}
