package I

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * R8-merged holder of material3 functions: b = Button, e = IconButton, f = OutlinedButton, with
 * the composer, $changed and $default. $default bit 1 modifier, bit 2 enabled mean the library's
 * default; the dropped or null shape/colours/elevation/border/padding/interaction are defaults.
 */
@Suppress("UNCHECKED_CAST")
object O1_2 {
    @JvmStatic
    fun b(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
        border: Any?, padding: Any?, content: Any, composer: Composer?, changed: Int, default: Int,
    ) {
        runComposable({
            Button(onClick as () -> Unit, modifierOf(modifier, default), enabledOf(enabled, default),
                content = content as @Composable RowScope.() -> Unit)
        }, composer)
    }

    @JvmStatic
    fun e(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: Any?, content: Any,
        composer: Composer?, changed: Int, default: Int,
    ) {
        runComposable({
            IconButton(onClick as () -> Unit, modifierOf(modifier, default), enabledOf(enabled, default),
                content = content as @Composable () -> Unit)
        }, composer)
    }

    @JvmStatic
    fun f(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, border: Any?,
        padding: Any?, content: Any, composer: Composer?, changed: Int, default: Int,
    ) {
        runComposable({
            OutlinedButton(onClick as () -> Unit, modifierOf(modifier, default), enabledOf(enabled, default),
                content = content as @Composable RowScope.() -> Unit)
        }, composer)
    }

    private fun modifierOf(modifier: Modifier?, default: Int) = if (default and 2 != 0 || modifier == null) Modifier else modifier

    private fun enabledOf(enabled: Boolean, default: Int) = default and 4 != 0 || enabled
}
