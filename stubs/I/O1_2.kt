package I

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * R8-merged holder of material3 members: b = Button, c = Card, e = IconButton, f = OutlinedButton,
 * g = TextButton (ButtonKt, CardKt, IconButtonKt). The null slots stand for parameters the app never
 * sets; $default bits use the real parameter indices (1 modifier, 2 enabled); $changed is not
 * forwarded. g also has a @Composable overload for Kotlin callers with named arguments.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object O1_2 {
    private fun show(content: @Composable () -> Unit, composer: Composer?) = runComposable(content, L.p_2.unwrap(composer))
    private fun mod(m: Modifier?, default: Int) = if (default and 2 != 0 || m == null) Modifier else m
    private fun enabled(e: Boolean, default: Int) = default and 4 != 0 || e

    @JvmStatic
    fun b(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, a3: Any?, a4: Any?, a5: Any?, a6: Any?, a7: Any?,
        content: Function3<*, *, *, *>, composer: Composer?, changed: Int, default: Int,
    ) = show({
        Button(onClick as () -> Unit, mod(modifier, default), enabled(enabled, default),
            content = content as @Composable RowScope.() -> Unit)
    }, composer)

    @JvmStatic
    fun c(
        modifier: Modifier?, shape: Any?, colors: CardColors?, a3: Any?, content: Function3<*, *, *, *>,
        composer: Composer?, changed: Int, default: Int,
    ) = show({
        Card(mod(modifier, default), colors = if (default and 4 != 0 || colors == null) CardDefaults.cardColors() else colors,
            content = content as @Composable ColumnScope.() -> Unit)
    }, composer)

    @JvmStatic
    fun e(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, a3: Any?, content: Function2<*, *, *>,
        composer: Composer?, changed: Int, default: Int,
    ) = show({
        IconButton(onClick as () -> Unit, mod(modifier, default), enabled(enabled, default),
            content = content as @Composable () -> Unit)
    }, composer)

    @JvmStatic
    fun f(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, a3: Any?, a4: Any?, a5: Any?, a6: Any?,
        content: Function3<*, *, *, *>, composer: Composer?, changed: Int, default: Int,
    ) = show({
        OutlinedButton(onClick as () -> Unit, mod(modifier, default), enabled(enabled, default),
            content = content as @Composable RowScope.() -> Unit)
    }, composer)

    @JvmStatic
    fun g(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, a3: Any?, a4: Any?, a5: Any?,
        content: Function3<*, *, *, *>, composer: Composer?, changed: Int, default: Int,
    ) = show({
        TextButton(onClick as () -> Unit, mod(modifier, default), enabled(enabled, default),
            content = content as @Composable RowScope.() -> Unit)
    }, composer)

    /** TextButton as Kotlin @Composable callers write it (named arguments). */
    @Composable
    fun g(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) =
        TextButton(onClick, modifier, enabled, content = content)
}
