/* Stand-in for Sceneform's PlaneRenderer: draws nothing, and can be turned off. */
package com.google.ar.sceneform;

public class PlaneRenderer {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
