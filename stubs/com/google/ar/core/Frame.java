/* Stand-in for ARCore's Frame: the camera and the images updated in it. */
package com.google.ar.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Frame {

    private final Camera camera;
    private final List<AugmentedImage> updatedImages;

    Frame(Camera camera, List<AugmentedImage> updatedImages) {
        this.camera = camera;
        this.updatedImages = updatedImages;
    }

    public Camera getCamera() {
        return camera;
    }

    /**
     * Only augmented images are held, so other trackable types give an empty collection, unlike
     * ARCore.
     */
    public <T> Collection<T> getUpdatedTrackables(Class<T> filterType) {
        List<T> trackables = new ArrayList<>();
        for (AugmentedImage image : updatedImages) {
            if (filterType.isInstance(image)) {
                trackables.add(filterType.cast(image));
            }
        }
        return trackables;
    }
}
