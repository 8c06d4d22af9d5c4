package vector

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import graphics.SolidFill

/**
 * ImageVector.Builder as material-icons' inlined materialIcon(name, autoMirror) makes it: a 24 dp icon
 * on a 24 x 24 viewport. addPath is materialPath's path(fill = SolidColor(Black)) with its defaults.
 */
class ImageVectorBuilder(name: String, autoMirror: Boolean) {
    private val real = ImageVector.Builder(
        name = name, defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f,
        autoMirror = autoMirror,
    )

    fun build(): ImageVector = real.build()

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun addPath(builder: ImageVectorBuilder, nodes: ArrayList<*>, fill: SolidFill) {
            builder.real.addPath(
                pathData = nodes as List<PathNode>, pathFillType = DefaultFillType, fill = fill.brush,
                strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1f,
            )
        }
    }
}
