/*
 * Stands for Compose ui-graphics' GraphicsLayerImpl, which is Kotlin-internal there and declares its
 * members with value classes: this interface declares the members RenderNodeLayer, the file's copy of
 * GraphicsLayerV23, overrides, in the shapes that copy uses (packed Longs for sizes, offsets and colours).
 */
package ui.graphics.layer

import android.graphics.Matrix
import android.graphics.Outline
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

interface GraphicsLayerImpl {
    val defaultCompositingStrategy: Int
    var scaleX: Float
    var scaleY: Float
    var alpha: Float
    val translationX: Float
    val translationY: Float
    fun setPosition(size: Long, left: Int, top: Int)
    fun setPivotOffset(offset: Long)
    val rotationX: Float
    fun resetRotationX()
    val rotationY: Float
    fun resetRotationY()
    var rotation: Float
    fun resetTranslationX()
    fun resetTranslationY()
    var ambientShadowColor: Long
    var spotShadowColor: Long
    var compositingStrategy: Int
    val matrix: Matrix
    fun setClip(clip: Boolean)
    var elevation: Float
    var cameraDistance: Float
    val isValid: Boolean
    fun setOutline(androidOutline: Outline?, outlineSize: Long)
    fun discardDisplayList()
    fun record(density: Density, layoutDirection: LayoutDirection, layer: GraphicsLayer, block: DrawScope.() -> Unit)
    fun draw(canvas: Canvas)
}
