// Stand-in for the HarmonyOS SDK: a width and height in pixels.
package ohos.media.image.common;

public class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
