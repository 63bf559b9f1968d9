/*
 * Stand-in for Sceneform's Scene: the top of the scene graph, its update listeners, and overlap
 * tests between the models' boxes in world space.
 */
package com.google.ar.sceneform;

import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Renderable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Scene {

    public interface OnUpdateListener {
        void onUpdate(FrameTime frameTime);
    }

    private final List<Node> children = new ArrayList<>();
    private final List<OnUpdateListener> onUpdateListeners = new ArrayList<>();

    Scene() {
    }

    public void addChild(Node child) {
        child.scene = this;
        children.add(child);
    }

    public void removeChild(Node child) {
        child.scene = null;
        children.remove(child);
    }

    public List<Node> getChildren() {
        return Collections.unmodifiableList(children);
    }

    public void addOnUpdateListener(OnUpdateListener onUpdateListener) {
        onUpdateListeners.add(onUpdateListener);
    }

    void dispatchUpdate(FrameTime frameTime) {
        for (OnUpdateListener onUpdateListener : new ArrayList<>(onUpdateListeners)) {
            onUpdateListener.onUpdate(frameTime);
        }
    }

    /**
     * Every other enabled node in the scene, depth first, whose model's box overlaps the node's. A
     * disabled node, or one without a model, overlaps nothing.
     */
    public ArrayList<Node> overlapTestAll(Node node) {
        ArrayList<Node> overlapping = new ArrayList<>();
        if (node.isEnabled() && node.getRenderable() != null) {
            overlapTestAll(children, node, overlapping);
        }
        return overlapping;
    }

    private static void overlapTestAll(List<Node> nodes, Node node, List<Node> overlapping) {
        for (Node other : nodes) {
            if (other != node && other.isEnabled() && other.getRenderable() != null && overlaps(node, other)) {
                overlapping.add(other);
            }
            overlapTestAll(other.getChildren(), node, overlapping);
        }
    }

    /** Boxes whose faces only touch don't overlap. */
    private static boolean overlaps(Node a, Node b) {
        float[] boxA = worldBox(a), boxB = worldBox(b);
        for (int axis = 0; axis < 3; axis++) {
            if (boxA[axis] >= boxB[axis + 3] || boxB[axis] >= boxA[axis + 3]) {
                return false;
            }
        }
        return true;
    }

    /** The node's model box in world space: min x, y, z, then max x, y, z. */
    private static float[] worldBox(Node node) {
        Renderable renderable = node.getRenderable();
        Vector3 center = Vector3.add(node.getWorldPosition(), renderable.getCenter());
        Vector3 size = renderable.getSize();
        return new float[] {center.x - size.x / 2, center.y - size.y / 2, center.z - size.z / 2,
                center.x + size.x / 2, center.y + size.y / 2, center.z + size.z / 2};
    }
}
