package I

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * material3 composables merged by R8: e = IconButton, g = TextButton, d = HorizontalDivider, and
 * j = MaterialTheme.typography (as a P2). $default bits use the real parameter indices; a set bit
 * means the library default. The placeholders R8 left for dropped parameters are ignored.
 */
@Suppress("UNCHECKED_CAST")
object O1_2 {
    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content): bits 1 modifier, 2 enabled. */
    @JvmStatic
    fun e(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, unused: Any?, content: Any?, composer: Composer?, changed: Int, default: Int) {
        runComposable({
            IconButton(onClick, if (default and 2 != 0 || modifier == null) Modifier else modifier,
                enabled = if (default and 4 != 0) true else enabled, content = content as @Composable () -> Unit)
        }, composer)
    }

    /** TextButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content). */
    @JvmStatic
    fun g(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, a: Any?, b: Any?, c: Any?, content: Any?, composer: Composer?, changed: Int, default: Int) {
        runComposable({
            TextButton(onClick, if (default and 2 != 0 || modifier == null) Modifier else modifier,
                enabled = if (default and 4 != 0) true else enabled, content = content as @Composable RowScope.() -> Unit)
        }, composer)
    }

    /** HorizontalDivider(): R8 dropped the $default int, so every argument is a placeholder. */
    @JvmStatic
    fun d(modifier: Modifier?, thickness: Float, color: Long, composer: Composer?, changed: Int) {
        runComposable({ HorizontalDivider() }, composer)
    }

    /** MaterialTheme.typography read with the caller's composer, as a P2 snapshot. */
    @JvmStatic
    fun j(composer: Composer?): P2 {
        val read: @Composable () -> Typography = { MaterialTheme.typography }
        return P2((read as Function2<Composer, Int, Typography>).invoke(requireNotNull(composer), 0))
    }
}
