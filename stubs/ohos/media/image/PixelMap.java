// Stand-in for the HarmonyOS SDK: a picture; the screen is not rebuilt, so it keeps only its size.
package ohos.media.image;

import ohos.media.image.common.Size;

public class PixelMap {
    private final ImageInfo imageInfo = new ImageInfo();

    public PixelMap(Size size) {
        imageInfo.size = size;
    }

    /**
     * Gives a copy of the source at options.size.
     */
    public static PixelMap create(PixelMap source, InitializationOptions options) {
        return new PixelMap(options.size);
    }

    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    public static class ImageInfo {
        public Size size;
    }

    public static class InitializationOptions {
        public Size size;
    }
}
