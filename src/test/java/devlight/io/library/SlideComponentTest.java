/*
 * Checks SlideComponent by reading back the strings its recording canvas keeps, each giving a
 * picture's size and where it was drawn. The draw helper calls invalidate once per frame, which
 * draws on this thread at once, and then unbinds the view. In the one test that runs the main
 * runner, only components left bound still have repaints queued. The expected offsets follow from
 * the layout: a picture is scaled to fill the 150x100 view along one side, and on each frame it
 * moves by the rate along the other side.
 */
package devlight.io.library;

import static devlight.io.sample.SlideExample.layOut;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import ohos.eventhandler.EventRunner;
import ohos.media.image.PixelMap;
import ohos.media.image.common.Size;
import org.junit.Test;

public class SlideComponentTest {
    // Draws, then removes the view as the host does, so no repaint is left queued.
    private static List<String> draw(SlideComponent slide, int frames) {
        for (int i = 0; i < frames; i++) {
            // Each call draws one frame, moving the picture one rate step.
            slide.invalidate();
        }
        // The main runner is static and shared by every test, so a repaint left queued here would
        // add frames to whichever test next calls run().
        slide.onComponentUnboundFromWindow(slide);
        // The list holds every frame drawn since the component was built, not just the ones drawn
        // by this call.
        return slide.getCanvas().drawn;
    }

    @Test
    public void readsTheRateAndFallsBackToHorizontalForAnUnknownAxis() throws Exception {
        // 400x200 fits the 100-high view at 200x100, which is 50 wider than the view. An unknown
        // axis still moves x, by the rate 5.
        assertEquals(Arrays.asList("200x100 at (-5.0, 0.0)"), draw(layOut(400, 200, "5", "diagonal"), 1));
    }

    @Test
    public void layoutScalesThePictureAndItTurnsAtEachEnd() throws Exception {
        // The edge is at -50 (200 - 150). With steps of 25 the picture reaches it in two frames,
        // turns, gets back to 0, and turns again.
        assertEquals(Arrays.asList("200x100 at (-25.0, 0.0)", "200x100 at (-50.0, 0.0)", "200x100 at (-25.0, 0.0)",
                "200x100 at (0.0, 0.0)", "200x100 at (-25.0, 0.0)"), draw(layOut(400, 200, "25", "horizontal"), 5));
    }

    @Test
    public void verticalSlideGoesUpToTheEdgeAndBack() throws Exception {
        // A 100x100 picture fills the 150-wide view at 150x150, 50 taller than it.
        assertEquals(Arrays.asList("150x150 at (0.0, -25.0)", "150x150 at (0.0, -50.0)", "150x150 at (0.0, -25.0)",
                "150x150 at (0.0, 0.0)", "150x150 at (0.0, -25.0)"), draw(layOut(100, 100, "25", "vertical"), 5));
    }

    @Test(timeout = 10000)
    public void repaintsUntilThePictureRunsOffOrTheViewIsRemoved() throws Exception {
        // Scaled to 50x100, narrower than the view, so it slides off: 10, 20, ... 60 > 50 ends it.
        SlideComponent slide = layOut(100, 200, "10", "horizontal");
        SlideComponent slower = layOut(100, 200, "5", "horizontal");
        slide.invalidate();
        slower.invalidate();
        // This slide turns forever, so it has to be unbound at once. Otherwise run() would never
        // return and the timeout would fail the test.
        draw(layOut(400, 200, "5", "horizontal"), 1);
        // Returns once the queue is empty, after both narrow slides have run off.
        EventRunner.getMainEventRunner().run();
        List<String> drawn = slide.getCanvas().drawn;
        assertEquals(6, drawn.size());
        assertEquals("50x100 at (60.0, 0.0)", drawn.get(5));
        // The runner went on after the first slide ran off.
        assertEquals(11, slower.getCanvas().drawn.size());
    }

    @Test
    public void setRateChangesTheStep() throws Exception {
        SlideComponent slide = layOut(400, 200, "5", "horizontal");
        // The new rate replaces the attribute's 5, so the first frame moves by 20.
        slide.setRate(20);
        assertEquals(Arrays.asList("200x100 at (-20.0, 0.0)"), draw(slide, 1));
    }

    @Test
    public void setSourceTakesAPictureOrAResourceAndKeepsThePictureForAnUnknownId() throws Exception {
        SlideComponent slide = layOut(400, 200, "5", "horizontal");
        // A picture given directly is drawn at its own size. No layout pass follows, so it is not
        // rescaled.
        slide.setSource(new PixelMap(new Size(300, 300)));
        // There is no media with id 7, so the 300x300 picture stays.
        slide.setSource(7);
        draw(slide, 1);
        // Media id 1 holds the unscaled 400x200 picture.
        slide.setSource(1);
        // The second draw returns both frames because the canvas keeps them all. The offset goes
        // on from -5 to -10, since changing the source does not reset the position.
        assertEquals(Arrays.asList("300x300 at (-5.0, 0.0)", "400x200 at (-10.0, 0.0)"), draw(slide, 1));
    }
}
