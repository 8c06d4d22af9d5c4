/*
 * Draws the edit button's content: an edit icon, a 4 dp gap and a caption. The caption depends on
 * the script. It shows a write label when the text is empty or only whitespace, and an edit label
 * otherwise.
 */
package io.github.ralvetix.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

class EditButtonLabel(
    private val field: TextFieldValue,
) {
    @Composable
    operator fun invoke(
        scope: RowScope,
    ) {
        // The icon has no content description because the caption next to it gives its meaning.
        Icon(Icons.Default.Edit, contentDescription = null)
        Spacer(Modifier.size(4.dp))
        Text(
            if (field.text.isBlank()) "글쓰기" else "편집",
        )
    }
}
