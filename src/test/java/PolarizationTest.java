/*
 * Opens the real Polarization frame for each test and finds its parts among the frame's direct
 * children by type. It reads private fields by reflection to check state, the status message and
 * the canvas image. It drives the widgets with hand-built events sent through dispatchEvent. After
 * each test it clicks STOP and disposes the frame, so no animation keeps running into the next
 * test.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * What the window does, driven through the real Polarization frame as a user drives it.
 */
class PolarizationTest {
    Polarization frame;
    Polarization_Controls pc;
    PolarCanvas canvas;
    StartStopClock ssc;
    Instructions instructions;
    SimpleMessageCanvas info;
    Polarization_State state;

    @BeforeEach
    void open() throws Exception {
        frame = new Polarization();
        frame.setSize(655, 511);
        frame.setVisible(true);
        for (Component c : frame.getComponents()) {
            if (c instanceof Polarization_Controls) pc = (Polarization_Controls) c;
            if (c instanceof PolarCanvas) canvas = (PolarCanvas) c;
            if (c instanceof StartStopClock) ssc = (StartStopClock) c;
            if (c instanceof Instructions) instructions = (Instructions) c;
            // info ends up as the message canvas whose myString holds the polarization name that
            // message() reads.
            if (c instanceof SimpleMessageCanvas) info = (SimpleMessageCanvas) c; // the last one, smc2
        }
        state = (Polarization_State) get(frame, "state");
    }

    @AfterEach
    void close() {
        click(ssc.button2);
        frame.dispose();
    }

    @Test
    void startShowsAllPartsWithInstructionsOnTop() {
        // In AWT the child at index 0 is drawn on top, so the instructions panel covers the
        // canvas.
        assertSame(instructions, frame.getComponent(0));
        assertTrue(instructions.isVisible());
        assertNotNull(pc);
        assertNotNull(ssc.clockcanvas);
        assertEquals("The polarization is LINEAR", message());
        BufferedImage im = closeInstructionsAndGetCanvasImage();
        int w = canvas.getSize().width, h = canvas.getSize().height;
        // 0xff000000 is opaque black in the ARGB value getRGB returns.
        assertEquals(0xff000000, im.getRGB(w - 17, h / 2 - 2), "X axis arrowhead");
        assertEquals(0xff000000, im.getRGB(w / 2 - 2, 15), "Y axis arrowhead");
    }

    @Test
    void instructionsButtonsHideAndShowThePanel() {
        act(instructions.bupdate);
        assertFalse(instructions.isVisible());
        act(pc.b_about);
        assertTrue(instructions.isVisible());
    }

    @Test
    void phaseSliderSetsStateTextAndMessage() {
        // A phase slider counts half-degrees: 180 gives 90 degrees, which is π/2 rad in the state.
        // That turns the wave CIRCULAR.
        slide(pc.slider2, 180);
        assertEquals("90.0", pc.text2.getText());
        assertEquals(Math.PI / 2, state.phaseA, 1e-12);
        assertEquals("The polarization is CIRCULAR ( right-handed )", message());
    }

    @Test
    void typedValuesAreReadOnUpdate() {
        // An amplitude slider counts thousandths, so 0.5 gives 500. A phase of 45 degrees gives 90
        // half-degrees.
        pc.text1.setText("0.5");
        pc.text4.setText("45");
        act(pc.b1);
        assertEquals(500, pc.slider1.getValue());
        assertEquals(90, pc.slider4.getValue());
        assertEquals("The polarization is ELLIPTICAL ( left-handed )", message());
    }

    @Test
    void updateClampsOutOfRangeValuesInBothUnits() {
        // The second "rad" radio sets the unit of text4. Then 1.5 clamps to 1.0, -0.5 to 0.0, 200
        // to 180.0, and -4 rad to -π, shown to four places as -3.1416. A zero amplitude makes the
        // wave LINEAR.
        select(checkbox("rad", 1));
        pc.text1.setText("1.5");
        pc.text3.setText("-0.5");
        pc.text2.setText("200");
        pc.text4.setText("-4");
        act(pc.b1);
        assertEquals("1.0", pc.text1.getText());
        assertEquals("0.0", pc.text3.getText());
        assertEquals("180.0", pc.text2.getText());
        assertEquals("-3.1416", pc.text4.getText());
        assertEquals(1000, pc.slider1.getValue());
        assertEquals(0, pc.slider3.getValue());
        assertEquals(360, pc.slider2.getValue());
        assertEquals(-360, pc.slider4.getValue());
        assertEquals("The polarization is LINEAR", message());
    }

