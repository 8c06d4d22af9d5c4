/* Stands for Compose ui-graphics' AndroidCanvas_androidKt: nativeCanvas is its Canvas.nativeCanvas. */
package graphics

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.nativeCanvas

object CanvasConverter {
    fun nativeCanvas(canvas: Canvas): android.graphics.Canvas = canvas.nativeCanvas
}
