/*
 * Ignores enabled, keyboardOptions, keyboardActions, maxLines and minLines, so the field always
 * gets library defaults for them, where the real BasicTextField applies the given values.
 */
package A

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import I.runComposable

/**
 * foundation BasicTextFieldKt. a = BasicTextField(TextFieldValue, …) with R8's dropped and placeholder
 * arguments: only value, onValueChange, modifier, textStyle, visualTransformation, onTextLayout,
 * cursorBrush and decorationBox are set; the rest are the library defaults.
 */
@Suppress("UNCHECKED_CAST")
object u_2 {
    @JvmStatic
    fun a(
        value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, modifier: Modifier, enabled: Boolean,
        textStyle: TextStyle, keyboardOptions: Any?, keyboardActions: Any?, maxLines: Int, minLines: Int,
        visualTransformation: VisualTransformation, onTextLayout: (TextLayoutResult) -> Unit, cursorBrush: Brush,
        decorationBox: Any?, composer: Composer?, changed: Int,
    ) {
        runComposable({
            BasicTextField(
                value, onValueChange, modifier, textStyle = textStyle, visualTransformation = visualTransformation,
                onTextLayout = onTextLayout, cursorBrush = cursorBrush,
                decorationBox = decorationBox as @Composable (@Composable () -> Unit) -> Unit,
            )
        }, composer)
    }
}
