package G0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * ui-text TextStyle: a = copy(…) with R8's trimmed arguments (color, fontSize, …, lineHeight); a set mask
 * bit means "keep": bit 0 color, 1 fontSize, 17 lineHeight. Colours and sizes are packed longs.
 */
object M_2 {
    @JvmStatic
    fun a(
        style: TextStyle, color: Long, fontSize: Long, a: Any?, b: Any?, letterSpacing: Long, lineHeight: Long,
        c: Any?, mask: Int,
    ): TextStyle = style.copy(
        color = if (mask and 1 == 0) Color(color.toULong()) else style.color,
        fontSize = if (mask and 2 == 0) unit(fontSize) else style.fontSize,
        lineHeight = if (mask and (1 shl 17) == 0) unit(lineHeight) else style.lineHeight,
    )

    /** TextUnit's (Long) constructor is Kotlin-internal: rebuild from the packed type + float bits. */
    internal fun unit(packed: Long): TextUnit {
        val value = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
        return when (packed and 0xFF00000000L) {
            0x100000000L -> value.sp
            0x200000000L -> value.em
            else -> TextUnit.Unspecified
        }
    }
}
