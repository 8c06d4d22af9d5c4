package k0

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * ImageVector.Builder as materialIcon(name, autoMirror) makes it (24dp, viewport 24): new d_2(name,
 * autoMirror); a(builder, nodes, fill) = the materialPath { } body (addPath); b() = build().
 */
class d_2(name: String, autoMirror: Boolean) {
    private val real = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f, autoMirror = autoMirror)

    fun b(): ImageVector = real.build()

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun a(builder: d_2, nodes: ArrayList<*>, fill: e0.J_2) {
            builder.real.addPath(nodes as List<PathNode>, fill = fill.real, strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1f)
        }
    }
}
