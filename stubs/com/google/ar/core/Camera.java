/* Stand-in for ARCore's Camera: its tracking state, as the host set it. */
package com.google.ar.core;

public class Camera {

    private final TrackingState trackingState;

    Camera(TrackingState trackingState) {
        this.trackingState = trackingState;
    }

    public TrackingState getTrackingState() {
        return trackingState;
    }
}
