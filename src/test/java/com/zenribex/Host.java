package com.zenribex;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import com.google.ar.core.Pose;
import com.google.ar.core.TrackingState;
import com.google.ar.sceneform.ArSceneView;
import com.google.ar.sceneform.HitTestResult;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.math.Vector3;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.List;

/**
 * The host's part, for the tests and the start example: the device, the camera that sees the board
 * image, and the player's taps on the level.
 */
final class Host {

    /** The image that src/main/assets/dodgeemdb_old.imgdb holds. */
    static final String BOARD = "board";
    /** Clear of every box's lane: boxes spawn within 2 extents (0.4 m) of the centre. */
    static final float CLEAR_X = 0.75f;

    final MainActivity activity;
    final ArSceneView view;

    /** Starts the app on a device that reports the given OpenGL ES version, such as 0x30000 for 3.0. */
    Host(int glEsVersion) {
        ConfigurationInfo info = new ConfigurationInfo();
        info.reqGlEsVersion = glEsVersion;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setDeviceConfigurationInfo(info);
        // Frames run when the host calls doFrame: Robolectric would otherwise run the view's
        // endless frames whenever it idles the main looper.
        ShadowChoreographer.setPaused(true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        view = ((ImgDBLoader) activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment)).getArSceneView();
    }

    /**
     * The camera sees the board, 0.2 m each way and off to its right, in the given state; then a
     * frame runs and the models load.
     */
    void see(TrackingState state) {
        view.getSession().seeImage(BOARD, Pose.makeTranslation(0.5f, -1f, -1.5f), 0.2f, 0.2f, state);
        view.doFrame(System.nanoTime());
        shadowOf(Looper.getMainLooper()).idle();
    }

    List<Node> levels() {
        return view.getScene().getChildren();
    }

    /**
     * A node of the level built last, in the order nodeMaker adds them: 0 the level plane, 1 the cat,
     * 2 the collision plane, 3 to 6 the green, yellow, orange and red boxes.
     */
    Node node(int index) {
        return levels().get(levels().size() - 1).getChildren().get(index);
    }

    /** Taps the level plane at x from its centre. */
    void tap(float x) {
        Node plane = node(0);
        Vector3 point = plane.getWorldPosition();
        point.x += x;
        plane.dispatchTouchEvent(new HitTestResult(plane, point), MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    /** Taps in the way of a shown box nearing the cat's row (1 extent), or clear of the boxes if none is. */
    void tapInTheWay() {
        for (int i = 3; i <= 6; i++) {
            Node box = node(i);
            Vector3 position = box.getLocalPosition();
            if (box.isEnabled() && position.z >= 0.1f && position.z <= 0.25f) {
                tap(position.x);
                return;
            }
        }
        tap(CLEAR_X);
    }

    String score() {
        return ((TextView) activity.findViewById(R.id.score)).getText().toString();
    }
}
