package I

import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * material3 ChipKt. c = FilterChip(selected, onClick, label, …); no $default survived, so the
 * modifier, enabled (false) and the four nulls are placeholders for the library's defaults.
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
}
