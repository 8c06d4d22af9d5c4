package path

import androidx.compose.ui.graphics.vector.PathBuilder

/** ui-graphics PathBuilder (`new VectorPathBuilder(18)`: 18 is R8's merge id); nodes = its node list. */
class VectorPathBuilder(@Suppress("UNUSED_PARAMETER") id: Int) {
    /**
     * The id argument is ignored here: each instance wraps a new Compose PathBuilder, whose node
     * list backs nodes.
     */
    private val real = PathBuilder()

    @JvmField
    val nodes: ArrayList<*> = real.nodes as ArrayList<*>

    fun moveTo(x: Float, y: Float) = apply { real.moveTo(x, y) }
    fun lineTo(x: Float, y: Float) = apply { real.lineTo(x, y) }
    fun lineToRelative(dx: Float, dy: Float) = apply { real.lineToRelative(dx, dy) }
    fun horizontalLineTo(x: Float) = apply { real.horizontalLineTo(x) }
    fun horizontalLineToRelative(dx: Float) = apply { real.horizontalLineToRelative(dx) }
    fun verticalLineTo(y: Float) = apply { real.verticalLineTo(y) }
    fun verticalLineToRelative(dy: Float) = apply { real.verticalLineToRelative(dy) }
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = apply { real.curveTo(x1, y1, x2, y2, x3, y3) }
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
        apply { real.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) =
        apply { real.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
    fun close() = apply { real.close() }
}