    @Test
    void unitRadiosRewriteThePhaseField() {
        slide(pc.slider2, 180);
        // The first "rad" radio belongs to text2, so 90 degrees is rewritten as π/2 rounded to
        // 1.5708.
        select(checkbox("rad", 0));
        assertEquals("1.5708", pc.text2.getText());
        select(checkbox("deg", 0));
        assertEquals("90.0", pc.text2.getText());
    }

    @Test
    void traceOnLeavesATrail() {
        slide(pc.slider4, 180);
        select(checkbox("On", 0));
        BufferedImage im = closeInstructionsAndGetCanvasImage();
        click(ssc.button1);
        // im was fetched before START, and the check rescans that same buffer on each poll. It
        // passes once any pixel of that exact colour appears in it.
        waitFor(() -> {
            for (int x = 0; x < im.getWidth(); x++)
                for (int y = 0; y < im.getHeight(); y++)
                    if (im.getRGB(x, y) == 0xffe6e6e6) return true;
            return false;
        });
    }

    @Test
    void startRunsAndStopPausesTheAnimationAndClock() throws Exception {
        click(ssc.button1);
        assertFalse(ssc.IsStop);
        // Waiting on both values proves that the wave and the clock each advanced.
        waitFor(() -> state.wt > 0.1 && ssc.clockcanvas.position > 4);
        click(ssc.button2);
        assertTrue(ssc.IsStop);
        // The first pause lets any step already under way land before the values are recorded.
        // After that, neither may change during the second pause.
        Thread.sleep(200);
        double wt = state.wt;
        int position = ssc.clockcanvas.position;
        Thread.sleep(300);
        assertEquals(wt, state.wt);
        assertEquals(position, ssc.clockcanvas.position);
    }

    @Test
    void speedSliderSetsTheSleepTime() {
        // Slider value 140 gives a sleep of 10 ms.
        slide(pc.slider_speed, 140);
        assertEquals(10, state.SleepTime);
    }

    @Test
    void closingTheWindowEndsTheProgram() throws Exception {
        // Runs main below in a separate JVM, so that a System.exit call cannot end the test run.
        // Exit code 0 within 60 seconds means closing the window ended the process before main
        // reached exit(3).
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", "target/classes" + java.io.File.pathSeparator + "target/test-classes",
                "PolarizationTest").inheritIO().start();
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        assertEquals(0, p.exitValue());
    }

    /** The child of closingTheWindowEndsTheProgram: opens the program and closes its window. */
    public static void main(String[] args) {
        Polarization.main(args);
        // In the fresh JVM the program's window is the only frame, so it comes first.
        Frame f = Frame.getFrames()[0];
        f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING));
        System.exit(3);
    }

    /** The canvas lies under the instructions and paints once they are closed. */
    private BufferedImage closeInstructionsAndGetCanvasImage() {
        act(instructions.bupdate);
        // The canvas image field stays null until the canvas has painted.
        waitFor(() -> get(canvas, "im") != null);
        return (BufferedImage) get(canvas, "im");
    }

    private String message() {
        return (String) get(info, "myString");
    }

    private Checkbox checkbox(String label, int nth) {
        for (Component c : pc.getComponents())
            if (c instanceof Checkbox && ((Checkbox) c).getLabel().equals(label) && nth-- == 0)
                return (Checkbox) c;
        throw new AssertionError(label);
    }

    private static void slide(java.awt.Scrollbar s, int value) {
        // setValue does not notify listeners, so the adjustment event is sent by hand.
        s.setValue(value);
        s.dispatchEvent(new AdjustmentEvent(s, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, value));
    }

    private static void act(Button b) {
        b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
    }

    private static void select(Checkbox c) {
        // setState fires no ItemEvent of its own.
        c.setState(true);
        c.dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c.getLabel(), ItemEvent.SELECTED));
    }

    private static void click(Button b) {
        // A single click at (5, 5) with no modifiers, sent as a mouse event and not as an action
        // event.
        b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false));
    }

    private static void waitFor(BooleanSupplier condition) {
        // Polls every 20 ms and fails after 10 seconds.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < end, "timed out");
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    private static Object get(Object o, String name) {
        try {
            // getDeclaredField sees only fields declared by o's own class, not inherited ones. A
            // failed lookup becomes an AssertionError.
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
