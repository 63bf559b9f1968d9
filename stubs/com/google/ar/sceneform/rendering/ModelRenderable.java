/*
 * Stand-in for Sceneform's ModelRenderable. It reads a placeholder model from the app's assets: one
 * solid box, as lines "size X Y Z", "center X Y Z" (from the node's origin; 0 0 0 when left out)
 * and "color #RRGGBB", which nothing here draws. As with the real renderer, the model loads after the
 * caller's turn: the future completes later on the main thread, by an asynchronous message that a
 * pending layout pass doesn't hold back.
 */
package com.google.ar.sceneform.rendering;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.ar.sceneform.math.Vector3;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.CompletableFuture;

public class ModelRenderable extends Renderable {

    private ModelRenderable(Vector3 size, Vector3 center) {
        super(size, center);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private Context context;
        private Uri sourceUri;

        public Builder setSource(Context context, Uri sourceUri) {
            this.context = context;
            this.sourceUri = sourceUri;
            return this;
        }

        /** A missing or unreadable model completes the future exceptionally. */
        public CompletableFuture<ModelRenderable> build() {
            CompletableFuture<ModelRenderable> future = new CompletableFuture<>();
            Handler.createAsync(Looper.getMainLooper()).post(() -> load(future));
            return future;
        }

        private void load(CompletableFuture<ModelRenderable> future) {
            try (InputStream inputStream = context.getAssets().open(sourceUri.getPath())) {
                Properties model = new Properties();
                model.load(inputStream);
                future.complete(new ModelRenderable(vector(model.getProperty("size")),
                        vector(model.getProperty("center", "0 0 0"))));
            } catch (IOException | RuntimeException e) {
                future.completeExceptionally(e);
            }
        }

        private static Vector3 vector(String xyz) {
            String[] values = xyz.trim().split("\\s+");
            return new Vector3(Float.parseFloat(values[0]), Float.parseFloat(values[1]), Float.parseFloat(values[2]));
        }
    }
}
