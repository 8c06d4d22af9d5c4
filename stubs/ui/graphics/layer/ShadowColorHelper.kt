/*
 * Stands for Compose ui-graphics' RenderNodeVerificationHelper28 (private to its file there, so not
 * nameable here): each member hands on to the real object's, through reflection.
 */
package ui.graphics.layer

import android.view.RenderNode

object ShadowColorHelper {
    private val real = Class.forName("androidx.compose.ui.graphics.layer.RenderNodeVerificationHelper28")
    private val instance = real.getField("INSTANCE").apply { isAccessible = true }.get(null)

    private fun method(name: String, vararg types: Class<*>) = real.getMethod(name, *types).apply { isAccessible = true }

    fun getAmbientShadowColor(renderNode: RenderNode): Int =
        method("getAmbientShadowColor", RenderNode::class.java).invoke(instance, renderNode) as Int

    fun setAmbientShadowColor(renderNode: RenderNode, color: Int) {
        method("setAmbientShadowColor", RenderNode::class.java, Int::class.java).invoke(instance, renderNode, color)
    }

    fun getSpotShadowColor(renderNode: RenderNode): Int =
        method("getSpotShadowColor", RenderNode::class.java).invoke(instance, renderNode) as Int

    fun setSpotShadowColor(renderNode: RenderNode, color: Int) {
        method("setSpotShadowColor", RenderNode::class.java, Int::class.java).invoke(instance, renderNode, color)
    }
}
