/*
 * graphics.CanvasHolder is Compose ui-graphics' CanvasHolder (RenderNodeLayer imports the real class).
 * These are the members RenderNodeLayer calls on it and on its AndroidCanvas, each handing on to the
 * real one. AndroidCanvas and its internalCanvas, and CanvasHolder.androidCanvas, are Kotlin-internal
 * (public to Java), so they are reached through Java reflection and the canvas is typed as the public
 * Canvas it implements.
 */
package graphics

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.CanvasHolder

/** CanvasHolder.androidCanvas. */
val CanvasHolder.nativeCanvasHolder: Canvas
    get() = CanvasHolder::class.java.getMethod("getAndroidCanvas").invoke(this) as Canvas

/** AndroidCanvas.internalCanvas. */
var Canvas.internalCanvas: android.graphics.Canvas
    get() = javaClass.getMethod("getInternalCanvas").invoke(this) as android.graphics.Canvas
    set(value) {
        javaClass.getMethod("setInternalCanvas", android.graphics.Canvas::class.java).invoke(this, value)
    }
