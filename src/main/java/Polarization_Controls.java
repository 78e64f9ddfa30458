/*
 * Builds an AWT control panel with absolute positioning that edits the X and Y amplitudes and
 * phases held in a shared Polarization_State, through paired sliders and text fields, plus unit
 * and trace radio groups. Dragging a slider goes through adjustmentValueChanged, which recomputes
 * all four state values from the slider positions, rewrites the text fields and restarts the
 * animation phase. The Update button goes the other way: actionPerformed parses the four text
 * fields, clamps them, stores them in the state and moves the sliders to match. Unit toggles only
 * reformat the phase text from the state, and the trace toggle sets the state's tracer flag.
 * setState lets the owner replace the state object this panel writes to.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Acts as the listener for its own four value sliders, its six checkboxes and the Update button,
 * all registered at the end of the constructor.
 */
public class Polarization_Controls extends Panel implements AdjustmentListener, ActionListener, ItemListener {

    private static final Color bgcolor = new Color(236, 236, 236);
    private static final Color slidercolor1 = new Color(250, 250, 250);
    Scrollbar slider1, slider2, slider3, slider4, slider_speed;
    TextField text1, text2, text3, text4;
    public Button b1, b_about;
    private Checkbox c1, c2, c3, c4, c5, c6;
    private Polarization_State state;
    CheckboxGroup cgrid1, cgrid2, cgrid3;
    /**
     * Phase sliders run from -360 to 360 and map linearly onto -π to π, so one slider step is
     * π/360 rad, or half a degree; e.g. 180 gives π/2, shown as 90.0 in degrees.
     */
    final int ScrollPhaseMin = -360;
    final int ScrollPhaseMax = 360;
    /**
     * Amplitude sliders run from 0 to 1000 and are divided by ScrollAmpMax, giving amplitudes 0.0
     * to 1.0 in steps of 0.001.
     */
    final int ScrollAmpMin = 0;
    final int ScrollAmpMax = 1000;
    /**
     * Exclusive maximum of the speed slider, so its reachable values are 0 to 149 (the maximum
     * minus the visible width of 1).
     */
    final int SpeedMax = 150;
    /**
     * Top edges of the four slider rows, the Update/speed row and the trace row; labels, frames
     * and checkboxes are placed relative to these.
     */
    final int ypos1 = 65;
    final int ypos2 = 115;
    final int ypos3 = 165;
    final int ypos4 = 215;
    final int ypos5 = 270;
    final int ypos6 = 310;

