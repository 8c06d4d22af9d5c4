package android.view;

import android.graphics.Canvas;

/**
 * Compile-time stand-in for the hidden platform class android.view.DisplayListCanvas (API 23-28; the
 * host's API 35 framework has none): the recording canvas RenderNode.start returns, with the member
 * ui/graphics/layer/RenderNodeLayer.kt calls. Like android.jar's stubs, every body throws.
 */
public class DisplayListCanvas extends Canvas {
    private DisplayListCanvas() { throw new RuntimeException("Stub!"); }

    public void drawRenderNode(RenderNode renderNode) { throw new RuntimeException("Stub!"); }
}
