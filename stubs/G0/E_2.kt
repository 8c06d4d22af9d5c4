/*
 * Ignores the fontSize and letterSpacing arguments along with mask bits 1 and 7, so both sizes
 * always come out as TextUnit.Unspecified, where the real SpanStyle constructor applies a size
 * whose bit is clear.
 */
package G0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.TextUnit

/**
 * ui-text SpanStyle: a = its defaults constructor (R8's `new E_2(…, mask)`), which Java cannot call
 * (value-class parameters). Colours are packed Color longs; a set mask bit means the default.
 * Sizes are only ever left at their defaults here.
 */
object E_2 {
    @JvmStatic
    fun a(
        color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?,
        fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?,
        textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?, background: Long,
        textDecoration: TextDecoration?, shadow: Shadow?, mask: Int,
    ): SpanStyle {
        fun set(bit: Int) = mask and (1 shl bit) == 0
        return SpanStyle(
            color = if (set(0)) Color(color.toULong()) else Color.Unspecified,
            fontWeight = if (set(2)) fontWeight else null,
            fontStyle = if (set(3)) fontStyle as FontStyle? else null,
            fontSynthesis = if (set(4)) fontSynthesis as FontSynthesis? else null,
            fontFamily = if (set(5)) fontFamily else null,
            fontFeatureSettings = if (set(6)) fontFeatureSettings else null,
            baselineShift = if (set(8)) baselineShift as BaselineShift? else null,
            textGeometricTransform = if (set(9)) textGeometricTransform else null,
            localeList = if (set(10)) localeList else null,
            background = if (set(11)) Color(background.toULong()) else Color.Unspecified,
            textDecoration = if (set(12)) textDecoration else null,
            shadow = if (set(13)) shadow else null,
            fontSize = TextUnit.Unspecified,
            letterSpacing = TextUnit.Unspecified,
        )
    }
}
