/*
 * Shows a one-line hint about writing one 'spelling=reading' rule per line, then a tall,
 * full-width outlined text field bound to a shared MutableState<String>. Every keystroke goes
 * through the companion's onTextChanged, which writes the new text into that state. The field then
 * shows it on the next recomposition.
 */
package io.github.ralvetix.app

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SynthScreenTextFieldContent(
    private val txtDelegate: MutableState<String>,
) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.hideKeyboardOnTap()) {
            Text(
                "한 줄에 하나씩 ‘표기=읽는법’ 형식으로 적으면 글 전체에 적용됩니다.\n예) GPT=지피티\n예) 1등=일등",
                style = MaterialTheme.typography.bodySmall,
            )
            OutlinedTextField(
                value = txtDelegate.value,
                onValueChange =
                    // The lambda is built without keys, so it is created once on first composition
                    // and reused after that. It always writes to the delegate captured at that
                    // time.
                    remember {
                        { text: String ->
                            onTextChanged(txtDelegate, text)
                        }
                    },
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .heightIn(min = 160.dp),
            )
        }
    }

    companion object {
        fun onTextChanged(
            textState: MutableState<String>,
            text: String,
        ) {
            // The value is stored exactly as typed, with no trimming or parsing.
            textState.value = text
        }
    }
}
