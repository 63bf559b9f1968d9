/* Stand-in for Sceneform's Renderable: a solid box, its size and its centre from the node's origin, in metres. */
package com.google.ar.sceneform.rendering;

import com.google.ar.sceneform.math.Vector3;

public class Renderable {

    private final Vector3 size, center;

    Renderable(Vector3 size, Vector3 center) {
        this.size = size;
        this.center = center;
    }

    public Vector3 getSize() {
        return new Vector3(size);
    }

    public Vector3 getCenter() {
        return new Vector3(center);
    }
}
