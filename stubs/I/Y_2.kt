package I

import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * material3 ChipKt. c = FilterChip(selected, onClick, label, …). No $default survived, so the null/false
 * arguments are placeholders: the library defaults are used (enabled = true).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object Y_2 {
    @JvmStatic
    fun c(
        selected: Boolean, onClick: Function0<*>, label: Function2<*, *, *>, modifier: Any?, enabled: Boolean,
        a5: Any?, a6: Any?, a7: Any?, a8: Any?, composer: Composer?, changed: Int,
    ) = runComposable({
        FilterChip(selected, onClick as () -> Unit, label as @Composable () -> Unit)
    }, L.p_2.unwrap(composer))
}
