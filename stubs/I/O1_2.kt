package I

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.TextButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color

/**
 * R8-merged holder of material3 functions: b = Button, c = Card, d = HorizontalDivider, e = IconButton, f = OutlinedButton,
 * g = TextButton, h = cardColors, j = MaterialTheme.typography (as a P2), with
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

    /** c = Card(modifier, shape, colors, …, content); `$default` bit 0 modifier, bit 2 colors. */
    @JvmStatic
    fun c(
        modifier: Modifier?, shape: Any?, colors: CardColors?, elevation: Any?, content: Any,
        composer: Composer?, changed: Int, default: Int,
    ) {
        runComposable({
            Card(if (default and 1 != 0 || modifier == null) Modifier else modifier,
                colors = if (default and 4 != 0 || colors == null) CardDefaults.cardColors() else colors,
                content = content as @Composable ColumnScope.() -> Unit)
        }, composer)
    }

    /** g = TextButton. */
    @JvmStatic
    fun g(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, padding: Any?,
        content: Any, composer: Composer?, changed: Int, default: Int,
    ) {
        runComposable({
            TextButton(onClick as () -> Unit, modifierOf(modifier, default), enabledOf(enabled, default),
                content = content as @Composable RowScope.() -> Unit)
        }, composer)
    }

    /** h = CardDefaults.cardColors(containerColor), the other colours the library's. */
    @JvmStatic
    fun h(containerColor: Long, composer: Composer?): CardColors {
        val colors: @Composable () -> CardColors = { CardDefaults.cardColors(containerColor = Color(containerColor.toULong())) }
        return (colors as Function2<Composer, Int, CardColors>).invoke(requireNotNull(composer) { "composer" }, 0)
    }

    /** d = HorizontalDivider(): R8 dropped the $default int, so every argument is a placeholder. */
    @JvmStatic
    fun d(modifier: Modifier?, thickness: Float, color: Long, composer: Composer?, changed: Int) {
        runComposable({ HorizontalDivider() }, composer)
    }

    /** j = MaterialTheme.typography read with the caller's composer, as a P2 snapshot. */
    @JvmStatic
    fun j(composer: Composer?): P2 {
        val read: @Composable () -> Typography = { MaterialTheme.typography }
        return P2((read as Function2<Composer, Int, Typography>).invoke(requireNotNull(composer) { "composer" }, 0))
    }
}
