import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * Round clock face with one hand. Position 0 points straight up and the hand turns clockwise;
 * stepsPerTurn units make one full turn and each increment moves it by step units.
 */
public class ClockCanvas extends Canvas implements Runnable {
	private static final Color bgcolor = new Color(180,180,180);
	private int startPosition = 0;
	int position = 0;
	private int stepsPerTurn = 360;
	private int step = 1;

	private Thread tron;
	public int SleepTime = 35;

	public void paint(Graphics g) {
		int w = getSize().width;
		int h = getSize().height;
		int d = Math.min(w, h) - 2;
		int cx = w/2;
		int cy = h/2;
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		g.setColor(Color.white);
		g.fillRect(0,0,w,h);
		g.setColor(bgcolor);
		MaestroG.fillCircle(cx, cy, d, g);
		g.setColor(Color.black);
		MaestroG.drawCircle(cx, cy, d, g);

		double angle = 2*Math.PI*position/stepsPerTurn;
		int r = d/2 - 4;
		g.setColor(Color.blue.darker());
		g.drawLine(cx, cy, cx + (int)Math.round(r*Math.sin(angle)), cy - (int)Math.round(r*Math.cos(angle)));
		g.setColor(Color.black);
		MaestroG.fillCircle(cx, cy, 4, g);
	}

	public void update(Graphics g) {
		paint(g);
	}

	/**
	 * Runs the clock on its own: a thread increments it every SleepTime milliseconds.
	 */
	public void start() {
		if(tron == null) {
			tron = new Thread( this );
			tron.start();
		}
	}

	public void run() {
		while(true) {
			try {
				tron.sleep(SleepTime);
			} catch(InterruptedException e) {
				e.printStackTrace();
			}
			increment();
		}
	}

	public synchronized void increment() {
		position = (position + step) % stepsPerTurn;
		repaint();
	}

	public synchronized void setStatus(int position, int stepsPerTurn, int step) {
		this.startPosition = position;
		this.position = position;
		this.stepsPerTurn = stepsPerTurn;
		this.step = step;
		repaint();
	}

	public void setSleepTime(int sleep) {
		SleepTime = sleep;
	}

	public synchronized void reset() {
		position = startPosition;
		repaint();
	}
}
