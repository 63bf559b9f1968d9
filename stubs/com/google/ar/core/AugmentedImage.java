/* Stand-in for ARCore's AugmentedImage: an image of the database as the host reported it last. */
package com.google.ar.core;

public class AugmentedImage {

    private Pose centerPose;
    private float extentX, extentZ;
    private TrackingState trackingState;

    AugmentedImage() {
    }

    void update(Pose centerPose, float extentX, float extentZ, TrackingState trackingState) {
        this.centerPose = centerPose;
        this.extentX = extentX;
        this.extentZ = extentZ;
        this.trackingState = trackingState;
    }

    public TrackingState getTrackingState() {
        return trackingState;
    }

    public Pose getCenterPose() {
        return centerPose;
    }

    public float getExtentX() {
        return extentX;
    }

    public float getExtentZ() {
        return extentZ;
    }

    /**
     * Unlike ARCore, the anchor isn't tracked by a session; its pose stays fixed.
     */
    public Anchor createAnchor(Pose pose) {
        return new Anchor(pose);
    }
}
