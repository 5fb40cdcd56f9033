/*
 * Listens for new frames on a SurfaceTexture and asks the given ZoomSurfaceView to render again
 * each time one arrives.
 */
package app.zoom;

import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;

import com.otaliastudios.zoom.ZoomSurfaceView;

import kotlin.jvm.internal.Intrinsics;

public final class ZoomFrameListener implements SurfaceTexture.OnFrameAvailableListener {
    public final ZoomSurfaceView zoomView;

    public ZoomFrameListener(ZoomSurfaceView zoomSurfaceView) {
        this.zoomView = zoomSurfaceView;
    }

    @Override // android.graphics.SurfaceTexture.OnFrameAvailableListener
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // ZoomSurfaceView is used as a GLSurfaceView, so requestRender below is GLSurfaceView's.
        GLSurfaceView gLSurfaceView = this.zoomView;
        int i = ZoomSurfaceView.f;
        // Throws if the view given at construction was null.
        Intrinsics.checkNotNullParameter(gLSurfaceView, "this$0");
        // Asks the GL thread to draw, so each new frame from the texture is rendered.
        gLSurfaceView.requestRender();
    }
}
