@file:JvmName("CompiledCallsKt")

package androidx.compose.material3

import I.K2
import I.U0_2
import I.Y_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/*
 * material3 Text, Icon, FilterChip in their
 * compiled shapes (explicit composer, $changed, $default), as first-commit Kotlin calls them under
 * the real names; each hands on to the adapter of the same member (I.K2.b, I.U0_2.a, I.Y_2.c).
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

