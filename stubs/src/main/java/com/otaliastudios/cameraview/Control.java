// Stand-in for the camera library's Control interface (com.otaliastudios.cameraview), whose
// version with VideoQuality in this package is not served: marks the enums a camera control takes.
package com.otaliastudios.cameraview;

/**
 * Marks a camera setting whose values CameraOptions can list.
 */
public interface Control {
}
