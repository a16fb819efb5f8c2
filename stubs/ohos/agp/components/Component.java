// Stand-in for the HarmonyOS SDK: a view that the host lays out and draws.
package ohos.agp.components;

import java.util.ArrayList;
import java.util.List;

import ohos.agp.render.Canvas;
import ohos.app.Context;
import ohos.global.resource.ResourceManager;

public class Component {
    private final Context context;
    private final List<DrawTask> drawTasks = new ArrayList<>();
    // Every draw of this component lands on one recording canvas.
    private final Canvas canvas = new Canvas();
    private EstimateSizeListener estimateSizeListener;

    public Component(Context context, AttrSet attrSet, int resId) {
        this.context = context;
    }

    public void addDrawTask(DrawTask task) {
        drawTasks.add(task);
    }

    public void setEstimateSizeListener(EstimateSizeListener listener) {
        estimateSizeListener = listener;
    }

    // The host calls the listener itself.
    public void setBindStateChangedListener(BindStateChangedListener listener) {
    }

    public ResourceManager getResourceManager() {
        return context.getResourceManager();
    }

    // The host's layout pass.
    public void estimateSize(int widthEstimateConfig, int heightEstimateConfig) {
        estimateSizeListener.onEstimateSize(widthEstimateConfig, heightEstimateConfig);
    }

    public void setEstimatedSize(int widthEstimateConfig, int heightEstimateConfig) {
        // The host's layout is not rebuilt.
    }

    /**
     * In this stub, invalidate draws at once on the calling thread. In HarmonyOS, invalidate only
     * asks for a redraw that happens later.
     */
    public void invalidate() {
        for (DrawTask task : drawTasks) {
            task.onDraw(this, canvas);
        }
    }

    public Canvas getCanvas() {
        return canvas;
    }

    public interface DrawTask {
        void onDraw(Component component, Canvas canvas);
    }

    public interface EstimateSizeListener {
        boolean onEstimateSize(int widthEstimateConfig, int heightEstimateConfig);
    }

    public interface BindStateChangedListener {
        void onComponentBoundToWindow(Component component);

        void onComponentUnboundFromWindow(Component component);
    }

    public static class EstimateSpec {
        // A spec holds the mode in its top bits and the size below them.
        public static final int NOT_EXCEED = 1 << 30;

        public static int getSize(int estimateSpec) {
            return estimateSpec & (NOT_EXCEED - 1);
        }

        public static int getChildSizeWithMode(int childSize, int parentSize, int mode) {
            return Math.min(childSize, parentSize) | mode;
        }
    }
}
