package com.zenribex;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ar.core.AugmentedImage;
import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.HitTestResult;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.ModelRenderable;

import java.util.concurrent.CompletableFuture;

/**
 * Node for rendering an AR object on top of a detected image
 */
public class ObjectSpawner extends AnchorNode {

    private CompletableFuture<ModelRenderable> greenbox, redbox, orangebox, yellowbox, levelplane, player, collisionplane;
    /**
     * Static, so shared by every spawner: the last nodeMaker call sets it for all instances, and
     * getImage returns that one.
     */
    private static AugmentedImage image;
    private CompletableFuture<ModelRenderable> randombox = new CompletableFuture<>();
    private Context context;
    private int fallingBox = 0;
    private float x,x2,x3,x4,x5;
    public int score = 0;
    private double selection,selection2,selection3,selection4,selection5,random;
    private static String TAG;

    /**
     * Starts loading all seven models asynchronously. It must run before nodeMaker, which reads
     * these futures.
     */
    public void loadModels(Context input){
        context = input;
        // start loading the models

        levelplane = ModelRenderable.builder().setSource(context, Uri.parse("levelplane.sfb")).build();

        greenbox = ModelRenderable.builder().setSource(context, Uri.parse("greenbox.sfb")).build();

        yellowbox = ModelRenderable.builder().setSource(context, Uri.parse("yellowbox.sfb")).build();

        orangebox = ModelRenderable.builder().setSource(context, Uri.parse("orangebox.sfb")).build();

        redbox = ModelRenderable.builder().setSource(context, Uri.parse("redbox.sfb")).build();

        collisionplane = ModelRenderable.builder().setSource(context, Uri.parse("collisionplane.sfb")).build();

        player = ModelRenderable.builder().setSource(context, Uri.parse("cat.sfb")).build();

    }