    public Polarization_Controls() {
        setBackground(bgcolor);
        setLayout(null);
        // Fresh state with amplitudes 1.0 and phases 0.0; the initial text and slider values below
        // match these defaults, so the controls and the state agree before the first event.
        state = new Polarization_State();

        text1 = new TextField("1.0", 8);
        text2 = new TextField("0.0", 8);
        text3 = new TextField("1.0", 8);
        text4 = new TextField("0.0", 8);
        text1.setBackground(Color.white);
        text2.setBackground(Color.white);
        text3.setBackground(Color.white);
        text4.setBackground(Color.white);

        // Each group makes its pair exclusive: cgrid1 picks the unit for phase X, cgrid2 for phase
        // Y, and cgrid3 the trace on/off. Degrees and Off start selected, which matches the
        // state's initial isTracerOn of false.
        cgrid1 = new CheckboxGroup();
        cgrid2 = new CheckboxGroup();
        cgrid3 = new CheckboxGroup();
        c1 = new Checkbox("deg", cgrid1, true);
        c2 = new Checkbox("rad", cgrid1, false);
        c3 = new Checkbox("deg", cgrid2, true);
        c4 = new Checkbox("rad", cgrid2, false);
        c5 = new Checkbox("On", cgrid3, false);
        c6 = new Checkbox("Off", cgrid3, true);

        add(c1);
        add(c2);
        add(c3);
        add(c4);
        add(c5);
        add(c6);
        c1.setBounds(130, ypos1 + 30, 55, 20);
        c2.setBounds(185, ypos1 + 30, 55, 20);
        c3.setBounds(130, ypos2 + 80, 55, 20);
        c4.setBounds(185, ypos2 + 80, 55, 20);
        c5.setBounds(100, ypos6, 50, 20);
        c6.setBounds(160, ypos6, 60, 20);
        c1.setBackground(bgcolor);
        c2.setBackground(bgcolor);
        c3.setBackground(bgcolor);
        c4.setBackground(bgcolor);
        c5.setBackground(bgcolor);
        c6.setBackground(bgcolor);

        // The maximum passed is one above the intended top because AWT subtracts the visible
        // amount (1) from it, so these sliders reach exactly ScrollAmpMax and ScrollPhaseMax.
        slider1 = new Scrollbar(Scrollbar.HORIZONTAL, ScrollAmpMax, 1, ScrollAmpMin, ScrollAmpMax + 1);
        slider2 = new Scrollbar(Scrollbar.HORIZONTAL, 0, 1, ScrollPhaseMin, ScrollPhaseMax + 1);
        slider3 = new Scrollbar(Scrollbar.HORIZONTAL, ScrollAmpMax, 1, ScrollAmpMin, ScrollAmpMax + 1);
        slider4 = new Scrollbar(Scrollbar.HORIZONTAL, 0, 1, ScrollPhaseMin, ScrollPhaseMax + 1);
        // Starts at 115 within 0..149; the constructor registers no listener on this slider.
        slider_speed = new Scrollbar(Scrollbar.HORIZONTAL, 115, 1, 0, SpeedMax);
        slider1.setForeground(Color.black);
        slider2.setForeground(Color.black);
        slider3.setForeground(Color.black);
        slider4.setForeground(Color.black);
        slider1.setBackground(slidercolor1);
        slider2.setBackground(slidercolor1);
        slider3.setBackground(slidercolor1);
        slider4.setBackground(slidercolor1);
        slider_speed.setForeground(Color.black);
        slider_speed.setBackground(slidercolor1);

        b1 = new Button("Update");
        b_about = new Button("Instructions");

        // Controls are added before the frame panels below because AWT paints earlier children on
        // top; adding a frame first would hide the control behind it.
        add(text1);
        add(text2);
        add(text3);
        add(text4);
        add(slider1);
        add(slider2);
        add(slider3);
        add(slider4);
        add(slider_speed);
        add(b1);
        add(b_about);
        text1.setBounds(180, ypos1, 60, 20);
        text2.setBounds(180, ypos2, 60, 20);
        text3.setBounds(180, ypos3, 60, 20);
        text4.setBounds(180, ypos4, 60, 20);

        slider1.setBounds(10, ypos1 + 4, 160, 15);
        slider2.setBounds(10, ypos2 + 4, 160, 15);
        slider3.setBounds(10, ypos3 + 4, 160, 15);
        slider4.setBounds(10, ypos4 + 4, 160, 15);
        slider_speed.setBounds(120, ypos5 - 1, 119, 15);
        {
            // Black panel one pixel larger on each side than the speed slider, so it shows as a
            // 1-pixel border around it.
            Panel p12 = new Panel();
            p12.setBackground(Color.black);
            add(p12);
            p12.setBounds(119, ypos5 - 2, 121, 17);
        }
        b1.setBounds(10, ypos5, 100, 20);
        b1.setBackground(slidercolor1);
        b_about.setBounds(53, 10, 140, 20);
        b_about.setBackground(Color.white);

        {
            Panel p90 = new Panel();
            p90.setBackground(Color.black);
            add(p90);
            p90.setBounds(52, 9, 142, 22);
        }
        {
            // Slider frames nest from the inside out: a black 162x17 panel one pixel around the
            // 160x15 slider, a coloured 166x21 panel two pixels further out (green for the X rows,
            // red for the Y rows), then a black 168x23 panel. Each later-added panel sits
            // underneath the earlier ones, so it shows only as a ring.
            Panel p1 = new Panel();
            p1.setBackground(Color.black);
            add(p1);
            p1.setBounds(9, ypos1 + 3, 162, 17);
        }

        {
            Panel p11 = new Panel();
            p11.setBackground(Color.green);
            add(p11);
            p11.setBounds(7, ypos1 + 1, 166, 21);
        }

        {
            Panel p2 = new Panel();
            p2.setBackground(Color.black);
            add(p2);
            p2.setBounds(9, ypos2 + 3, 162, 17);
        }
        {
            Panel p22 = new Panel();
            p22.setBackground(Color.green);
            add(p22);
            p22.setBounds(7, ypos2 + 1, 166, 21);
        }

        {
            Panel p25 = new Panel();
            p25.setBackground(Color.black);
            add(p25);
            p25.setBounds(6, ypos1, 168, 23);
        }

        {
            Panel p22 = new Panel();
            p22.setBackground(Color.black);
            add(p22);
            p22.setBounds(6, ypos2, 168, 23);
        }

        {
            Panel p3 = new Panel();
            p3.setBackground(Color.black);
            add(p3);
            p3.setBounds(9, ypos3 + 3, 162, 17);
        }
        {
            Panel p32 = new Panel();
            p32.setBackground(Color.red);
            add(p32);
            p32.setBounds(7, ypos3 + 1, 166, 21);
        }

        {
            Panel p4 = new Panel();
            p4.setBackground(Color.black);
            add(p4);
            p4.setBounds(9, ypos4 + 3, 162, 17);
        }

        {
            Panel p42 = new Panel();
            p42.setBackground(Color.red);
            add(p42);
            p42.setBounds(7, ypos4 + 1, 166, 21);
        }

        {
            Panel p32 = new Panel();
            p32.setBackground(Color.black);
            add(p32);
            p32.setBounds(6, ypos3, 168, 23);
        }

        {
            Panel p42 = new Panel();
            p42.setBackground(Color.black);
            add(p42);
            p42.setBounds(6, ypos4, 168, 23);
        }

        {
            // The white panel and then the black one give the Update button a 1-pixel white
            // outline inside a 1-pixel black outline.
            Panel p15 = new Panel();
            p15.setBackground(Color.white);
            add(p15);
            p15.setBounds(9, ypos5 - 1, 102, 22);
        }
        {
            Panel p16 = new Panel();
            p16.setBackground(Color.black);
            add(p16);
            p16.setBounds(8, ypos5 - 2, 104, 24);
        }

        slider1.addAdjustmentListener(this);
        slider2.addAdjustmentListener(this);
        slider3.addAdjustmentListener(this);
        slider4.addAdjustmentListener(this);

        c1.addItemListener(this);
        c2.addItemListener(this);
        c3.addItemListener(this);
        c4.addItemListener(this);
        c5.addItemListener(this);
        c6.addItemListener(this);
        b1.addActionListener(this);
    }

