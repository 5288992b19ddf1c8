// Stand-in for the camera library's AspectRatio (com.otaliastudios.cameraview), whose version in
// this package is not served: a width:height ratio in lowest terms.
package com.otaliastudios.cameraview;

/**
 * A ratio such as 16:9; of(1920, 1080) keeps it as 16:9.
 */
public class AspectRatio {

    private final int x;
    private final int y;

    private AspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static AspectRatio of(int x, int y) {
        int a = Math.abs(x);
        int b = Math.abs(y);
        while (b != 0) {
            int t = a % b;
            a = b;
            b = t;
        }
        return a == 0 ? new AspectRatio(x, y) : new AspectRatio(x / a, y / a);
    }
}
