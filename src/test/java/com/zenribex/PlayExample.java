package com.zenribex;

import android.view.View;
import android.widget.TextView;

import com.google.ar.core.TrackingState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: runs the app under Robolectric, its host here, and plays it as a person would,
 * printing what the screen shows whenever it changes. The plain test command leaves it out; the
 * README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayExample {

    private String shown = "";

    @Test
    public void play() {
        Host host = new Host(0x30000);
        show(host, "started");
        host.see(TrackingState.PAUSED);
        show(host, "the camera sees the board");
        host.see(TrackingState.TRACKING);
        show(host, "the camera tracks the board");
        for (int taps = 1; taps <= 5000 && !host.score().equals("Score: 3"); taps++) {
            host.tap(Host.CLEAR_X);
            show(host, taps + " taps clear of the boxes");
        }
        for (int taps = 1; taps <= 5000 && host.node(1).isEnabled(); taps++) {
            host.tapInTheWay();
            show(host, taps + " taps in a box's way");
        }
    }

    private void show(Host host, String when) {
        StringBuilder screen = new StringBuilder();
        for (int id : new int[] {R.id.startinstructions, R.id.score, R.id.instructions, R.id.instructionsToggle}) {
            View view = host.activity.findViewById(id);
            if (view.getVisibility() == View.VISIBLE) {
                screen.append(id == R.id.score ? ((TextView) view).getText() : view.getResources().getResourceEntryName(id)).append(", ");
            }
        }
        screen.append("toast: ").append(ShadowToast.getTextOfLatestToast());
        if (!screen.toString().equals(shown)) {
            shown = screen.toString();
            System.out.println(when + ": " + shown);
        }
    }
}