    /**
     * Redraws the panel from scratch. It clears the panel and draws a bevel, with the Graphics
     * object's current colour on the bottom and right edges and white on the top and left. It then
     * draws the row labels above each slider and the speed caption.
     */
    public void paint(Graphics g) {
        g.clearRect(0, 0, getSize().width, getSize().height);
        g.drawLine(0, getSize().height - 1, getSize().width - 1, getSize().height - 1);
        g.drawLine(getSize().width - 1, 0, getSize().width - 1, getSize().height - 1);
        g.setColor(Color.white);
        g.drawLine(0, 0, getSize().width - 1, 0);
        g.drawLine(0, 0, 0, getSize().height - 1);

        ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.black);
        g.setFont(new Font("SansSerif", Font.BOLD, 12));
        g.drawString("Amplitude X", 60, ypos1 - 5);
        g.drawString("Phase X", 60, ypos2 - 5);
        g.drawString("Amplitude Y", 60, ypos3 - 5);
        g.drawString("Phase Y", 60, ypos4 - 5);
        g.setFont(new Font("SansSerif", Font.BOLD, 12));
        g.setColor(Color.blue.darker());
        g.drawString("Trace:", 55, ypos6 + 12);
        g.setColor(Color.black);
        {
            // xc0 and SliderW repeat the speed slider's x of 120 and width 119. The blue pair of
            // tips therefore sits at x 130 and 137, 10 pixels in from the left end, and the red
            // pair at 222 and 229, 10 pixels in from the right end (239). Both pairs are 21 pixels
            // below ypos5.
            int fsize = 10;
            int xc0 = 120;
            int yc = ypos5 + 21;
            int SliderW = 119;
            int xa_off = 10;
            MaestroG.subscripter("Animation speed", "", "", g, fsize, xc0 + xa_off + 8, ypos5 - 7);
            g.setColor(Color.blue.darker());
            MaestroG.drawArrowtip(xc0 + xa_off, yc, 8, g);
            MaestroG.drawArrowtip(xc0 + xa_off + 7, yc, 8, g);
            g.setColor(Color.red.darker());
            MaestroG.drawArrowtip(xc0 + SliderW - xa_off - 7, yc, 7, g);
            MaestroG.drawArrowtip(xc0 + SliderW - xa_off, yc, 7, g);
        }
    }

    /**
     * Runs when any of the four value sliders moves and recomputes all four state values. Values
     * typed into the text fields with more precision than the slider steps are therefore replaced
     * by the slider-quantized ones.
     */
    public void adjustmentValueChanged(AdjustmentEvent ev) {
        double pi = Math.PI;
        // Amplitude is the slider value over ScrollAmpMax, e.g. 755 gives 0.755; a value past the
        // top is pinned back and taken as 1.0.
        if (slider1.getValue() > ScrollAmpMax) {
            slider1.setValue(ScrollAmpMax);
            state.ampA = 1.0;
        } else {
            state.ampA = (double) slider1.getValue() / ScrollAmpMax;
        }
        if (slider3.getValue() > ScrollAmpMax) {
            slider3.setValue(ScrollAmpMax);
            state.ampB = 1.0;
        } else {
            state.ampB = (double) slider3.getValue() / ScrollAmpMax;
        }
        if (slider2.getValue() >= ScrollPhaseMax) {
            // Pinning the end value sets phase to exactly Math.PI.
            slider2.setValue(ScrollPhaseMax);
            state.phaseA = pi;
            if (c2.getState()) {
                text2.setText(String.valueOf(MaestroA.rounder(pi, 4)));
            } else {
                text2.setText(String.valueOf(MaestroA.rounder(180.0, 4)));
            }
        } else {
            // Below the top, phase = value·π/360, e.g. -90 gives -π/4. The text shows it in
            // radians or as value/2 degrees (-45.0), depending on that row's rad checkbox.
            state.phaseA = slider2.getValue() * 2.0 * pi / (2.0 * ScrollPhaseMax);
            if (c2.getState()) {
                text2.setText(String.valueOf(MaestroA.rounder(state.phaseA, 4)));
            } else {
                text2.setText(String.valueOf(MaestroA.rounder(180 * state.phaseA / pi, 4)));
            }
        }
        if (slider4.getValue() >= ScrollPhaseMax) {
            slider4.setValue(ScrollPhaseMax);
            state.phaseB = pi;
            if (c4.getState()) {
                text4.setText(String.valueOf(MaestroA.rounder(pi, 4)));
            } else {
                text4.setText(String.valueOf(MaestroA.rounder(180.0, 4)));
            }
        } else {
            state.phaseB = slider4.getValue() * 2.0 * pi / (2.0 * ScrollPhaseMax);
            if (c4.getState()) {
                text4.setText(String.valueOf(MaestroA.rounder(state.phaseB, 4)));
            } else {
                text4.setText(String.valueOf(MaestroA.rounder(state.phaseB * 180 / pi, 4)));
            }
        }
        text1.setText(String.valueOf(MaestroA.rounder(state.ampA, 3)));
        text3.setText(String.valueOf(MaestroA.rounder(state.ampB, 3)));
        // Sets wt to zero and raises RESET, so the animation starts over with the new values.
        state.reset();
    }

    /**
     * Handles the Update button: it copies the four text values into the state after range checks,
     * then moves the sliders to match.
     */
    public void actionPerformed(ActionEvent ev) {
        // Runs before the source check and before parsing. Any action event therefore restarts the
        // animation phase, even one whose text fails to parse.
        state.reset();
        int nprecision = 3;
        double pi = Math.PI;
        // Takes this panel's lock, the same one setState takes, so the state object cannot be
        // swapped while the four values are being written.
        synchronized (this) {
            if (ev.getSource() == b1) {
                Toolkit.getDefaultToolkit().beep();
                // Text that is not a number in any field leaves the state and the sliders unchanged.
                try {
                    // These four parses serve only as a check; each field is parsed again below
                    // for its value.
                    Double.valueOf(text1.getText());
                    Double.valueOf(text2.getText());
                    Double.valueOf(text3.getText());
                    Double.valueOf(text4.getText());
                } catch (NumberFormatException e) {
                    return;
                }
                state.ampA = Double.valueOf(text1.getText()).doubleValue();
                {
                    // Amplitudes are clamped into [0, 1], e.g. 1.7 becomes 1.0 and -0.2 becomes
                    // 0.0. The field is rewritten only when clamping happened.
                    if (state.ampA > 1) {
                        state.ampA = 1.0;
                        text1.setText(String.valueOf(MaestroA.rounder(state.ampA, nprecision)));
                    }
                    if (state.ampA < 0) {
                        state.ampA = 0.0;
                        text1.setText(String.valueOf(state.ampA));
                    }
                }
                state.ampB = Double.valueOf(text3.getText()).doubleValue();
                {
                    if (state.ampB > 1) {
                        state.ampB = 1.0;
                        text3.setText(String.valueOf(MaestroA.rounder(state.ampB, nprecision)));
                    }
                    if (state.ampB < 0) {
                        state.ampB = 0.0;
                        text3.setText(String.valueOf(MaestroA.rounder(state.ampB, nprecision)));
                    }
                }
                // Radian mode takes the text as is and clamps it into [-π, π]; e.g. 4 becomes π,
                // and the field then shows π rounded.
                if (c2.getState()) {
                    state.phaseA = Double.valueOf(text2.getText()).doubleValue();
                    text2.setText(String.valueOf(state.phaseA));
                    if (state.phaseA > pi) {
                        state.phaseA = pi;
                        text2.setText(String.valueOf(MaestroA.rounder(pi, nprecision + 1)));
                    }
                    if (state.phaseA < -pi) {
                        state.phaseA = -pi;
                        text2.setText(String.valueOf(-MaestroA.rounder(pi, nprecision + 1)));
                    }
                } else {
                    // Degree mode converts to radians before clamping. E.g. 270 gives 3π/2, which
                    // is pinned to π and shown as 180.0; in-range input is shown again after the
                    // degree-radian round trip.
                    state.phaseA = Double.valueOf(text2.getText()).doubleValue() * pi / 180;
                    text2.setText(String.valueOf(MaestroA.rounder(180 * state.phaseA / pi, 4)));
                    if (state.phaseA > pi) {
                        state.phaseA = pi;
                        text2.setText(String.valueOf(180.0));
                    }
                    if (state.phaseA < -pi) {
                        state.phaseA = -pi;
                        text2.setText(String.valueOf(-180.0));
                    }
                }
                if (c4.getState()) {
                    state.phaseB = Double.valueOf(text4.getText()).doubleValue();
                    text4.setText(String.valueOf(MaestroA.rounder(state.phaseB, nprecision + 1)));
                    if (state.phaseB > pi) {
                        state.phaseB = pi;
                        text4.setText(String.valueOf(MaestroA.rounder(pi, nprecision + 1)));
                    }
                    if (state.phaseB < -pi) {
                        state.phaseB = -pi;
                        text4.setText(String.valueOf(-MaestroA.rounder(pi, nprecision + 1)));
                    }
                } else {
                    state.phaseB = Double.valueOf(text4.getText()).doubleValue() * pi / 180;
                    text4.setText(String.valueOf(MaestroA.rounder(180 * state.phaseB / pi, nprecision + 1)));
                    if (state.phaseB > pi) {
                        state.phaseB = pi;
                        text4.setText(String.valueOf(180.0));
                    }
                    if (state.phaseB < -pi) {
                        state.phaseB = -pi;
                        text4.setText(String.valueOf(-180.0));
                    }
                }
                // Sliders follow the state: amplitude times 1000 and phase times 360/π, truncated
                // toward zero by the int cast. E.g. phase π/4 gives 90, and amplitude 0.7555 gives
                // 755. Scrollbar.setValue fires no AdjustmentEvent, so the exact typed values stay
                // in the state rather than being replaced by these rounded positions.
                slider1.setValue((int) (ScrollAmpMax * state.ampA));
                slider2.setValue((int) (2.0 * ScrollPhaseMax * state.phaseA / (2.0 * pi)));
                slider3.setValue((int) (ScrollAmpMax * state.ampB));
                slider4.setValue((int) (2.0 * ScrollPhaseMax * state.phaseB / (2.0 * pi)));
            }
        }
    }

    /**
     * Reacts to the radio groups. A unit switch only rewrites that row's phase text from the
     * stored radian value and leaves the state untouched; e.g. phase π/2 reads 90.0 in degrees.
     * The trace switch copies the On box into isTracerOn, restarts the animation and repaints.
     */
    public void itemStateChanged(ItemEvent ev) {
        int nprecision = 3;
        {
            if (ev.getSource() == c1 || ev.getSource() == c2) {
                if (c2.getState()) {
                    text2.setText(String.valueOf(MaestroA.rounder(state.phaseA, nprecision + 1)));
                } else {
                    text2.setText(String.valueOf(MaestroA.rounder(state.phaseA * 180 / Math.PI, nprecision + 1)));
                }
            } else if (ev.getSource() == c3 || ev.getSource() == c4) {
                if (c4.getState()) {
                    text4.setText(String.valueOf(MaestroA.rounder(state.phaseB, nprecision + 1)));
                } else {
                    text4.setText(String.valueOf(MaestroA.rounder(state.phaseB * 180 / Math.PI, nprecision + 1)));
                }
            } else if (ev.getSource() == c5 || ev.getSource() == c6) {
                state.isTracerOn = c5.getState();
                state.reset();
                repaint();
            }
        }
    }

    /**
     * Replaces the object every handler writes to, under the same lock as the Update branch. The
     * text fields and sliders are not reloaded from the new object, so they keep their previous
     * values until the next event rewrites one side from the other.
     */
    public synchronized void setState(Polarization_State state) {
        this.state = state;
    }
}
