/*
 * Stand-in for ARCore's AugmentedImageDatabase. The placeholder database it reads is a plain list
 * of image names, one a line.
 */
package com.google.ar.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class AugmentedImageDatabase {

    private final List<String> names;

    private AugmentedImageDatabase(List<String> names) {
        this.names = names;
    }

    /** Throws IOException when the stream can't be read or names no image. */
    public static AugmentedImageDatabase deserialize(Session session, InputStream inputStream) throws IOException {
        List<String> names = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            if (!line.trim().isEmpty()) {
                names.add(line.trim());
            }
        }
        if (names.isEmpty()) {
            throw new IOException("the image database names no image");
        }
        return new AugmentedImageDatabase(names);
    }

    public int getNumImages() {
        return names.size();
    }

    boolean contains(String name) {
        return names.contains(name);
    }
}
