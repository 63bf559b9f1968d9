/*
 * Robolectric tests of the app's whole flow, each starting it afresh through Host on a device with
 * a chosen OpenGL ES version. Host acts as the camera: it sets the session's camera tracking
 * state, reports the board image in a tracking state and runs a frame, or taps the level plane at
 * an x offset. Each test then checks view visibilities, the score text, the latest toast or the
 * nodes of the level built last.
 */
package com.zenribex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.ar.core.TrackingState;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.math.Vector3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * reqGlEsVersion holds the major version in the upper 16 bits and the minor in the lower, so
     * this is 3.0.
     */
    private static final int GL_ES_3_0 = 0x30000;

    private static int visibility(Host host, int id) {
        return host.activity.findViewById(id).getVisibility();
    }

    @Test
    public void startShowsTheArViewWithOnlyTheStartHint() {
        Host host = new Host(GL_ES_3_0);
        assertTrue(host.activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment) instanceof ImgDBLoader);
        assertFalse(host.view.getPlaneRenderer().isEnabled());
        assertEquals(View.VISIBLE, visibility(host, R.id.startinstructions));
        assertEquals(View.GONE, visibility(host, R.id.score));
        assertEquals(View.GONE, visibility(host, R.id.instructions));
        assertEquals(View.GONE, visibility(host, R.id.instructionsToggle));
    }

    @Test
    public void deviceBelowOpenGlEs3FinishesWithAToast() {
        // This reads as 2.0, one major version below what the activity needs.
        Host host = new Host(0x20000);
        assertTrue(host.activity.isFinishing());
        assertEquals("Sceneform requires OpenGL ES 3.0 or later", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sessionIsConfiguredWithTheImageDatabaseFromTheAssets() {
        Host host = new Host(GL_ES_3_0);
        // The count is 1, so the board image that Host reports is the database's only entry.
        assertEquals(1, host.view.getSession().getConfig().getAugmentedImageDatabase().getNumImages());
    }

    @Test
    public void eachSightingOfTheImageBuildsOneLevel() {
        Host host = new Host(GL_ES_3_0);
        // A level needs both the camera and the image tracking; with the camera paused, a tracking
        // image builds nothing.
        host.view.getSession().setCameraTrackingState(TrackingState.PAUSED);
        host.see(TrackingState.TRACKING);
        assertEquals(0, host.levels().size());

        host.view.getSession().setCameraTrackingState(TrackingState.TRACKING);
        // A paused image raises a toast but still builds no level.
        host.see(TrackingState.PAUSED);
        assertEquals("Image found", ShadowToast.getTextOfLatestToast());
        assertEquals(0, host.levels().size());

        host.see(TrackingState.TRACKING);
        assertEquals(1, host.levels().size());
        assertEquals(7, host.levels().get(0).getChildren().size());
        assertEquals("Score: 0", host.score());
        assertEquals(View.GONE, visibility(host, R.id.startinstructions));
        assertEquals(View.VISIBLE, visibility(host, R.id.score));
        assertEquals(View.VISIBLE, visibility(host, R.id.instructions));
        assertEquals(View.VISIBLE, visibility(host, R.id.instructionsToggle));

        host.see(TrackingState.TRACKING);
        assertEquals(1, host.levels().size());

        Node level = host.levels().get(0);
        // After the image stops, a new sighting replaces the level rather than adding one, so the
        // count stays 1 but the node differs.
        host.see(TrackingState.STOPPED);
        host.see(TrackingState.TRACKING);
        assertEquals(1, host.levels().size());
        assertNotSame(level, host.levels().get(0));
    }

    @Test
    public void tapsMoveTheCatScoreAndEndInGameOver() {
        Host host = new Host(GL_ES_3_0);
        host.see(TrackingState.TRACKING);
        host.tap(Host.CLEAR_X);
        assertEquals(Host.CLEAR_X, host.node(1).getLocalPosition().x, 0f);

        // No frame runs in this loop, so the score changes only through taps; the 5000 cap makes a
        // game that never scores fail the assert instead of hanging.
        for (int taps = 0; taps < 5000 && host.score().equals("Score: 0"); taps++) {
            host.tap(Host.CLEAR_X);
        }
        assertEquals("Score: 1", host.score());

        // Game over shows as the cat node being disabled.
        for (int taps = 0; taps < 5000 && host.node(1).isEnabled(); taps++) {
            host.tapInTheWay();
        }
        assertFalse(host.node(1).isEnabled());
        assertEquals("Game Over", ShadowToast.getTextOfLatestToast());
        // Game over resets the score, and the next tap re-enables the cat.
        assertEquals("Score: 0", host.score());
        host.tap(Host.CLEAR_X);
        assertTrue(host.node(1).isEnabled());
    }

    @Test
    public void aTapSendsBackOnlyTheFirstOfTwoOverlappingBoxes() {
        Host host = new Host(GL_ES_3_0);
        host.see(TrackingState.TRACKING);
        Node green = host.node(3), yellow = host.node(4);
        for (Node box : new Node[] {green, yellow}) {
            // The same local spot for both boxes makes their model boxes overlap.
            box.setLocalPosition(new Vector3(0f, 0f, 1f));
            box.setEnabled(true);
        }
        host.tap(Host.CLEAR_X);
        // Only green, the earlier child, moves to negative z; yellow stays at z 1 or more.
        assertTrue(green.getLocalPosition().z < 0f);
        assertTrue(yellow.getLocalPosition().z >= 1f);
    }

    @Test
    public void instructionsHideOnTapAndTheToggleFlipsThem() {
        Host host = new Host(GL_ES_3_0);
        host.see(TrackingState.TRACKING);
        host.activity.findViewById(R.id.instructions).performClick();
        assertEquals(View.GONE, visibility(host, R.id.instructions));
        host.activity.findViewById(R.id.instructionsToggle).performClick();
        assertEquals(View.VISIBLE, visibility(host, R.id.instructions));
        host.activity.findViewById(R.id.instructionsToggle).performClick();
        assertEquals(View.GONE, visibility(host, R.id.instructions));
    }
}
