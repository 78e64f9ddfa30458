/*
 * Places a START button, a STOP button and a ClockCanvas at fixed pixel positions with no layout
 * manager, and paints lit or grayed indicators behind them. The public IsStop flag decides which
 * button is enabled and which indicator is lit. paint reapplies the enabled states on every call,
 * so changing IsStop and repainting keeps buttons and indicators in step. The clock methods
 * forward to clockcanvas.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;

public class StartStopClock extends Panel {
	private static final Color bgcolor = new Color(180,180,180);
	public Button button1, button2;
	public ClockCanvas clockcanvas;
	public boolean IsStop;

	public StartStopClock() {
		setLayout(null);
		setBackground(bgcolor);

		button1 = new Button("START");
		button2 = new Button("STOP");

		button1.setBounds(11,18,46,20);
		button2.setBounds(75,18,46,20);
		button1.setBackground(Color.white);
		button2.setBackground(Color.white);
		button1.setBackground(new Color(255,255,230));
		button2.setBackground(new Color(255,255,230));
		button1.setForeground(Color.green.darker());
		button2.setForeground(Color.red.darker());
		button1.setFont(new Font("SansSerif",Font.BOLD,10));
		button2.setFont(new Font("SansSerif",Font.BOLD,10));

		clockcanvas = new ClockCanvas();
		clockcanvas.setBounds(135,3,50,50);

		add(button1);
		add(button2);
		add(clockcanvas);

		// Starts stopped, so only START can be pressed.
		IsStop = true;
		button1.setEnabled(true);
		button2.setEnabled(false); 
	}

	public void paint(Graphics g) {
		// 48 is two pixels wider than the 46 pixel buttons. The rectangles at x 10 and 74, y 17,
		// height 22 sit one pixel outside the buttons at 11 and 75, y 18, height 20, forming a
		// colored frame around each.
		int button1specialWidth = 48;

		g.setColor(Color.white);
		g.fillRect(0,0,getSize().width,getSize().height);
		g.setColor(Color.black);
		g.drawRect(0,0,getSize().width-1,getSize().height-1);

		if (IsStop) {
			g.setColor(Color.black);
			// Each indicator draws a darker circle at coordinates two pixels greater, then the
			// colored circle over it, then an outline.
			MaestroG.fillCircle( 35, 30, 38, g);
			g.setColor(new Color(0,200,0));
			MaestroG.fillCircle( 33, 28, 38, g);
			g.setColor(Color.green.darker());
			MaestroG.drawCircle( 33, 28, 38, g);

			button1.setEnabled(true);
			button2.setEnabled(false); 
			// draw "on" button
			g.setColor(Color.green.darker());
			g.fillRect(10,17,button1specialWidth,22);
		} else {
			g.setColor(Color.gray);
			MaestroG.fillCircle( 35, 30, 38, g);
			g.setColor(Color.lightGray);
			MaestroG.fillCircle( 33, 28, 38, g);
			g.setColor(Color.gray);
			MaestroG.drawCircle( 33, 28, 38, g);

			button1.setEnabled(false);
			button2.setEnabled(true); 
			// draw "off" button
			g.setColor(Color.black);
			g.fillRect(10,17,button1specialWidth,22);
		}

		// draw red (stop) button's state (on or off)
		if (!IsStop) {
			g.setColor(Color.black);
			MaestroG.fillCircle( 99, 30, 38, g);
			g.setColor(Color.red);
			MaestroG.fillCircle( 97, 28, 38, g);
			g.setColor(Color.red.darker());
			MaestroG.drawCircle( 97, 28, 38, g);

			g.setColor(Color.red.darker());
			g.fillRect(74,17,button1specialWidth,22);
		} else {
			g.setColor(Color.gray);
			MaestroG.fillCircle( 99, 30, 38, g);
			g.setColor(Color.lightGray);
			MaestroG.fillCircle( 97, 28, 38, g);
			g.setColor(Color.gray);
			MaestroG.drawCircle( 97, 28, 38, g);

			g.setColor(Color.black);
			g.fillRect(74,17,button1specialWidth,22);
		}
	}

	public void pause(boolean b) {
	}

	public void start() {
		clockcanvas.start();
	}

	public void increment() {
		clockcanvas.increment();
	}

	public synchronized void setStatus(int cpe, int ws, int worldcurr) {
		clockcanvas.setStatus(cpe,ws,worldcurr);
	}

	public synchronized void setSleepTime(int astime) {
		clockcanvas.setSleepTime(astime);
	}

	public synchronized void reset() {
		clockcanvas.reset();
	}
}
