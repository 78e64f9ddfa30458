/*
 * Paints one line of text centered horizontally on a light gray background with a raised edge:
 * white on the top and left, black on the bottom and right. setMessage and setFont replace the
 * stored text or font and request a repaint, and update calls paint directly without clearing
 * first.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

public class SimpleMessageCanvas extends Canvas {
	private static final Color bgcolor = new Color(236,236,236);
	private String myString;
	private Font   myFont;

	public SimpleMessageCanvas() {
		myString = "Unknown message";
		myFont = new Font("SansSerif",Font.PLAIN,11);
	}	

	public SimpleMessageCanvas(String astring) {
		myString = astring;
		myFont = new Font("SansSerif",Font.PLAIN,11);
	}	

	public void paint(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		g.setColor(bgcolor);
		g.fillRect(0,0,getSize().width-1,getSize().height-1);
		g.setColor(Color.black);

		// draw outer stuff first
		g.drawLine(0,getSize().height-1,getSize().width-1,getSize().height-1);
		g.drawLine(getSize().width-1,0,getSize().width-1,getSize().height-1);
		g.setColor(Color.white);
		g.drawLine(0,0,getSize().width-1,0);
		g.drawLine(0,0,0,getSize().height-1);
		g.setColor(Color.black);
		g.setFont(myFont);
		FontMetrics fm = g.getFontMetrics();
		// Centered by halving the leftover width: a 200 pixel wide canvas and 80 pixel text start
		// at x = 60. The baseline sits 5 pixels below the font height.
		g.drawString(myString,(getSize().width-fm.stringWidth(myString))/2,fm.getHeight()+5);
	}

	public void update(Graphics g){
		paint(g);
	}

	public synchronized void setMessage(String astring) {
	    myString = astring;
		repaint();	
	}
	
	/**
	 * Overrides the component's font setter but only stores the font that paint uses.
	 */
	public void setFont(Font f) {
		myFont = f;
		repaint();	
	}
}
