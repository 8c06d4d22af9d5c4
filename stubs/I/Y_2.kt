package I

import androidx.compose.material3.AssistChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * material3 ChipKt. a = AssistChip(onClick, label, modifier, enabled, leadingIcon, trailingIcon, shape,
 * colors, elevation, border, interactionSource); $default bits 2 modifier, 3 enabled, 4 leadingIcon.
 */
@Suppress("UNCHECKED_CAST")
object Y_2 {
    @JvmStatic
    fun a(
        onClick: () -> Unit, label: Any?, modifier: Modifier?, enabled: Boolean, leadingIcon: Any?,
        a: Any?, b: Any?, c: Any?, d: Any?, composer: Composer?, changed: Int, default: Int,
    ) {
        runComposable({
            AssistChip(
                onClick, label as @Composable () -> Unit,
                modifier = if (default and 4 != 0 || modifier == null) Modifier else modifier,
                enabled = if (default and 8 != 0) true else enabled,
                leadingIcon = if (default and 16 != 0) null else leadingIcon as (@Composable () -> Unit)?,
            )
        }, composer)
    }
}
