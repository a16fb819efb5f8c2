// Stand-in for the HarmonyOS SDK: the renderer is not rebuilt, so a paint's settings change nothing.
package ohos.agp.render;

public class Paint {
    public void setAntiAlias(boolean antiAlias) {
    }

    public void setStrokeWidth(float width) {
    }

    public void setStrokeCap(StrokeCap strokeCap) {
    }

    public void setStyle(Style style) {
    }

    public enum StrokeCap {
        ROUND_CAP
    }

    public enum Style {
        STROKE_STYLE
    }
}
