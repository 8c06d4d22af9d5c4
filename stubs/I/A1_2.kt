package I

import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** material3 OutlinedTextFieldKt. a = OutlinedTextField, as Kotlin @Composable callers write it. */
object A1_2 {
    @Composable
    fun a(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier,
        label: @Composable (() -> Unit)? = null, singleLine: Boolean = false,
    ) = OutlinedTextField(value, onValueChange, modifier, label = label, singleLine = singleLine)
}
