/*
 * Wraps a platform RenderNode as a graphics layer: most property setters store the value in a
 * backing field and also write it straight to the node, while position, pivot, clipping and
 * compositing go through helpers that keep the node in step with cached state. Width and height
 * travel packed in one Long, with width in the high 32 bits and height in the low 32. record()
 * points the shared canvas holder and draw context at the node's recording canvas while a draw
 * block runs, then restores them. draw() replays the recorded display list onto a hardware canvas.
 * size and outlineSize must be set before record(), because they fix the recording bounds.
 */
package ui.graphics.layer

import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import drawing.drawContext
import drawing.drawParams
import geometry.IntSizeUtils
import androidx.compose.ui.graphics.CanvasHolder
import graphics.internalCanvas
import graphics.nativeCanvasHolder
import graphics.ColorConstants
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import android.graphics.Matrix
import android.graphics.Outline
import android.os.Build
import android.view.DisplayListCanvas
import android.view.RenderNode
import android.view.View
import java.util.concurrent.atomic.AtomicBoolean

/** [GraphicsLayerImpl] backed by an Android [RenderNode]. */
internal class RenderNodeLayer(
    viewContext: View,
    private val canvasHolder: CanvasHolder,
    private val drawScope: CanvasDrawScope,
) : GraphicsLayerImpl {
    companion object {
        /**
         * Shared by every instance; getAndSet(false) lets exactly one construction in the process,
         * even under concurrent construction, run the property pass in the first init block.
         */
        private val workaroundPending = AtomicBoolean(true)
    }

    private val renderNode: RenderNode = RenderNode.create("Compose", viewContext)

    init {
        // Every property is read and written back with its own value, and isValid is read only for
        // the call itself; besides that, bounds are zeroed, clip-to-bounds is turned off, the
        // display list is discarded and the layer type is reset to none.
        if (workaroundPending.getAndSet(false)) {
            renderNode.apply {
                scaleX = scaleX
                scaleY = scaleY
                translationX = translationX
                translationY = translationY
                elevation = elevation
                rotation = rotation
                rotationX = rotationX
                rotationY = rotationY
                cameraDistance = cameraDistance
                pivotX = pivotX
                pivotY = pivotY
                clipToOutline = clipToOutline
                setClipToBounds(false)
                alpha = alpha
                isValid
                setLeftTopRightBottom(0, 0, 0, 0)
                offsetLeftAndRight(0)
                offsetTopAndBottom(0)
            }
            // Shadow colors exist on the node only from API level P, so the pass touches them only
            // there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ShadowColorHelper.setAmbientShadowColor(renderNode, ShadowColorHelper.getAmbientShadowColor(renderNode))
                ShadowColorHelper.setSpotShadowColor(renderNode, ShadowColorHelper.getSpotShadowColor(renderNode))
            }
            DisplayListHelper.discardDisplayList(renderNode)
            renderNode.setLayerType(View.LAYER_TYPE_NONE)
            renderNode.setHasOverlappingRendering(renderNode.hasOverlappingRendering())
        }
    }

    /**
     * Created on the first read of matrix and reused after that, so every read returns the same
     * instance.
     */
    private var matrixCache: Matrix? = null

    override val defaultCompositingStrategy: Int = 3

    /**
     * Set by setOutline; together with clip it decides whether clipping follows the outline or the
     * bounds.
     */
    private var hasOutline: Boolean = false
    /**
     * True while the pivot follows the layer center, so setPosition must move the pivot when the
     * size changes.
     */
    private var pivotCentered = false
    private var clip: Boolean = false
    /**
     * Last clip flags pushed to the node; updateClipping compares against them to skip redundant
     * node calls, and they start false to match the setClipToBounds(false) in the next init block.
     */
    private var clipToBoundsApplied = false
    private var clipToOutlineApplied = false
    /**
     * Both are packed width/height Longs: size comes from setPosition and outlineSize from
     * setOutline, and record() uses the larger of each dimension.
     */
    private var size = 0L
    private var outlineSize = 0L

    /**
     * Runs after the field initializers above, so the applied clip flags already agree with the
     * false clip set here; strategy 0 falls to the default branch, which gives no offscreen layer
     * and turns overlapping rendering on.
     */
    init {
        renderNode.setClipToBounds(false)
        applyCompositingStrategy(0)
    }

    override var scaleX: Float = 1f
        set(value) {
            field = value
            renderNode.scaleX = value
        }

    override var scaleY: Float = 1f
        set(value) {
            field = value
            renderNode.scaleY = value
        }

    override var alpha: Float = 1f
        set(value) {
            field = value
            renderNode.alpha = value
        }

    override val translationX: Float
        get() = 0f

    override val translationY: Float
        get() = 0f

    /**
     * Example: a size with width 100 and height 50, with left 10 and top 20, gives node bounds
     * (10, 20, 110, 70), and a centered pivot then moves to (50, 25); the pivot is recomputed only
     * when the size actually changes.
     */
    override fun setPosition(size: Long, left: Int, top: Int) {
        val w = (size shr 32).toInt()
        val h = (size and 0xffffffffL).toInt()
        renderNode.setLeftTopRightBottom(left, top, left + w, top + h)
        if (this.size != size) {
            if (pivotCentered) {
                renderNode.pivotX = w / 2f
                renderNode.pivotY = h / 2f
            }
            this.size = size
        }
    }

    override fun setPivotOffset(offset: Long) {
        // both coordinates NaN: pivot at the center of the layer
        if ((offset and 0x7fffffff7fffffffL) == 9205357640488583168L) {
            pivotCentered = true
            // Uses the current size, so a call made before setPosition centers on a zero size
            // until setPosition recenters it.
            renderNode.pivotX = (size shr 32).toInt() / 2f
            renderNode.pivotY = (size and 0xffffffffL).toInt() / 2f
        } else {
            pivotCentered = false
            // Otherwise each 32-bit half of offset holds the raw bits of a Float, with x in the
            // high half and y in the low half.
            renderNode.pivotX = Float.fromBits((offset shr 32).toInt())
            renderNode.pivotY = Float.fromBits((offset and 0xffffffffL).toInt())
        }
    }

    override val rotationX: Float
        get() = 0f

    override fun resetRotationX() {
        renderNode.rotationX = 0f
    }

    override val rotationY: Float
        get() = 0f

    override fun resetRotationY() {
        renderNode.rotationY = 0f
    }

    override var rotation: Float = 0f
        set(value) {
            field = value
            renderNode.rotation = value
        }

    override fun resetTranslationX() {
        renderNode.translationX = 0f
    }

    override fun resetTranslationY() {
        renderNode.translationY = 0f
    }

    override var ambientShadowColor: Long = ColorConstants.Black
        set(value) {
            // Below API level P the assignment is dropped entirely, so the getter keeps returning
            // Black there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                field = value
                ShadowColorHelper.setAmbientShadowColor(renderNode, Color(value.toULong()).toArgb())
            }
        }

    override var spotShadowColor: Long = ColorConstants.Black
        set(value) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                field = value
                ShadowColorHelper.setSpotShadowColor(renderNode, Color(value.toULong()).toArgb())
            }
        }

    override var compositingStrategy: Int = 0
        set(value) {
            field = value
            // With defaultCompositingStrategy at 3, the outcome depends only on value: 1 forces
            // the hardware layer and any other value passes through, so 2 turns overlapping
            // rendering off while 0 or 3 take the default branch.
            if (value == 1 || defaultCompositingStrategy != 3) {
                applyCompositingStrategy(1)
            } else {
                applyCompositingStrategy(value)
            }
        }

    override val matrix: Matrix
        get() {
            // Fills the cached Matrix with the node's current transform on every read, so a caller
            // that keeps the result sees it overwritten by the next read.
            val m = matrixCache ?: Matrix().also { matrixCache = it }

            renderNode.getMatrix(m)
            return m
        }

    override fun setClip(clip: Boolean) {
        this.clip = clip
        updateClipping()
    }

    override var elevation: Float = 0f
        set(value) {
            field = value
            renderNode.elevation = value
        }

    override var cameraDistance: Float = 8.0f
        set(value) {
            field = value
            // the render node takes the distance negated
            renderNode.cameraDistance = -value
        }

    override val isValid: Boolean get() = renderNode.isValid

    override fun setOutline(androidOutline: Outline?, outlineSize: Long) {
        // outlineSize is stored even for a null outline; a null outline turns outline clipping
        // off, so a set clip falls back to bounds clipping.
        this.outlineSize = outlineSize
        renderNode.setOutline(androidOutline)
        hasOutline = androidOutline != null
        updateClipping()
    }

    override fun discardDisplayList() {
        DisplayListHelper.discardDisplayList(renderNode)
    }

    /**
     * Maps the two inputs to at most one clip mode: clip with an outline clips to the outline,
     * clip without one clips to the bounds, and no clip disables both. Each node setter runs only
     * when its target differs from the last applied value.
     */
    private fun updateClipping() {
        val finalClipToBounds: Boolean
        val finalClipToOutline: Boolean
        if (clip && !hasOutline) {
            finalClipToBounds = true
            finalClipToOutline = false
        } else if (clip && hasOutline) {
            finalClipToBounds = false
            finalClipToOutline = true
        } else {
            finalClipToBounds = false
            finalClipToOutline = false
        }
        if (finalClipToBounds != clipToBoundsApplied) {
            clipToBoundsApplied = finalClipToBounds
            renderNode.setClipToBounds(finalClipToBounds)
        }
        if (finalClipToOutline != clipToOutlineApplied) {
            clipToOutlineApplied = finalClipToOutline
            renderNode.clipToOutline = finalClipToOutline
        }
    }

    /**
     * Only 1 gives an offscreen hardware layer, and every branch clears the layer paint.
     */
    private fun applyCompositingStrategy(strategy: Int) {
        when (strategy) {
            // offscreen: hardware layer
            1 -> {
                renderNode.setLayerType(View.LAYER_TYPE_HARDWARE)
                renderNode.setLayerPaint(null)
                renderNode.setHasOverlappingRendering(true)
            }

            // no layer, no overlapping rendering
            2 -> {
                renderNode.setLayerType(View.LAYER_TYPE_NONE)
                renderNode.setLayerPaint(null)
                renderNode.setHasOverlappingRendering(false)
            }

            else -> {
                renderNode.setLayerType(View.LAYER_TYPE_NONE)
                renderNode.setLayerPaint(null)
                renderNode.setHasOverlappingRendering(true)
            }
        }
    }

    override fun record(
        density: Density,
        layoutDirection: LayoutDirection,
        layer: GraphicsLayer,
        block: DrawScope.() -> Unit,
    ) {
        // The recording area is the larger of layer and outline in each dimension; for example,
        // size 100x50 with outline 120x40 records 120x50.
        val width = maxOf((size shr 32).toInt(), (outlineSize shr 32).toInt())
        val height = maxOf((size and 0xffffffffL).toInt(), (outlineSize and 0xffffffffL).toInt())

        val recordingCanvas = renderNode.start(
            width,
            height
        )
        try {
            // The shared holder's internal canvas is swapped for the recording canvas so that
            // drawing through the holder lands in the display list; the previous canvas is put
            // back after the block.
            val androidCanvas = canvasHolder.nativeCanvasHolder
            val previousCanvas = androidCanvas.internalCanvas
            androidCanvas.internalCanvas = recordingCanvas

            val drawContextState = drawScope.drawContext

            // The cast requires the state's draw context to be a CanvasDrawScope and throws
            // ClassCastException otherwise; only density and layout direction are read from its
            // drawParams, to be restored later.
            val params = (drawContextState.drawContext as CanvasDrawScope).drawParams

            val prevDensity = params.density
            val prevLayoutDirection = params.layoutDirection
            val prevCanvas = drawContextState.canvas
            val prevSize = drawContextState.size
            val prevLayer = drawContextState.graphicsLayer

            // The block sees the layer size, not the possibly larger recording area computed
            // above.
            val snapshotSize = IntSizeUtils.fromSize(size)

            drawContextState.apply {
                this.density = density
                this.layoutDirection = layoutDirection
                canvas = androidCanvas
                this.size = snapshotSize
                graphicsLayer = layer
            }

            // begin and end bracket the block, and the finally closes the canvas and restores the
            // saved density, direction, canvas, size and layer even if the block throws.
            androidCanvas.save()
            try {
                block.invoke(drawScope)
            } finally {
                androidCanvas.restore()
                drawContextState.apply {
                    this.density = prevDensity
                    this.layoutDirection = prevLayoutDirection
                    canvas = prevCanvas
                    this.size = prevSize
                    graphicsLayer = prevLayer
                }
            }
            androidCanvas.internalCanvas = previousCanvas
        } finally {
            // Ends the recording started above on every exit path, so every start is paired with
            // an end.
            renderNode.end(recordingCanvas)
        }
    }

    override fun draw(canvas: Canvas) {
        // The cast needs the native canvas to be a DisplayListCanvas, that is, a hardware
        // recording canvas; any other canvas throws ClassCastException.
        (canvas.nativeCanvas as DisplayListCanvas).drawRenderNode(renderNode)
    }

}
