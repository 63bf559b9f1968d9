/* Stand-in for ARCore's session Config: it holds the augmented image database alone. */
package com.google.ar.core;

public class Config {

    private AugmentedImageDatabase augmentedImageDatabase;

    public Config(Session session) {
    }

    public void setAugmentedImageDatabase(AugmentedImageDatabase augmentedImageDatabase) {
        this.augmentedImageDatabase = augmentedImageDatabase;
    }

    public AugmentedImageDatabase getAugmentedImageDatabase() {
        return augmentedImageDatabase;
    }
}
