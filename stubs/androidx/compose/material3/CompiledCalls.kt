@file:JvmName("CompiledCallsKt")

package androidx.compose.material3

import I.K2
import I.U0_2
import I.Y_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/*
 * material3 Text, Icon, FilterChip, DropdownMenuItem and MaterialTheme's typography and colorScheme in their
 * compiled shapes (explicit composer, $changed, $default), as the app's Kotlin calls them under
 * the real names; each hands on to the adapter of the same member (I.K2.b, I.U0_2.a, I.Y_2.c) or,
 * for DropdownMenuItem, to the real member ($default bits 2 modifier, 3 leadingIcon, 5 enabled).
 */

fun Text(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: Any?,
    letterSpacing: Long, decoOrAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
    minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
) = K2.b(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, decoOrAlign, lineHeight, overflow,
    softWrap, maxLines, minLines, style, composer, changed, changed1, default)

fun Text(
    text: String, modifier: Modifier?, color: Color, fontSize: Long, fontWeight: FontWeight?, fontFamily: Any?,
    letterSpacing: Long, decoOrAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
    minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
) = K2.b(text, modifier, color.value.toLong(), fontSize, fontWeight, fontFamily, letterSpacing, decoOrAlign, lineHeight,
    overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, default)

fun Icon(
    imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long,
    composer: Composer, changed: Int, default: Int,
) = U0_2.a(imageVector, contentDescription, modifier, tint, composer, changed, default)

fun FilterChip(
    selected: Boolean, onClick: () -> Unit, label: Any, modifier: Modifier?, enabled: Boolean, leadingIcon: Any?,
    trailingIcon: Any?, shape: Any?, colors: Any?, composer: Composer, changed: Int,
) = Y_2.c(selected, onClick, label, modifier, enabled, leadingIcon, trailingIcon, shape, colors, composer, changed)


/**
 * Unlike the real compiled DropdownMenuItem, this stub ignores colors and contentPadding, so both
 * always take the library defaults, as do trailingIcon and interactionSource, which this signature
 * lacks. The caller's changed is dropped, since the content lambda is invoked with 0.
 */
@Suppress("UNCHECKED_CAST")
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

/** MaterialTheme.typography read with the composer passed (MaterialTheme.getTypography(Composer, int)). */
@Suppress("UNCHECKED_CAST")
fun MaterialTheme.getTypography(composer: Composer, changed: Int): Typography {
    val read: @Composable () -> Typography = { MaterialTheme.typography }
    return (read as Function2<Composer, Int, Typography>)(composer, changed)
}

/** MaterialTheme.colorScheme read with the composer passed (MaterialTheme.getColorScheme(Composer, int)). */
@Suppress("UNCHECKED_CAST")
fun MaterialTheme.getColorScheme(composer: Composer, changed: Int): ColorScheme {
    val read: @Composable () -> ColorScheme = { MaterialTheme.colorScheme }
    return (read as Function2<Composer, Int, ColorScheme>)(composer, changed)
}
