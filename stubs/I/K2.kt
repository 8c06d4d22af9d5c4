package I

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * material3 TextKt. b = Text(String, …) with R8's dropped params (fontStyle, onTextLayout, one of
 * textDecoration/textAlign). $default bits use the REAL indices: 1 modifier, 2 color, 3 fontSize,
 * 5 fontWeight, 6 fontFamily, 7 letterSpacing, 10 lineHeight, 11 overflow, 12 softWrap, 13 maxLines,
 * 14 minLines, 16 style. Plain static, not @Composable: Java and compiled-shape Kotlin callers pass the
 * composer (a p_2 or a real one) explicitly.
 */
object K2 {
    @JvmStatic
    fun b(
        text: String?, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?,
        fontFamily: Any?, letterSpacing: Long, decoOrAlign: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer?, changed: Int, changed1: Int, default: Int,
    ) {
        fun dflt(realIndex: Int) = default and (1 shl realIndex) != 0
        val content: @Composable () -> Unit = {
            Text(
                text = text ?: "",
                modifier = if (dflt(1) || modifier == null) Modifier else modifier,
                color = if (dflt(2)) Color.Unspecified else Color(color.toULong()),
                fontSize = if (dflt(3)) TextUnit.Unspecified else textUnitOf(fontSize),
                fontWeight = if (dflt(5)) null else fontWeight,
                fontFamily = if (dflt(6)) null else fontFamily as FontFamily?,
                letterSpacing = if (dflt(7)) TextUnit.Unspecified else textUnitOf(letterSpacing),
                lineHeight = if (dflt(10)) TextUnit.Unspecified else textUnitOf(lineHeight),
                overflow = if (dflt(11)) TextOverflow.Clip else overflowOf(overflow),
                softWrap = if (dflt(12)) true else softWrap,
                maxLines = if (dflt(13)) Int.MAX_VALUE else maxLines,
                minLines = if (dflt(14)) 1 else minLines,
                style = if (dflt(16) || style == null) LocalTextStyle.current else style,
            )
        }
        runComposable(content, composer)
    }

    /** b with the colour as a Color, as readable Kotlin passes MaterialTheme.colorScheme's colours. */
    @JvmStatic
    fun b(
        text: String?, modifier: Modifier?, color: Color, fontSize: Long, fontWeight: FontWeight?,
        fontFamily: Any?, letterSpacing: Long, decoOrAlign: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer?, changed: Int, changed1: Int, default: Int,
    ) = b(text, modifier, color.value.toLong(), fontSize, fontWeight, fontFamily, letterSpacing, decoOrAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, default)

    /** TextUnit's (Long) constructor is Kotlin-internal: rebuild from the packed type + float bits. */
    private fun textUnitOf(packed: Long): TextUnit {
        val value = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
        return when (packed and 0xFF00000000L) {
            0x100000000L -> value.sp
            0x200000000L -> value.em
            else -> TextUnit.Unspecified
        }
    }

    private fun overflowOf(v: Int): TextOverflow = when (v) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }
}

/** Runs a @Composable lambda with an explicit composer (5(b) of the build model). */
@Suppress("UNCHECKED_CAST")
fun runComposable(content: @Composable () -> Unit, composer: Composer?) {
    (content as Function2<Composer, Int, Unit>).invoke(requireNotNull(composer) { "composer" }, 0)
}
