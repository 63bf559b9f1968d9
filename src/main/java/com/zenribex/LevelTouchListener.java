/*
 * Binds one level's scene nodes, coordinates, tracked image and score view to a touch listener.
 * The constructor captures them once. Each touch on the node the listener is set on then goes to
 * ObjectSpawner.onLevelTouch, together with the hit result and motion event, and its result is
 * returned. The references are stored as given, so later changes to these nodes or vectors show up
 * here.
 */
package com.zenribex;

import android.view.MotionEvent;
import android.widget.TextView;

import com.google.ar.core.AugmentedImage;
import com.google.ar.sceneform.HitTestResult;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.math.Vector3;

public final class LevelTouchListener implements Node.OnTouchListener {
    private final ObjectSpawner spawner;

    private final Node playerNode;

    private final Vector3 redCoord;

    private final Node collisionplaneNode;

    private final AugmentedImage passedImage;

    private final TextView scoreInput;

    private final Vector3 playerCoord;

    private final Node greenboxNode;

    private final Node yellowboxNode;
    private final Node orangeboxNode;
    private final Node redboxNode;
    private final Vector3 greenCoord;
    private final Vector3 yellowCoord;
    private final Vector3 orangeCoord;

    /**
     * Stores each value in the field of the same name.
     */
    public LevelTouchListener(ObjectSpawner spawner, Node playerNode, Vector3 playerCoord, Node greenboxNode, Node yellowboxNode, Node orangeboxNode, Node redboxNode, Vector3 greenCoord, Vector3 yellowCoord, Vector3 orangeCoord, Vector3 redCoord, Node collisionplaneNode, AugmentedImage passedImage, TextView scoreInput) {
        this.spawner = spawner;
        this.playerNode = playerNode;
        this.playerCoord = playerCoord;
        this.greenboxNode = greenboxNode;
        this.yellowboxNode = yellowboxNode;
        this.orangeboxNode = orangeboxNode;
        this.redboxNode = redboxNode;
        this.greenCoord = greenCoord;
        this.yellowCoord = yellowCoord;
        this.orangeCoord = orangeCoord;
        this.redCoord = redCoord;
        this.collisionplaneNode = collisionplaneNode;
        this.passedImage = passedImage;
        this.scoreInput = scoreInput;
    }

    @Override
    public final boolean onTouch(HitTestResult hitTestResult, MotionEvent motionEvent) {
        // The arguments follow the constructor's parameter order, not the order the fields are
        // declared in, with the hit result and event last. A true result consumes the touch, while
        // false lets Sceneform pass it on to the parent node.
        return this.spawner.onLevelTouch(this.playerNode, this.playerCoord, this.greenboxNode, this.yellowboxNode, this.orangeboxNode, this.redboxNode, this.greenCoord, this.yellowCoord, this.orangeCoord, this.redCoord, this.collisionplaneNode, this.passedImage, this.scoreInput, hitTestResult, motionEvent);
    }
}
