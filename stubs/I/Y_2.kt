package I

import androidx.compose.material3.AssistChip
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * material3 ChipKt. c = FilterChip(selected, onClick, label, …); no $default survived, so the
 * modifier, enabled (false) and the four nulls are placeholders for the library's defaults.
 * a = AssistChip(onClick, label, modifier, enabled, leadingIcon, …); $default bits 2 modifier,
 * 3 enabled, 4 leadingIcon.
 */
@Suppress("UNCHECKED_CAST")
object Y_2 {
    @JvmStatic
    fun c(
        selected: Boolean, onClick: Function0<*>, label: Any, modifier: Modifier?, enabled: Boolean,
        leadingIcon: Any?, trailingIcon: Any?, shape: Any?, colors: Any?, composer: Composer?, changed: Int,
    ) {
        runComposable({
            FilterChip(selected, onClick as () -> Unit, label as @Composable () -> Unit)
        }, composer)
    }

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
