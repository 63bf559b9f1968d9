/*
 * Stand-in for Sceneform's ArSceneView: it draws nothing. Each frame, the Choreographer's while
 * resumed or one the host runs through doFrame, updates the session, keeps its frame and calls the
 * scene's update listeners.
 */
package com.google.ar.sceneform;

import android.content.Context;
import android.view.Choreographer;
import android.view.SurfaceView;

import com.google.ar.core.Frame;
import com.google.ar.core.Session;

public class ArSceneView extends SurfaceView implements Choreographer.FrameCallback {

    private final Scene scene = new Scene();
    private final PlaneRenderer planeRenderer = new PlaneRenderer();
    private Session session;
    private Frame arFrame;
    private boolean resumed;

    public ArSceneView(Context context) {
        super(context);
    }

    public void setupSession(Session session) {
        this.session = session;
    }

    public Session getSession() {
        return session;
    }

    public Scene getScene() {
        return scene;
    }

    public PlaneRenderer getPlaneRenderer() {
        return planeRenderer;
    }

    /** Null until a frame has run with a session. */
    public Frame getArFrame() {
        return arFrame;
    }

    public void resume() {
        resumed = true;
        Choreographer.getInstance().postFrameCallback(this);
    }

    public void pause() {
        resumed = false;
        Choreographer.getInstance().removeFrameCallback(this);
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        Choreographer.getInstance().removeFrameCallback(this);
        if (resumed) {
            Choreographer.getInstance().postFrameCallback(this);
        }
        if (session != null) {
            arFrame = session.update();
        }
        scene.dispatchUpdate(new FrameTime());
    }
}