    public void nodeMaker(AugmentedImage passedImage, TextView scoreInput, Switch switchInput, Button leftbuttonInput, Button rightbuttonInput) {

        image = passedImage;   // set the image properties

        scoreInput.setText("Score: " + score);

        // If any model is still loading, nodeMaker is queued to run again once all seven futures
        // complete, and this call stops here.
        if(!greenbox.isDone() || !yellowbox.isDone() || !orangebox.isDone() || !redbox.isDone()
                || !levelplane.isDone() || !player.isDone() || !collisionplane.isDone()){
            CompletableFuture.allOf(levelplane,greenbox,yellowbox,orangebox,redbox,player,collisionplane).thenAccept((Void aVoid) -> { nodeMaker(passedImage, scoreInput, switchInput, leftbuttonInput, rightbuttonInput);
            }).exceptionally(throwable -> {Log.e(TAG, "Error loading", throwable);
                return null;
            });
            return;
        }

        // All positions below are local to the image's centre pose and scaled by its extents.
        setAnchor(passedImage.createAnchor(passedImage.getCenterPose())); // set the Anchor node

        Vector3 levelplaneCoord = new Vector3();
        Vector3 playerCoord = new Vector3();
        // Adding levelplane model
        levelplaneCoord.set(0.0f * image.getExtentX(), 0.0f, 0.0f * image.getExtentZ()); // Follow the detected object properties
        Node levelplaneNode = new Node();  //  bring in the model render
        levelplaneNode.setParent(this); // set the parent as the Anchor Node
        levelplaneNode.setLocalPosition(levelplaneCoord);   // set the position of the levelplane model
        levelplaneNode.setRenderable(levelplane.getNow(null));

        // Adding player model
        playerCoord.set(0.0f * image.getExtentX(), 0.0f, 1.0f * image.getExtentZ()); // Follow the detected object properties
        Node playerNode = new Node();  //  bring in the model render
        playerNode.setParent(this); // set the parent as the Anchor Node
        playerNode.setLocalPosition(playerCoord);   // set the position of the player model
        playerNode.setRenderable(player.getNow(null));

        // Adding collisionplane model
        levelplaneCoord.set(0.0f * image.getExtentX(), 0.0f, 10.0f * image.getExtentZ()); // Follow the detected object properties
        Node collisionplaneNode = new Node();  //  bring in the model render
        collisionplaneNode.setParent(this); // set the parent as the Anchor Node
        collisionplaneNode.setLocalPosition(levelplaneCoord);   // set the position of the collisionplane model
        collisionplaneNode.setRenderable(collisionplane.getNow(null));



        // adding green box with random x-axis and enabling falling logic
        Vector3 greenCoord = new Vector3();
        // Picks one of four ranges, then a random multiplier inside it: [0,2), [0,1), (-2,0] or
        // (-1,0]. A draw between ranges, such as 0.245, matches none and leaves x at its previous
        // value (initially 0).
        selection = Math.random();
        if(selection >= 0 && selection <= 0.24){
            x = (float) Math.random() * 2f;
        }
        else if(selection >= 0.25 && selection <= 0.49){
            x = (float) Math.random() * 1f;
        }
        else if(selection >= 0.5 && selection <= 0.74){
            x = (float) Math.random() * -2f;
        }
        else if(selection >= 0.75 && selection <= 1){
            x =(float) Math.random() * -1f;
        }
        greenCoord.set(x * image.getExtentX(), 0.0f, -3f * image.getExtentZ() ); // Follow the detected object properties
        Node greenboxNode = new Node();  //  bring in the model render
        greenboxNode.setParent(this); // set the parent as the Anchor Node
        greenboxNode.setLocalPosition(greenCoord);   // set the position of the green box model
        greenboxNode.setRenderable(greenbox.getNow(null));


        // Adding yellow box with random x-axis and enabling falling logic
        Vector3 yellowCoord = new Vector3();
        selection2 = Math.random();
        if(selection2 >= 0 && selection2 <= 0.24){
            x2 = (float) Math.random() * 2f;
        }
        else if(selection2 >= 0.25 && selection2 <= 0.49){
            x2 = (float) Math.random() * 1f;
        }
        else if(selection2 >= 0.5 && selection2 <= 0.74){
            x2 = (float) Math.random() * -2f;
        }
        else if(selection2 >= 0.75 && selection2 <= 1){
            x2 =(float) Math.random() * -1f;
        }
        yellowCoord.set(x2 * image.getExtentX(), 0.0f, -3f * image.getExtentZ() ); // Follow the detected object properties
        Node yellowboxNode = new Node();  //  bring in the model render
        yellowboxNode.setParent(this); // set the parent as the Anchor Node
        yellowboxNode.setLocalPosition(yellowCoord);   // set the position of the yellow box model
        yellowboxNode.setRenderable(yellowbox.getNow(null));

        // Adding orange box with random x-axis and enabling falling logic
        Vector3 orangeCoord = new Vector3();
        selection3 = Math.random();
        if(selection3 >= 0 && selection3 <= 0.24){
            x3 = (float) Math.random() * 2f;
        }
        else if(selection3 >= 0.25 && selection3 <= 0.49){
            x3 = (float) Math.random() * 1f;
        }
        else if(selection3 >= 0.5 && selection3 <= 0.74){
            x3 = (float) Math.random() * -2f;
        }
        else if(selection3 >= 0.75 && selection3 <= 1){
            x3 =(float) Math.random() * -1f;
        }
        orangeCoord.set(x3 * image.getExtentX(), 0.0f, -3f * image.getExtentZ() ); // Follow the detected object properties
        Node orangeboxNode = new Node();  //  bring in the model render
        orangeboxNode.setParent(this); // set the parent as the Anchor Node
        orangeboxNode.setLocalPosition(orangeCoord);   // set the position of the orange box model
        orangeboxNode.setRenderable(orangebox.getNow(null));

        // Adding red box with random x-axis and enablingfalling logic
        Vector3 redCoord = new Vector3();
        selection4 = Math.random();
        if(selection4 >= 0 && selection4 <= 0.24){
            x4 = (float) Math.random() * 2f;
        }
        else if(selection4 >= 0.25 && selection4 <= 0.49){
            x4 = (float) Math.random() * 1f;
        }
        else if(selection4 >= 0.5 && selection4 <= 0.74){
            x4 = (float) Math.random() * -2f;
        }
        else if(selection4 >= 0.75 && selection4 <= 1){
            x4 =(float) Math.random() * -1f;
        }
        redCoord.set(x4 * image.getExtentX(), 0.0f, -3f * image.getExtentZ() ); // Follow the detected object properties
        Node redboxNode = new Node();  //  bring in the model render
        redboxNode.setParent(this); // set the parent as the Anchor Node
        redboxNode.setLocalPosition(redCoord);   // set the position of the red box model
        redboxNode.setRenderable(redbox.getNow(null));


        // Boxes start hidden. A box only appears once a touch selects it.
        greenboxNode.setEnabled(false);
        yellowboxNode.setEnabled(false);
        orangeboxNode.setEnabled(false);
        redboxNode.setEnabled(false);


        // The game advances only on touches on this node, not per frame. Each touch moves the
        // player, clears one overlapping box, steps one chosen box and checks for game over.
        this.setOnTouchListener(new LevelTouchListener(this, playerNode, playerCoord,
                greenboxNode, yellowboxNode, orangeboxNode, redboxNode, greenCoord, yellowCoord, orangeCoord, redCoord,
                collisionplaneNode, passedImage, scoreInput));



        // Same collision check, run once during setup. The node may not be in a scene yet, because
        // MainActivity adds it after nodeMaker. getScene() then yields nothing to test against,
        // and the resulting NullPointerException is logged.
        try{
            if(playerNode.getScene().overlapTestAll(playerNode).contains(greenboxNode) // check for collision with green/yellow/orange/red box
                    || playerNode.getScene().overlapTestAll(playerNode).contains(yellowboxNode)
                    || playerNode.getScene().overlapTestAll(playerNode).contains(orangeboxNode)
                    || playerNode.getScene().overlapTestAll(playerNode).contains(redboxNode)){

                playerNode.setEnabled(false); // hide player
                playerNode.setLocalPosition(playerCoord);
                Toast.makeText(context, "Game Over", Toast.LENGTH_LONG).show();

                // reset other boxes
                greenboxNode.setEnabled(false);
                greenboxNode.setLocalPosition(greenCoord);

                yellowboxNode.setEnabled(false);
                yellowboxNode.setLocalPosition(yellowCoord);

                orangeboxNode.setEnabled(false);
                orangeboxNode.setLocalPosition(orangeCoord);

                redboxNode.setEnabled(false);
                redboxNode.setLocalPosition(redCoord);

                score = 0;  // reset score

                scoreInput.setText("Score: " + score); // logic to reset score
            }
        }catch(NullPointerException e){
            Log.e(TAG,"crashed");
        }

    }

