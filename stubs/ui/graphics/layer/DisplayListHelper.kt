/*
 * Stands for Compose ui-graphics' RenderNodeVerificationHelper24 (private to its file there, so not
 * nameable here): discardDisplayList hands on to the real object's, through reflection.
 */
package ui.graphics.layer

import android.view.RenderNode

object DisplayListHelper {
    private val real = Class.forName("androidx.compose.ui.graphics.layer.RenderNodeVerificationHelper24")
    private val instance = real.getField("INSTANCE").apply { isAccessible = true }.get(null)

    fun discardDisplayList(renderNode: RenderNode) {
        real.getMethod("discardDisplayList", RenderNode::class.java).apply { isAccessible = true }.invoke(instance, renderNode)
    }
}
