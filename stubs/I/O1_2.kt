package I

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * R8-merged holder of material3 functions: b = Button, c = Card, f = OutlinedButton, g = TextButton,
 * h = CardDefaults.cardColors(containerColor). The nulls are parameters R8 left at their defaults;
 * `$default` bits use the real indices (1 modifier, 2 enabled; Card: 2 colors).
 */
@Suppress("UNCHECKED_CAST")
object O1_2 {
    @JvmStatic
    fun b(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?,
        content: Function3<*, *, *, *>, composer: Composer?, changed: Int, default: Int,
    ) = runComposable({
        Button(onClick as () -> Unit, modifierOf(modifier, default), enabledOf(enabled, default),
            content = content as @Composable RowScope.() -> Unit)
    }, composer)

    @JvmStatic
    fun c(
        modifier: Modifier?, shape: Any?, colors: CardColors?, p3: Any?, content: Function3<*, *, *, *>,
        composer: Composer?, changed: Int, default: Int,
    ) = runComposable({
        Card(if (default and 1 != 0 || modifier == null) Modifier else modifier,
            colors = if (default and 4 != 0 || colors == null) CardDefaults.cardColors() else colors,
            content = content as @Composable ColumnScope.() -> Unit)
    }, composer)

    @JvmStatic
    fun f(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, p3: Any?, p4: Any?, p5: Any?, p6: Any?,
        content: Function3<*, *, *, *>, composer: Composer?, changed: Int, default: Int,
    ) = runComposable({
        OutlinedButton(onClick as () -> Unit, modifierOf(modifier, default), enabledOf(enabled, default),
            content = content as @Composable RowScope.() -> Unit)
    }, composer)

    @JvmStatic
    fun g(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, p3: Any?, p4: Any?, p5: Any?,
        content: Function3<*, *, *, *>, composer: Composer?, changed: Int, default: Int,
    ) = runComposable({
        TextButton(onClick as () -> Unit, modifierOf(modifier, default), enabledOf(enabled, default),
            content = content as @Composable RowScope.() -> Unit)
    }, composer)

    @JvmStatic
    fun h(containerColor: Long, composer: Composer?): CardColors {
        val colors: @Composable () -> CardColors = { CardDefaults.cardColors(containerColor = Color(containerColor.toULong())) }
        return (colors as Function2<Composer, Int, CardColors>).invoke(requireNotNull(composer), 0)
    }

    private fun modifierOf(m: Modifier?, default: Int) = if (default and 2 != 0 || m == null) Modifier else m
    private fun enabledOf(enabled: Boolean, default: Int) = if (default and 4 != 0) true else enabled
}
