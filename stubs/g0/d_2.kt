package g0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Stands for DrawScope as the app's draw code sees it: d() = size (packed: width in the high
 * 32 bits, height in the low, as floats); B = drawLine$default, m0 = drawCircle$default, with the
 * trailing arguments R8 dropped. Offsets come packed the same way.
 */
class d_2(private val scope: DrawScope) {
    fun d(): Long = pack(scope.size.width, scope.size.height)

    companion object {
        private fun pack(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        private fun offset(p: Long) = Offset(Float.fromBits((p shr 32).toInt()), Float.fromBits(p.toInt()))

        /** Mask bits follow drawLine's parameters: 4 cap, 5 pathEffect (set bit = library default). */
        @JvmStatic
        fun B(s: d_2, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, pathEffect: PathEffect?, mask: Int) =
            s.scope.drawLine(Color(color.toULong()), offset(start), offset(end), strokeWidth,
                if (mask and 16 != 0) StrokeCap.Butt else capOf(cap), if (mask and 32 != 0) null else pathEffect)

        /** drawCircle with color, radius and center set; alpha, style, colorFilter and blend mode default. */
        @JvmStatic
        fun m0(s: d_2, color: Long, radius: Float, center: Long, mask: Int) =
            s.scope.drawCircle(Color(color.toULong()), radius, offset(center))

        private fun capOf(v: Int) = when (v) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt }
    }
}
