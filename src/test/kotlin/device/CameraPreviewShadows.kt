// Stands in for the parts of the phone that carry the camera's picture to the screen, which Robolectric lacks:
// the camera device streaming its preview into the surface it is given, and the TextureView showing that stream
// (its SurfaceTexture once it is attached, getBitmap, and lockCanvas for what the app draws on it).
// The picture itself is FingerOnCamera's (stubs/device). Registered in robolectric.properties.
package device

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.impl.CameraDeviceImpl
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.TextureView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraDeviceImpl
import org.robolectric.shadows.ShadowSurface
import org.robolectric.shadows.ShadowTextureView
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

@Implements(value = CameraDeviceImpl::class, isInAndroidSdk = false)
class ShadowStreamingCameraDevice : ShadowCameraDeviceImpl() {
    /** Like the device, a null handler means the calling thread's looper. */
    @Implementation
    override fun createCaptureSession(outputs: List<Surface>, callback: CameraCaptureSession.StateCallback, handler: Handler?) {
        super.createCaptureSession(outputs, callback, handler ?: Handler(Looper.myLooper()!!))
        streams[this] = outputs.mapNotNull { Shadow.extract<ShadowSurface>(it).surfaceTexture }
    }

    @Implementation
    override fun close() {
        super.close()
        streams.remove(this)
    }

    companion object {
        private val streams = HashMap<ShadowStreamingCameraDevice, List<SurfaceTexture>>()

        fun feeds(texture: SurfaceTexture?) = streams.values.any { texture in it }
    }
}

@Implements(TextureView::class)
class ShadowPreviewTextureView : ShadowTextureView() {
    private var drawn: Bitmap? = null

    @ForType(TextureView::class)
    interface TextureViewReflector {
        @Direct
        fun onAttachedToWindow()
    }

    @Implementation
    protected fun onAttachedToWindow() {
        reflector(TextureViewReflector::class.java, realView).onAttachedToWindow()
        val view = realView as TextureView
        if (view.surfaceTexture == null) {
            view.setSurfaceTexture(SurfaceTexture(false))
            view.surfaceTextureListener?.onSurfaceTextureAvailable(view.surfaceTexture!!, view.width, view.height)
        }
    }

    @Implementation
    protected fun getBitmap(bitmap: Bitmap): Bitmap {
        val view = realView as TextureView
        if (ShadowStreamingCameraDevice.feeds(view.surfaceTexture)) {
            FingerOnCamera.paint(bitmap)
        } else {
            drawn?.let { Canvas(bitmap).drawBitmap(it, null, Rect(0, 0, bitmap.width, bitmap.height), null) }
        }
        return bitmap
    }

    @Implementation
    protected fun lockCanvas(dirty: Rect?): Canvas? {
        val view = realView as TextureView
        if (!view.isAvailable) return null
        val bitmap = drawn ?: Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        drawn = bitmap
        return Canvas(bitmap)
    }

    @Implementation
    override fun draw(canvas: Canvas) {
        val view = realView as TextureView
        if (view.isAvailable && view.width > 0 && view.height > 0) {
            canvas.drawBitmap(view.getBitmap(view.width, view.height)!!, 0f, 0f, null)
        }
    }
}
