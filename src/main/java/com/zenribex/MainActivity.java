package com.zenribex;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ar.core.AugmentedImage;
import com.google.ar.core.Frame;
import com.google.ar.core.TrackingState;
import com.google.ar.sceneform.FrameTime;
import com.google.ar.sceneform.ux.ArFragment;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class MainActivity extends AppCompatActivity {

    private static final double MIN_OPENGL_VERSION = 3.0;
    private static String TAG;
    private ArFragment arFragment;
    /**
     * One spawner per ARCore image. Later frames report the same image again, and the containsKey
     * check keeps it from being set up twice. On STOPPED the spawner leaves the map and the scene,
     * so a re-detected image gets a fresh spawner.
     */
    private final Map<AugmentedImage, ObjectSpawner> imageMap = new HashMap<>();
    public TextView score, instruction, startinstruction;
    public Switch controlsSwitch;
    public Button instructionsToggle, leftButton, rightButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (!checkIsSupportedDeviceOrFinish(this)) {
            return;
        }

        // Allows an AR Application to be built with AugmentedImages
        arFragment = (ArFragment) getSupportFragmentManager().findFragmentById(R.id.main_fragment);

        arFragment.getArSceneView().getScene().addOnUpdateListener(this::onUpdateFrame);
    }

    /**
     * Returns false after already finishing the activity. Callers must stop their own setup when
     * it does, as onCreate does.
     */
    public static boolean checkIsSupportedDeviceOrFinish(final Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Log.e(TAG, "Sceneform requires Android N or later");
            Toast.makeText(activity, "Sceneform requires Android N or later", Toast.LENGTH_LONG).show();
            activity.finish();
            return false;
        }

        String openGlVersionString = ((ActivityManager) activity
                .getSystemService(Context.ACTIVITY_SERVICE))
                .getDeviceConfigurationInfo()
                .getGlEsVersion();
        // The GL ES version string is parsed as a double. For example, "3.2" passes and "2.0"
        // finishes the activity.
        if (Double.parseDouble(openGlVersionString) < MIN_OPENGL_VERSION) {
            Log.e(TAG, "Sceneform requires OpenGL ES 3.0 later");
            Toast.makeText(activity, "Sceneform requires OpenGL ES 3.0 or later", Toast.LENGTH_LONG)
                    .show();
            activity.finish();
            return false;
        }
        return true;
    }

    /**
     * Registered with the Sceneform Scene object, this method is called at the start of each frame.
     *
     * @param frameTime - time since last frame.
     */
    public void onUpdateFrame(FrameTime frameTime) {

        // getArFrame can be null before the session delivers a frame. Trackables are read only
        // when a frame exists and the camera is tracking.
        Frame frame = arFragment.getArSceneView().getArFrame();

        if (frame != null && frame.getCamera().getTrackingState() == TrackingState.TRACKING) {  // check if the frame is tracking
            Collection<AugmentedImage> updatedAugmentedImages = frame.getUpdatedTrackables(AugmentedImage.class);

            // These views are assigned only here, while tracking. The click handlers below read
            // instruction, so they depend on at least one tracked frame having run.
            score = findViewById(R.id.score);
            instruction = findViewById(R.id.instructions);
            startinstruction = findViewById(R.id.startinstructions);
            instructionsToggle = findViewById(R.id.instructionsToggle);

            for (AugmentedImage augmentedImage : updatedAugmentedImages) { // loop through all the updated augmented images in the frame
                switch (augmentedImage.getTrackingState()) {
                    case PAUSED:
                        // the augmented image is detected but not being tracked
                        Toast.makeText(this,"Image found",Toast.LENGTH_LONG).show();

                        break;
                    case TRACKING:
                        // the augmented image is detected and is being tracked
                        ObjectSpawner objectSpawner = new ObjectSpawner();

                        // First sighting only: anchor the spawner, add it to the scene, and swap
                        // the start hint for the score and instructions.
                        if (!imageMap.containsKey(augmentedImage)) {
                            objectSpawner.loadModels(this);
                            objectSpawner.nodeMaker(augmentedImage,score,controlsSwitch,leftButton,rightButton);
                            imageMap.put(augmentedImage, objectSpawner);
                            arFragment.getArSceneView().getScene().addChild(objectSpawner);
                            startinstruction.setVisibility(View.GONE);
                            score.setVisibility(View.VISIBLE);
                            instruction.setVisibility(View.VISIBLE);
                            instructionsToggle.setVisibility(View.VISIBLE);
                        }
                        break;
                    case STOPPED:
                        ObjectSpawner stoppedSpawner = imageMap.remove(augmentedImage);
                        if (stoppedSpawner != null) {
                            arFragment.getArSceneView().getScene().removeChild(stoppedSpawner);
                        }
                        break;
                }
            }
        }
    }

    public void instructionHandler(View view){
        instruction.setVisibility(View.GONE);
    }

    /**
     * Flips the instruction panel between visible and gone.
     */
    public void toggleHandler(View view){
        if(instruction.getVisibility() == View.GONE){
            instruction.setVisibility(View.VISIBLE);
        } else{
            instruction.setVisibility(View.GONE);
        }
    }
}
