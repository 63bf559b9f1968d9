/* Stand-in for Sceneform's HitTestResult: the node a touch hit and the point hit, in world space. */
package com.google.ar.sceneform;

import com.google.ar.sceneform.math.Vector3;

public class HitTestResult {

    private final Node node;
    private final Vector3 point;

    public HitTestResult(Node node, Vector3 point) {
        this.node = node;
        this.point = new Vector3(point);
    }

    public Node getNode() {
        return node;
    }

    public Vector3 getPoint() {
        return new Vector3(point);
    }
}
