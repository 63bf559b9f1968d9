/*
 * Sets up the AR view for image tracking only: plane-discovery hints and plane rendering are
 * turned off when the view is created. When the session is configured, dbSetup reads a prebuilt
 * augmented-image database from the app assets and attaches it to the session config. If loading
 * fails, the error is logged and the config is returned without a database.
 */
package com.zenribex;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.ar.core.AugmentedImageDatabase;
import com.google.ar.core.Config;
import com.google.ar.core.Session;
import com.google.ar.sceneform.ux.ArFragment;

import java.io.IOException;
import java.io.InputStream;

public class ImgDBLoader extends ArFragment {

    private static final String TAG = "ImgDBLoader";


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Hides the plane-discovery hint and drops its instruction view so it cannot appear again.
        this.getPlaneDiscoveryController().hide();
        this.getPlaneDiscoveryController().setInstructionView(null);
        this.getArSceneView().getPlaneRenderer().setEnabled(false);

        return view;
    }

    @Override
    protected Config getSessionConfiguration(Session session) {
        Config config = super.getSessionConfiguration(session);

        // A failed load is only logged, so the session still starts, without any images to detect.
        if(!dbSetup(config, session)){
            Log.e(TAG, "unable to load DB");
        }
        return config;
    }

    private boolean dbSetup(Config config, Session session){

        AugmentedImageDatabase zenribexDB;

        if((getContext() != null ? getContext().getAssets() : null) == null){
            Log.e(TAG,"DB cannot be loaded");
        }

        // open the image database file from the assets folder
        try (InputStream assetInputStream = getContext().getAssets().open("dodgeemdb_old.imgdb")) {
            // load raw database from InputStream from the assets' folder to session
            zenribexDB = AugmentedImageDatabase.deserialize(session, assetInputStream);
        } catch (IOException e) {
            Log.e(TAG, "DB failed to load", e);
            // Returning here skips setAugmentedImageDatabase, so the config keeps its default
            // database.
            return false;
        }

        config.setAugmentedImageDatabase(zenribexDB);
        return true;
    }


}
