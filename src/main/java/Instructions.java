import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Panel;
import java.awt.RenderingHints;

/**
 * Panel that explains how to use the window. Its button bupdate is public so the frame can hide
 * the panel when it is clicked.
 */
public class Instructions extends Panel {
	private static final Color bgcolor = new Color(236,236,236);
	public Button bupdate;

	// Each line is drawn by STR.displayString: control names in bold, the X controls in green and
	// the Y controls in red, as the canvas and the slider frames color them.
	private static final String[] lines = {
		"The figure shows the electric field of a light wave travelling along z, towards the viewer.",
		"Its "+STR.GREEN+"X component"+STR.ENDGREEN+" and its "+STR.RED+"Y component"+STR.ENDRED+" add up to the magenta field vector.",
		"",
		"The "+STR.GREEN+"Amplitude X"+STR.ENDGREEN+" and "+STR.RED+"Amplitude Y"+STR.ENDRED+" sliders set the amplitudes, from 0 to 1.",
		"The "+STR.GREEN+"Phase X"+STR.ENDGREEN+" and "+STR.RED+"Phase Y"+STR.ENDRED+" sliders set the phases, from -180 to 180 degrees.",
		"Or type the values in the text fields and press "+STR.BOLD+"Update"+STR.ENDBOLD+": amplitudes are kept within 0 to 1,",
		"phases within -180 to 180 deg (-\u03c0 to \u03c0 rad).",
		STR.BOLD+"deg"+STR.ENDBOLD+" / "+STR.BOLD+"rad"+STR.ENDBOLD+" choose the unit of each phase field.",
		STR.BOLD+"Trace On"+STR.ENDBOLD+" leaves the path of the vector drawn as a trail; "+STR.BOLD+"Off"+STR.ENDBOLD+" draws the vector alone.",
		STR.BOLD+"Animation speed"+STR.ENDBOLD+": slide right for a faster animation, left for a slower one.",
		STR.BOLD+"START"+STR.ENDBOLD+" runs the animation, and the clock turns once per period; "+STR.BOLD+"STOP"+STR.ENDBOLD+" pauses it.",
		"",
		"The line above the figure names the polarization: LINEAR, CIRCULAR or ELLIPTICAL,",
		"and for circular and elliptical waves whether it is right- or left-handed.",
		"",
		STR.BOLD+"Instructions"+STR.ENDBOLD+" shows this panel again; "+STR.BOLD+"Close"+STR.ENDBOLD+" hides it."
	};

	public Instructions() {
		setLayout(null);
		setBackground(bgcolor);
		bupdate = new Button("Close");
		bupdate.setBackground(Color.white);
		bupdate.setBounds(257,355,100,24);
		add(bupdate);
	}

	public void paint(Graphics g) {
		// raised bevel, as on the title panel
		g.setColor(Color.black);
		g.drawLine(0,getSize().height-1,getSize().width-1,getSize().height-1);
		g.drawLine(getSize().width-1,0,getSize().width-1,getSize().height-1);
		g.setColor(Color.white);
		g.drawLine(0,0,getSize().width-1,0);
		g.drawLine(0,0,0,getSize().height-1);

		((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		g.setFont(new Font("SansSerif",Font.BOLD,16));
		g.setColor(Color.red.darker());
		g.drawString("Instructions",25,35);

		g.setColor(Color.black);
		g.setFont(new Font("SansSerif",Font.PLAIN,12));
		for (int i = 0; i < lines.length; i++)
			STR.displayString(lines[i],g,25,70 + 18*i);
	}
}
