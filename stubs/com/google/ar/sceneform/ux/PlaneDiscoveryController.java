/* Stand-in for Sceneform's PlaneDiscoveryController: hides its instruction view, if it has one. */
package com.google.ar.sceneform.ux;

import android.view.View;

public class PlaneDiscoveryController {

    private View instructionView;

    public void setInstructionView(View instructionView) {
        this.instructionView = instructionView;
    }

    public void hide() {
        if (instructionView != null) {
            instructionView.setVisibility(View.GONE);
        }
    }
}
