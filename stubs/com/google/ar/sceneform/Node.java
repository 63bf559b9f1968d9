/*
 * Stand-in for Sceneform's Node: Sceneform, a renderer with its scene graph, is served by no
 * registry here. A node of the scene graph, positioned without rotation or scale; nothing is drawn.
 */
package com.google.ar.sceneform;

import android.view.MotionEvent;

import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Renderable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Node {

    public interface OnTouchListener {
        boolean onTouch(HitTestResult hitTestResult, MotionEvent motionEvent);
    }

    private final List<Node> children = new ArrayList<>();
    private final Vector3 localPosition = new Vector3();
    private Node parent;
    /** The scene of a node added to the scene itself. */
    Scene scene;
    private Renderable renderable;
    private boolean enabled = true;
    private OnTouchListener onTouchListener;

    public void setParent(Node parent) {
        if (this.parent != null) {
            this.parent.children.remove(this);
        }
        this.parent = parent;
        if (parent != null) {
            parent.children.add(this);
        }
    }

    public List<Node> getChildren() {
        return Collections.unmodifiableList(children);
    }

    /** Null until the node or an ancestor is added to a scene. */
    public Scene getScene() {
        return parent != null ? parent.getScene() : scene;
    }

    /** Copies the position in: the caller's vector stays its own. */
    public void setLocalPosition(Vector3 position) {
        localPosition.set(position);
    }

    /** Returns a copy. */
    public Vector3 getLocalPosition() {
        return new Vector3(localPosition);
    }

    /** The parents' positions added to this node's own. */
    public Vector3 getWorldPosition() {
        return parent == null ? new Vector3(localPosition) : Vector3.add(parent.getWorldPosition(), localPosition);
    }

    /** The world point in this node's space: nodes here have no rotation or scale. */
    public Vector3 worldToLocalPoint(Vector3 point) {
        Vector3 position = getWorldPosition();
        return new Vector3(point.x - position.x, point.y - position.y, point.z - position.z);
    }

    public void setRenderable(Renderable renderable) {
        this.renderable = renderable;
    }

    public Renderable getRenderable() {
        return renderable;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setOnTouchListener(OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

    /** Calls the touch listener; a touch it does not consume goes on to the parent. */
    public boolean dispatchTouchEvent(HitTestResult hitTestResult, MotionEvent motionEvent) {
        if (onTouchListener != null && onTouchListener.onTouch(hitTestResult, motionEvent)) {
            return true;
        }
        return parent != null && parent.dispatchTouchEvent(hitTestResult, motionEvent);
    }
}
