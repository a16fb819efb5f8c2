/*
 * Shows a picture scaled to fill the view along one side and slides it back and forth along one
 * axis, repainting every few milliseconds. The constructor reads the picture, speed and axis from
 * layout attributes. Each size estimate calls createSource, which scales the picture to the view
 * and resets the offset, speed and direction. The first onDraw posts an event to a main-thread
 * handler, which re-posts itself and calls invalidate, so each draw moves the offset by rate and
 * turns at the ends. Unbinding from the window clears the queued events.
 */
package devlight.io.library;

import java.io.IOException;

import ohos.agp.components.AttrSet;
import ohos.agp.components.Component;
import ohos.agp.components.element.PixelMapElement;
import ohos.agp.render.Canvas;
import ohos.agp.render.Paint;
import ohos.agp.render.PixelMapHolder;
import ohos.app.Context;
import ohos.eventhandler.EventHandler;
import ohos.eventhandler.EventRunner;
import ohos.eventhandler.InnerEvent;
import ohos.global.resource.NotExistException;
import ohos.media.image.PixelMap;
import ohos.media.image.common.Size;

public class SlideComponent extends Component implements Component.DrawTask, Component.EstimateSizeListener,
        Component.BindStateChangedListener {
    /**
     * Layout attribute names the constructor reads; each is fetched with get() and no fallback
     * value.
     */
    private static final String sourceTag = "siv_source";
    private static final String rateTag = "siv_rate";
    private static final String axisTag = "siv_axis";

    private int width;
    private int height;
    /**
     * Signed pixels added to the offset per frame; negative moves the picture left or up, and
     * onDraw flips its sign at each turn.
     */
    private float rate;
    /**
     * Speed as set, restored by createSource so a re-layout restarts the slide in its first
     * direction.
     */
    private float originalRate;
    private float bitmapX, bitmapY;
    private PixelMap pixelMap;
    /**
     * Most negative offset the slide reaches: the view length minus the scaled picture length
     * along the axis.
     */
    private int slideSize;
    private PixelMapElement pixelMapElement;
    private AttrSet attrSet;
    private Paint paint;
    private EventHandler handler;
    private static final int invalidateMsg = 1;
    private Axis axis;
    /**
     * Set once the repaint loop is started, so later draws don't post a second loop.
     */
    private boolean isHasSend = false;
    private EventRunner eventRunner = EventRunner.getMainEventRunner();
    /**
     * Delay in milliseconds between repaint events.
     */
    private static final int delayTimeLong = 5;
    /**
     * Sign applied by setRate, so a positive attribute rate becomes a negative step toward the
     * picture's far end.
     */
    private static final int ratePix = -1;

    public SlideComponent(Context context, AttrSet attrSet) {
        this(context, attrSet, 0);
    }

    public SlideComponent(Context context, AttrSet attrSet, int resId) {
        super(context, attrSet, resId);
        this.attrSet = attrSet;
        paint = new Paint();
        handler = new MyHandler(eventRunner);
        addDrawTask(this);
        setEstimateSizeListener(this);
        setBindStateChangedListener(this);
        // Any axis value other than vertical gives a horizontal slide.
        pixelMapElement = (PixelMapElement) this.attrSet.getAttr(sourceTag).get().getElement();
        setRate(this.attrSet.getAttr(rateTag).get().getFloatValue());
        String axis = this.attrSet.getAttr(axisTag).get().getStringValue();
        if ("horizontal".equals(axis)) {
            setAxis(Axis.HORIZONTAL);
        } else if ("vertical".equals(axis)) {
            setAxis(Axis.VERTICAL);
        } else {
            setAxis(Axis.HORIZONTAL);
        }
        setSource(pixelMapElement.getPixelMap());
    }

    /**
     * Stores the speed negated: 2 gives rate -2, moving the picture 2 px left or up per frame.
     * originalRate is updated too, so createSource keeps the new speed.
     */
    public void setRate(float rate) {
        this.rate = rate * ratePix;
        originalRate = this.rate;
    }

    private void setAxis(Axis axis) {
        this.axis = axis;
        originalRate = rate;
    }

    /**
     * On an IO or missing-resource error the previous picture stays. The new picture is scaled to
     * the view only at the next size estimate.
     */
    public void setSource(int resId) {
        try {
            pixelMapElement = new PixelMapElement(getResourceManager().getResource(resId));
            pixelMap = pixelMapElement.getPixelMap();
        } catch (IOException | NotExistException e) {
            e.getMessage();
        }
    }

    public void setSource(PixelMap pixelMap) {
        this.pixelMap = pixelMap;
    }

    private VerticalDirection verticalDirection;
    private HorizontalDirection horizontalDirection;

    {
        horizontalDirection = HorizontalDirection.LEFT_TO_RIGHT;
        verticalDirection = VerticalDirection.TOP_TO_BOTTOM;
    }

    /**
     * Horizontal keeps the aspect ratio at the view height: a 1000x500 picture in a 400x300 view
     * becomes 600x300, so slideSize is -(600-400) = -200. The scaled copy replaces pixelMap, so a
     * later estimate scales from that copy.
     */
    private void createSource() {
        bitmapX = 0;
        bitmapY = 0;
        horizontalDirection = HorizontalDirection.LEFT_TO_RIGHT;
        verticalDirection = VerticalDirection.TOP_TO_BOTTOM;
        rate = originalRate;
        PixelMap.InitializationOptions options = new PixelMap.InitializationOptions();
        if (pixelMap != null) {
            if (axis == Axis.HORIZONTAL) {
                options.size = new Size(pixelMap.getImageInfo().size.width * height / pixelMap.getImageInfo().size.height, height);
                slideSize = -1 * (options.size.width - width);
            } else {
                options.size = new Size(width, pixelMap.getImageInfo().size.height * width / pixelMap.getImageInfo().size.width);
                slideSize = -1 * (options.size.height - height);
            }
        } else {
            options.size = new Size(width, height);
        }
        pixelMap = PixelMap.create(pixelMap, options);
    }

    @Override
    public void onDraw(Component component, Canvas canvas) {
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1);
        paint.setStrokeCap(Paint.StrokeCap.ROUND_CAP);
        paint.setStyle(Paint.Style.STROKE_STYLE);
        // Heading out, the offset turns once it is at or past slideSize; heading back, once it
        // rounds to 0. With rate -2 and slideSize -200, bitmapX steps 0, -2 … -200, then rate
        // becomes +2 and it climbs back to 0. If the picture is shorter than the view, slideSize
        // is positive, the first frame turns at once and the offset grows until the check below
        // stops the loop.
        if (axis == Axis.HORIZONTAL) {
            if (horizontalDirection == HorizontalDirection.LEFT_TO_RIGHT) {
                if (bitmapX <= slideSize && Math.abs(Math.round(bitmapX) - slideSize) >= 0) {
                    rate = -rate;
                    horizontalDirection = HorizontalDirection.RIGHT_TO_LEFT;
                }
            } else {
                if (Math.round(bitmapX) == 0) {
                    rate = -rate;
                    horizontalDirection = HorizontalDirection.LEFT_TO_RIGHT;
                }
            }
            bitmapX += rate;
            bitmapY = 0;
        } else {
            if (verticalDirection == VerticalDirection.TOP_TO_BOTTOM) {
                if (bitmapY <= slideSize && Math.abs(Math.round(bitmapY) - slideSize) >= 0) {
                    rate = -rate;
                    verticalDirection = VerticalDirection.BOTTOM_TO_TOP;
                }
            } else {
                if (Math.round(bitmapY) == 0) {
                    rate = -rate;
                    verticalDirection = VerticalDirection.TOP_TO_BOTTOM;
                }
            }
            bitmapX = 0;
            bitmapY += rate;
        }
        // Drawn after the step, so the first frame already shows the picture moved by one rate.
        canvas.drawPixelMapHolder(new PixelMapHolder(pixelMap), bitmapX, bitmapY, paint);
        if (!isHasSend) {
            isHasSend = true;
            handler.sendEvent(invalidateMsg);
        }
        if (axis == Axis.VERTICAL) {
            if (Math.abs(bitmapY) > pixelMap.getImageInfo().size.height) {
                // Drops pending repaints once the offset passes the picture's full extent, which
                // ends the animation.
                handler.removeAllEvent();
            }
        }
        if (axis == Axis.HORIZONTAL) {
            if (Math.abs(bitmapX) > pixelMap.getImageInfo().size.width) {
                handler.removeAllEvent();
            }
        }
    }

    @Override
    public boolean onEstimateSize(int widthEstimatedConfig, int heightEstimatedConfig) {
        width = EstimateSpec.getSize(widthEstimatedConfig);
        height = EstimateSpec.getSize(heightEstimatedConfig);
        createSource();
        // Takes the offered sizes whatever their mode. Because createSource resets offset and
        // direction, every re-estimate restarts the slide from 0.
        setEstimatedSize(EstimateSpec.getChildSizeWithMode(width, width, EstimateSpec.NOT_EXCEED),
                EstimateSpec.getChildSizeWithMode(height, height, EstimateSpec.NOT_EXCEED));
        return true;
    }

    @Override
    public void onComponentBoundToWindow(Component component) {
    }

    @Override
    public void onComponentUnboundFromWindow(Component component) {
        // Ends the repaint loop of a removed view; its next draw starts the loop again.
        handler.removeAllEvent();
        isHasSend = false;
    }

    /**
     * Bound to the main event runner, so invalidate runs on the UI thread.
     */
    private class MyHandler extends EventHandler {

        MyHandler(EventRunner runner) throws IllegalArgumentException {
            super(runner);
        }

        @Override
        protected void processEvent(InnerEvent event) {
            super.processEvent(event);
            switch (event.eventId) {
                case invalidateMsg:
                    // Re-queues itself after delayTimeLong milliseconds, which sets the frame
                    // interval; first, so the draw that ends the slide drops it.
                    handler.sendEvent(invalidateMsg, delayTimeLong);
                    invalidate();
                    break;
                default:
                    break;
            }
        }
    }

    public enum Axis {
        HORIZONTAL, VERTICAL
    }

    /**
     * Which end the offset is heading to; onDraw flips these at each turn.
     */
    private enum VerticalDirection {
        TOP_TO_BOTTOM, BOTTOM_TO_TOP
    }

    private enum HorizontalDirection {
        LEFT_TO_RIGHT, RIGHT_TO_LEFT
    }
}
