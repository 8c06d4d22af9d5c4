/*
 * drawing.DrawContextImpl is Compose ui-graphics' CanvasDrawScope (RenderNodeLayer names the real class).
 * These are the members RenderNodeLayer reads on it and on its DrawContext by their R8-inlined names,
 * each handing on to the real one.
 */
package drawing

import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawContext

/** The scope that owns a CanvasDrawScope's DrawContext: the anonymous DrawContext's this$0. */
val DrawContext.drawContext: Any?
    get() = javaClass.getDeclaredField("this$0").apply { isAccessible = true }.get(this)

/**
 * CanvasDrawScope.drawParams, for its density and layoutDirection. DrawParams is a Kotlin-internal type,
 * so they are read through the scope's drawContext, whose getters return drawParams's.
 */
val CanvasDrawScope.drawParams: DrawContext get() = drawContext
