/*
 * material3 members that first-commit Kotlin calls in their compiled shape (explicit composer,
 * $changed and $default ints): DropdownMenuItem (AndroidMenu_androidKt) and the MaterialTheme
 * getters. Each hands on to the real member; a set $default bit means the library default.
 */
@file:Suppress("UNCHECKED_CAST")

package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** DropdownMenuItem(text, onClick, modifier, leadingIcon, [trailingIcon dropped], enabled, …); bits 2, 3, 5. */
fun DropdownMenuItem(
    text: Any?, onClick: () -> Unit, modifier: Modifier?, leadingIcon: Any?, enabled: Boolean,
    colors: Any?, contentPadding: Any?, composer: Composer, changed: Int, default: Int,
) {
    val content: @Composable () -> Unit = {
        DropdownMenuItem(
            text = text as @Composable () -> Unit, onClick = onClick,
            modifier = if (default and 4 != 0 || modifier == null) Modifier else modifier,
            leadingIcon = if (default and 8 != 0) null else leadingIcon as (@Composable () -> Unit)?,
            enabled = if (default and 32 != 0) true else enabled,
        )
    }
    (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
}

/** MaterialTheme.typography read with an explicit composer. */
fun MaterialTheme.getTypography(composer: Composer, changed: Int): Typography {
    val read: @Composable () -> Typography = { typography }
    return (read as Function2<Composer, Int, Typography>).invoke(composer, changed)
}

/** MaterialTheme.colorScheme read with an explicit composer. */
fun MaterialTheme.getColorScheme(composer: Composer, changed: Int): ColorScheme {
    val read: @Composable () -> ColorScheme = { colorScheme }
    return (read as Function2<Composer, Int, ColorScheme>).invoke(composer, changed)
}
