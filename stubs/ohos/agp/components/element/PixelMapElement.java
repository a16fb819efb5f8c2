// Stand-in for the HarmonyOS SDK: a picture decoded from a media resource.
package ohos.agp.components.element;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

import ohos.media.image.PixelMap;
import ohos.media.image.common.Size;

public class PixelMapElement {
    private final PixelMap pixelMap;

    public PixelMapElement(InputStream resource) throws IOException {
        // The element owns the resource stream, so it closes it once decoded.
        try (InputStream in = resource) {
            BufferedImage image = ImageIO.read(in);
            pixelMap = new PixelMap(new Size(image.getWidth(), image.getHeight()));
        }
    }

    public PixelMap getPixelMap() {
        return pixelMap;
    }
}
