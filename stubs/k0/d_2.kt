package k0

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * Stands for ImageVector.Builder as the icons' materialIcon(name, autoMirror) makes it (24 dp, viewport
 * 24). a = the materialPath body (addPath with the icon defaults), b = build.
 */
class d_2(name: String, autoMirror: Boolean) {
    private val real = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f, autoMirror = autoMirror)

    fun b(): ImageVector = real.build()

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun a(b: d_2, nodes: ArrayList<*>, fill: e0.J_2) {
            b.real.addPath(
                nodes as List<PathNode>, DefaultFillType, "", fill.brush, 1f, null, 1f, 1f,
                StrokeCap.Butt, StrokeJoin.Bevel, 1f,
            )
        }
    }
}
