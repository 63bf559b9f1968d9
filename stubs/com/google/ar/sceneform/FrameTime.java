/* Stand-in for Sceneform's FrameTime: the game reads nothing of it. */
package com.google.ar.sceneform;

public class FrameTime {
}
