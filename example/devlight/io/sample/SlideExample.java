/*
 * Runs a SlideComponent away from a device and prints what it draws. layOut writes a blank PNG of
 * the given size to a temp file, registers it as media id 1, builds the component from the
 * siv_source, siv_rate and siv_axis attributes, and runs one layout pass in a view of at most
 * 150x100. main draws once and queues an event that stops the main runner after 200 ms. It then
 * runs the runner, so the repaints handled before that event are drawn too. Last, it prints every
 * recorded frame.
 */
package devlight.io.sample;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;
import javax.imageio.ImageIO;

import devlight.io.library.SlideComponent;
import ohos.agp.components.AttrSet;
import ohos.agp.components.Component.EstimateSpec;
import ohos.agp.components.element.PixelMapElement;
import ohos.eventhandler.EventHandler;
import ohos.eventhandler.EventRunner;
import ohos.eventhandler.InnerEvent;
import ohos.global.resource.ResourceManager;

/**
 * Plays the host: lays out a SlideComponent, draws it, runs the main event runner for 200 ms and
 * prints each frame.
 */
public class SlideExample {
    public static void main(String[] args) throws Exception {
        SlideComponent slide = layOut(400, 200, "5", "horizontal");
        // Draws the first frame at once; later frames are drawn only while runner.run() handles
        // queued events.
        slide.invalidate();
        EventRunner runner = EventRunner.getMainEventRunner();
        // Stops the runner as the host does when the view closes.
        new EventHandler(runner) {
            @Override
            protected void processEvent(InnerEvent event) {
                runner.stop();
            }
        }.sendEvent(0, 200);
        // Blocks this thread. Before each queued event it sleeps until that event is due, and it
        // returns once the stop event has been handled.
        runner.run();
        slide.getCanvas().drawn.forEach(System.out::println);
    }

    // Builds the component from attributes, with a blank picture as media id 1, in a 150x100 view.
    public static SlideComponent layOut(int pictureWidth, int pictureHeight, String rate, String axis)
            throws Exception {
        // ImageIO needs a real file to write to. It is removed when the JVM exits.
        File picture = File.createTempFile("placeholder", ".png");
        picture.deleteOnExit();
        // Only the width and height are read back when the file is decoded, so a blank image is
        // enough.
        ImageIO.write(new BufferedImage(pictureWidth, pictureHeight, BufferedImage.TYPE_INT_RGB), "png", picture);
        // Media id 1 is the only id. Any other id makes getResource throw NotExistException.
        ResourceManager resources = new ResourceManager(Collections.singletonMap(1, picture));
        // The file is opened and decoded here for siv_source. Rate and axis go in as strings.
        AttrSet attrSet = new AttrSet().add("siv_source", new PixelMapElement(resources.getResource(1)))
                .add("siv_rate", rate).add("siv_axis", axis);
        // The lambda serves as the Context, so the component's getResourceManager returns these
        // same resources, which setSource(int) later reads from.
        SlideComponent slide = new SlideComponent(() -> resources, attrSet);
        // Each spec is min(child, parent) OR-ed with NOT_EXCEED: 150 | 1<<30 and 100 | 1<<30.
        // estimateSize hands both straight to the component's size listener.
        slide.estimateSize(EstimateSpec.getChildSizeWithMode(150, 150, EstimateSpec.NOT_EXCEED),
                EstimateSpec.getChildSizeWithMode(100, 100, EstimateSpec.NOT_EXCEED));
        return slide;
    }
}