    boolean onLevelTouch(Node playerNode, Vector3 playerCoord, Node greenboxNode, Node yellowboxNode,
            Node orangeboxNode, Node redboxNode, Vector3 greenCoord, Vector3 yellowCoord, Vector3 orangeCoord, Vector3 redCoord,
            Node collisionplaneNode, AugmentedImage passedImage, TextView scoreInput, HitTestResult hitTestResult, MotionEvent event) { // logic behind the player

        // Tests the model future, not the player node.
        if (player == null) {
            return false;
        }

        if (!playerNode.isEnabled()) { // logic when player is NOT currently enabled
            playerNode.setEnabled(true);
        }

        // Only x follows the touch. y stays 0 and z is kept, so the player slides sideways
        // along its row.
        playerCoord.set(worldToLocalPoint(hitTestResult.getPoint()).x, 0.0f,playerNode.getLocalPosition().z);  // player movement logic
        playerNode.setLocalPosition(playerCoord);


        Vector3 tempCoord = new Vector3();

        // Values 1–4 each pick a box. A value of 5 matches no case, so that touch steps no
        // box. A draw in a gap, such as 0.205, keeps the previous fallingBox.
        double rangeSelect = Math.random(); // logic to determine which box falls this time

        if(rangeSelect <= 0.2){
            fallingBox = 1;
        }
        else if(rangeSelect >= 0.21 && rangeSelect <= 0.4){
            fallingBox = 2;
        }
        else if(rangeSelect >= 0.41 && rangeSelect <= 0.6){
            fallingBox = 3;
        }
        else if(rangeSelect >= 0.61 && rangeSelect <= 0.8){
            fallingBox = 4;
        }
        else if(rangeSelect >= 0.81 && rangeSelect <= 1){
            fallingBox = 5;
        }


        // Because of the else-if chain, at most one box is reset per touch. A box overlapping
        // another box is hidden and sent back to its stored spawn position.
        if(greenboxNode.getScene().overlapTestAll(greenboxNode).contains(yellowboxNode) // reset a box that overlaps another box
                || greenboxNode.getScene().overlapTestAll(greenboxNode).contains(orangeboxNode)
                || greenboxNode.getScene().overlapTestAll(greenboxNode).contains(redboxNode)){
            greenboxNode.setEnabled(false);
            greenboxNode.setLocalPosition(greenCoord);
        }

        else if(yellowboxNode.getScene().overlapTestAll(yellowboxNode).contains(greenboxNode)
                || yellowboxNode.getScene().overlapTestAll(yellowboxNode).contains(orangeboxNode)
                || yellowboxNode.getScene().overlapTestAll(yellowboxNode).contains(redboxNode)){
            yellowboxNode.setEnabled(false);
            yellowboxNode.setLocalPosition(yellowCoord);
        }

        else if(orangeboxNode.getScene().overlapTestAll(orangeboxNode).contains(greenboxNode)
                || orangeboxNode.getScene().overlapTestAll(orangeboxNode).contains(yellowboxNode)
                || orangeboxNode.getScene().overlapTestAll(orangeboxNode).contains(redboxNode)){
            orangeboxNode.setEnabled(false);
            orangeboxNode.setLocalPosition(orangeCoord);
        }

        else if(redboxNode.getScene().overlapTestAll(redboxNode).contains(greenboxNode)
                || redboxNode.getScene().overlapTestAll(redboxNode).contains(yellowboxNode)
                || redboxNode.getScene().overlapTestAll(redboxNode).contains(orangeboxNode)){
            redboxNode.setEnabled(false);
            redboxNode.setLocalPosition(redCoord);
        }

        // Step sizes along z per touch are 0.01 for green, 0.02 for yellow, 0.03 for orange
        // and 0.04 for red. Green needs about 260 touches to go from -0.6 to 2.0.
        switch (fallingBox) {
            case 1:
                greenboxNode.setEnabled(true);

            // ------- Create Logic for Falling ------//
            selection = Math.random();
            if(selection >= 0 && selection <= 0.24){
                x = (float) Math.random() * 2f;
            }
            else if(selection >= 0.25 && selection <= 0.49){
                x = (float) Math.random() * 1f;
            }
            else if(selection >= 0.5 && selection <= 0.74){
                x = (float) Math.random() * -2f;
            }
            else if(selection >= 0.75 && selection <= 1){
                x =(float) Math.random() * -1f;
            }
            tempCoord.set(greenboxNode.getLocalPosition().x,greenboxNode.getLocalPosition().y,greenboxNode.getLocalPosition().z + 0.01f);
            greenboxNode.setLocalPosition(tempCoord);



            // A box reaching the collision plane is hidden, respawned at -3 extents with the
            // latest x, and scores a point. greenCoord itself is overwritten, so later resets
            // also use this new spawn point.
            if(greenboxNode.getScene().overlapTestAll(greenboxNode).contains(collisionplaneNode)){
                greenboxNode.setEnabled(false);

                selection = Math.random();
                greenCoord.set(x * passedImage.getExtentX(), 0.0f, -3f * passedImage.getExtentZ() ); // Follow the detected object properties
                greenboxNode.setLocalPosition(greenCoord);


                score = score + 1;
                scoreInput.setText("Score: " + score);
            }

            // ------ Logic for Falling Ends ------//
            break;

            case 2:
                yellowboxNode.setEnabled(true);


                selection2 = Math.random();
                if(selection2 >= 0 && selection2 <= 0.24){
                    x2 = (float) Math.random() * 2f;
                }
                else if(selection2 >= 0.25 && selection2 <= 0.49){
                    x2 = (float) Math.random() * 1f;
                }
                else if(selection2 >= 0.5 && selection2 <= 0.74){
                    x2 = (float) Math.random() * -2f;
                }
                else if(selection2 >= 0.75 && selection2 <= 1){
                    x2 =(float) Math.random() * -1f;
                }
                tempCoord.set(yellowboxNode.getLocalPosition().x,yellowboxNode.getLocalPosition().y,yellowboxNode.getLocalPosition().z + 0.02f);
                yellowboxNode.setLocalPosition(tempCoord);



                if(yellowboxNode.getScene().overlapTestAll(yellowboxNode).contains(collisionplaneNode)){
                    yellowboxNode.setEnabled(false);
                    selection2 = Math.random();
                    yellowCoord.set(x2 * passedImage.getExtentX(), 0.0f, -3f * passedImage.getExtentZ() ); // Follow the detected object properties
                    yellowboxNode.setLocalPosition(yellowCoord);


                    score = score + 1;
                    scoreInput.setText("Score: " + score);

                }
                break;

            case 3:
                orangeboxNode.setEnabled(true);


                selection3 = Math.random();
                if(selection3 >= 0 && selection3 <= 0.24){
                    x3 = (float) Math.random() * 2f;
                }
                else if(selection3 >= 0.25 && selection3 <= 0.49){
                    x3 = (float) Math.random() * 1f;
                }
                else if(selection3 >= 0.5 && selection3 <= 0.74){
                    x3 = (float) Math.random() * -2f;
                }
                else if(selection3 >= 0.75 && selection3 <= 1){
                    x3 =(float) Math.random() * -1f;
                }
                tempCoord.set(orangeboxNode.getLocalPosition().x,orangeboxNode.getLocalPosition().y,orangeboxNode.getLocalPosition().z + 0.03f);
                orangeboxNode.setLocalPosition(tempCoord);

                if(orangeboxNode.getScene().overlapTestAll(orangeboxNode).contains(collisionplaneNode)){
                    orangeboxNode.setEnabled(false);
                    selection3 = Math.random();
                    orangeCoord.set(x3 * passedImage.getExtentX(), 0.0f, -3f * passedImage.getExtentZ() ); // Follow the detected object properties
                    orangeboxNode.setLocalPosition(orangeCoord);


                    score = score + 1;
                    scoreInput.setText("Score: " + score);

                }
                break;

            case 4:
                redboxNode.setEnabled(true);

                selection4 = Math.random();
                if(selection4 >= 0 && selection4 <= 0.24){
                    x4 = (float) Math.random() * 2f;
                }
                else if(selection4 >= 0.25 && selection4 <= 0.49){
                    x4 = (float) Math.random() * 1f;
                }
                else if(selection4 >= 0.5 && selection4 <= 0.74){
                    x4 = (float) Math.random() * -2f;
                }
                else if(selection4 >= 0.75 && selection4 <= 1){
                    x4 =(float) Math.random() * -1f;
                }
                tempCoord.set(redboxNode.getLocalPosition().x,redboxNode.getLocalPosition().y,redboxNode.getLocalPosition().z + 0.04f);
                redboxNode.setLocalPosition(tempCoord);


                if(redboxNode.getScene().overlapTestAll(redboxNode).contains(collisionplaneNode)){
                    redboxNode.setEnabled(false);
                    selection4 = Math.random();
                    redCoord.set(x4 * passedImage.getExtentX(), 0.0f, -3f * passedImage.getExtentZ() ); // Follow the detected object properties
                    redboxNode.setLocalPosition(redCoord);


                    score = score + 1;
                    scoreInput.setText("Score: " + score);

                }
                break;
        }

        // Game over when the player overlaps any of the boxes. The player is hidden, every box
        // returns to its spawn and the score goes to 0. The next touch re-enables the player.
        if(playerNode.getScene().overlapTestAll(playerNode).contains(greenboxNode) // check for collision with green/yellow/orange/red box
                || playerNode.getScene().overlapTestAll(playerNode).contains(yellowboxNode)
                || playerNode.getScene().overlapTestAll(playerNode).contains(orangeboxNode)
                || playerNode.getScene().overlapTestAll(playerNode).contains(redboxNode)){

            playerNode.setEnabled(false); // hide player
            // playerCoord already holds the latest touch position, so the player stays where
            // it was hit.
            playerNode.setLocalPosition(playerCoord);
            Toast.makeText(context, "Game Over", Toast.LENGTH_LONG).show();

            // reset other boxes
            greenboxNode.setEnabled(false);
            greenboxNode.setLocalPosition(greenCoord);

            yellowboxNode.setEnabled(false);
            yellowboxNode.setLocalPosition(yellowCoord);

            orangeboxNode.setEnabled(false);
            orangeboxNode.setLocalPosition(orangeCoord);

            redboxNode.setEnabled(false);
            redboxNode.setLocalPosition(redCoord);

            score = 0;  // reset score

            scoreInput.setText("Score: " + score); // logic to reset score
        }

        return true;
    }

    /**
     * Returns the shared static image, which is the one from the most recent nodeMaker call across
     * all spawners.
     */
    public AugmentedImage getImage() {
        return image;
    }
}
