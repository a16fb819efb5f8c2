// Stand-in for the HarmonyOS SDK: the screen is not rebuilt, so a canvas records what is drawn where.
package ohos.agp.render;

import java.util.ArrayList;
import java.util.List;

import ohos.media.image.common.Size;

public class Canvas {
    // One line a picture drawn, such as "200x100 at (-5.0, 0.0)".
    public final List<String> drawn = new ArrayList<>();

    public void drawPixelMapHolder(PixelMapHolder holder, float x, float y, Paint paint) {
        Size size = holder.pixelMap.getImageInfo().size;
        drawn.add(size.width + "x" + size.height + " at (" + x + ", " + y + ")");
    }
}
