/*
 * Paints a framed title bar: a gray outer border with a raised edge, a sunken inner edge five
 * pixels in, a light gray interior, and three strings on a shared baseline at y = 31. The first
 * string is black at x = 13. The second and third are dark red, each drawn over a light gray copy
 * shifted one pixel right.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Panel;
import java.awt.RenderingHints;

public class TitlePanel extends Panel {
	private static final Color bgcolor = new Color(236,236,236);
	String titulo;	
	String titulo2;	
	String titulo3;	

	public TitlePanel() {
		titulo = "Unknown Title";
		titulo2 = "Unknown Title";
		titulo3 = "Unknown Title";
	}	

	public TitlePanel(String astring, String astring2, String astring3) {
		titulo = astring;
		titulo2 = astring2;
		titulo3 = astring3;
	}	

	public void paint(Graphics g) {
		FontMetrics fm = g.getFontMetrics();

		// draw background
		g.setColor(Color.gray);
		g.fillRect(0,0,getSize().width-1,getSize().height-1);
		g.setColor(Color.black);

		// draw outer stuff first
		g.drawLine(0,getSize().height-1, getSize().width-1,getSize().height-1);
		g.drawLine(getSize().width-1,0,getSize().width-1,getSize().height-1);
		g.setColor(Color.white);
		g.drawLine(0,0,getSize().width-1,0);
		g.drawLine(0,0,0,getSize().height-1);
		// draw inner stuff last
		g.setColor(Color.black);		
		g.drawLine(5,5,getSize().width-6,5);
		g.drawLine(5,5,5,getSize().height-6);
		g.setColor(Color.white);
		g.drawLine(5,getSize().height-5,getSize().width-5,getSize().height-5);
		g.drawLine(getSize().width-5,5,getSize().width-5,getSize().height-5);
		g.setColor(bgcolor);
		// Fills between the inner edge lines; for a width of 400 that spans x 6 through 394, just
		// inside the white line at 395.
		g.fillRect(6,6,getSize().width-11,getSize().height-11);

		// draw text
 		Graphics2D g2 = (Graphics2D) g; 		
 		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);		

		g.setFont(new Font("SansSerif",Font.BOLD,15));
		fm = g.getFontMetrics();
		g.setColor(Color.black);
		g.drawString(titulo,13,31);
 		g.setColor(Color.lightGray);
 		int titulo2X = 130;

 		g.drawString(titulo2,titulo2X+1,31);
		g.setColor(Color.red.darker());
  		g.drawString(titulo2,titulo2X,  31);
   		int spacing = 8;
  		// titulo2 is measured in bold SansSerif before the switch to Serif, so titulo3 starts eight
  		// pixels after titulo2, at x = 130 plus that width.
  		int titulo2width = fm.stringWidth(titulo2)+spacing;
  		g.setFont(new Font("Serif",Font.BOLD,15));
  		g.setColor(Color.lightGray);
 		g.drawString(titulo3,titulo2X+titulo2width+1,31);
 		g.setColor(Color.red.darker());
 		g.drawString(titulo3,titulo2X+titulo2width,  31);

		// Antialiasing is switched back off before returning, so later drawing with this Graphics
		// is not antialiased.
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);				
	}
}
