/*
 * Stand-in for ARCore's Session: ARCore is a device service that no registry here serves. It
 * reads no camera; the host (the tests and the start example) plays the camera by setting its
 * tracking state and reporting the images it sees.
 */
package com.google.ar.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class Session {

    private final Map<String, AugmentedImage> images = new HashMap<>();
    private final Set<AugmentedImage> updatedImages = new LinkedHashSet<>();
    private TrackingState cameraTrackingState = TrackingState.TRACKING;
    private Config config;

    public Session(Context context) {
    }

    public void configure(Config config) {
        this.config = config;
    }

    public Config getConfig() {
        return config;
    }

    /** Returns a frame holding the images reported since the last update. */
    public Frame update() {
        Frame frame = new Frame(new Camera(cameraTrackingState), new ArrayList<>(updatedImages));
        updatedImages.clear();
        return frame;
    }

    /** Host side: the camera's tracking state from now on. */
    public void setCameraTrackingState(TrackingState state) {
        cameraTrackingState = state;
    }

    /**
     * Host side: the camera sees the named image at a centre pose, with its extents, in a tracking
     * state. An image that the configured database does not hold is never reported.
     */
    public void seeImage(String name, Pose centerPose, float extentX, float extentZ, TrackingState state) {
        AugmentedImageDatabase database = config == null ? null : config.getAugmentedImageDatabase();
        if (database == null || !database.contains(name)) {
            return;
        }
        AugmentedImage image = images.computeIfAbsent(name, key -> new AugmentedImage());
        image.update(centerPose, extentX, extentZ, state);
        updatedImages.add(image);
    }
}
