package com.zenribex;

import android.view.MotionEvent;
import android.widget.TextView;

import com.google.ar.core.AugmentedImage;
import com.google.ar.sceneform.HitTestResult;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.math.Vector3;

/**
 * Touch listener that holds fourteen values fixed at construction and passes them, on every touch,
 * to a method on ObjectSpawner.
 */
public final /* synthetic */ class _$$Lambda$ObjectSpawner$nUPauv2xsRXa8M7G2CJNjIXHDxE implements Node.OnTouchListener {
    private final /* synthetic */ ObjectSpawner f$0;

    private final /* synthetic */ Node f$1;

    private final /* synthetic */ Vector3 f$10;

    private final /* synthetic */ Node f$11;

    private final /* synthetic */ AugmentedImage f$12;

    private final /* synthetic */ TextView f$13;

    private final /* synthetic */ Vector3 f$2;

    private final /* synthetic */ Node f$3;

    private final /* synthetic */ Node f$4;
    private final /* synthetic */ Node f$5;
    private final /* synthetic */ Node f$6;
    private final /* synthetic */ Vector3 f$7;
    private final /* synthetic */ Vector3 f$8;
    private final /* synthetic */ Vector3 f$9;

    /**
     * Parameters are stored in order into f$0 through f$13. The field declarations are listed in a
     * different order, so match fields by name, not by position.
     */
    public /* synthetic */ _$$Lambda$ObjectSpawner$nUPauv2xsRXa8M7G2CJNjIXHDxE(ObjectSpawner objectSpawner, Node node, Vector3 vector3, Node node2, Node node3, Node node4, Node node5, Vector3 vector32, Vector3 vector33, Vector3 vector34, Vector3 vector35, Node node6, AugmentedImage augmentedImage, TextView textView) {
        this.f$0 = objectSpawner;
        this.f$1 = node;
        this.f$2 = vector3;
        this.f$3 = node2;
        this.f$4 = node3;
        this.f$5 = node4;
        this.f$6 = node5;
        this.f$7 = vector32;
        this.f$8 = vector33;
        this.f$9 = vector34;
        this.f$10 = vector35;
        this.f$11 = node6;
        this.f$12 = augmentedImage;
        this.f$13 = textView;
    }

    @Override
    public final boolean onTouch(HitTestResult hitTestResult, MotionEvent motionEvent) {
        // Argument order must match the target's parameters exactly. Six Nodes and five Vector3s
        // share types, so a swap still compiles but passes the wrong values. The returned boolean
        // tells Sceneform whether the touch was consumed.
        return this.f$0._lambda$nodeMaker$2$ObjectSpawner(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, this.f$13, hitTestResult, motionEvent);
    }
}
