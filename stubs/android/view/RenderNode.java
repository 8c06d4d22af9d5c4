/*
 * No instance can be built against this stub, because the constructor is private and create
 * throws. The platform's create returns a new node for the given name and owning view.
 */
package android.view;

import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;

/**
 * Compile-time stand-in for the hidden platform class android.view.RenderNode (API 23-28; the host's
 * API 35 framework has none), with the members ui/graphics/layer/RenderNodeLayer.kt calls, in the
 * platform's signatures. Like android.jar's stubs, every body throws: on a device the platform's own
 * class is loaded.
 */
public class RenderNode {
    private RenderNode() { throw new RuntimeException("Stub!"); }

    public static RenderNode create(String name, View owningView) { throw new RuntimeException("Stub!"); }

    /**
     * On the platform, start opens a DisplayListCanvas of width by height for recording, and end
     * takes that canvas back to finish the node's display list; here both throw.
     */
    public DisplayListCanvas start(int width, int height) { throw new RuntimeException("Stub!"); }

    public void end(DisplayListCanvas canvas) { throw new RuntimeException("Stub!"); }

    /**
     * The platform's isValid reports whether the node holds a recorded display list, which is
     * false before the first start/end pair; this stub throws rather than returning false.
     */
    public boolean isValid() { throw new RuntimeException("Stub!"); }

    public boolean setLayerType(int layerType) { throw new RuntimeException("Stub!"); }

    public boolean setLayerPaint(Paint paint) { throw new RuntimeException("Stub!"); }

    public boolean setClipToBounds(boolean clipToBounds) { throw new RuntimeException("Stub!"); }

    public boolean setOutline(Outline outline) { throw new RuntimeException("Stub!"); }

    public boolean getClipToOutline() { throw new RuntimeException("Stub!"); }

    public boolean setClipToOutline(boolean clipToOutline) { throw new RuntimeException("Stub!"); }

    public boolean hasOverlappingRendering() { throw new RuntimeException("Stub!"); }

    public boolean setHasOverlappingRendering(boolean hasOverlappingRendering) { throw new RuntimeException("Stub!"); }

    public void getMatrix(Matrix outMatrix) { throw new RuntimeException("Stub!"); }

    public float getElevation() { throw new RuntimeException("Stub!"); }

    public boolean setElevation(float lift) { throw new RuntimeException("Stub!"); }

    public float getTranslationX() { throw new RuntimeException("Stub!"); }

    public boolean setTranslationX(float translationX) { throw new RuntimeException("Stub!"); }

    public float getTranslationY() { throw new RuntimeException("Stub!"); }

    public boolean setTranslationY(float translationY) { throw new RuntimeException("Stub!"); }

    public float getRotation() { throw new RuntimeException("Stub!"); }

    public boolean setRotation(float rotation) { throw new RuntimeException("Stub!"); }

    public float getRotationX() { throw new RuntimeException("Stub!"); }

    public boolean setRotationX(float rotationX) { throw new RuntimeException("Stub!"); }

    public float getRotationY() { throw new RuntimeException("Stub!"); }

    public boolean setRotationY(float rotationY) { throw new RuntimeException("Stub!"); }

    public float getScaleX() { throw new RuntimeException("Stub!"); }

    public boolean setScaleX(float scaleX) { throw new RuntimeException("Stub!"); }

    public float getScaleY() { throw new RuntimeException("Stub!"); }

    public boolean setScaleY(float scaleY) { throw new RuntimeException("Stub!"); }

    public float getPivotX() { throw new RuntimeException("Stub!"); }

    public boolean setPivotX(float pivotX) { throw new RuntimeException("Stub!"); }

    public float getPivotY() { throw new RuntimeException("Stub!"); }

    public boolean setPivotY(float pivotY) { throw new RuntimeException("Stub!"); }

    public float getCameraDistance() { throw new RuntimeException("Stub!"); }

    public boolean setCameraDistance(float distance) { throw new RuntimeException("Stub!"); }

    public float getAlpha() { throw new RuntimeException("Stub!"); }

    public boolean setAlpha(float alpha) { throw new RuntimeException("Stub!"); }

    public boolean setLeftTopRightBottom(int left, int top, int right, int bottom) { throw new RuntimeException("Stub!"); }

    public boolean offsetLeftAndRight(int offset) { throw new RuntimeException("Stub!"); }

    public boolean offsetTopAndBottom(int offset) { throw new RuntimeException("Stub!"); }
}
