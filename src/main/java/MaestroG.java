import java.awt.Font;
import java.awt.Graphics;

/**
 * Drawing helpers on a Graphics. Arrow directions: 5 points up, 7 right, 8 left.
 */
public class MaestroG {

	// a circle centred on (x, y), d pixels across
	public static void fillCircle(int x, int y, int d, Graphics g) {
		g.fillOval(x - d/2, y - d/2, d, d);
	}

	public static void drawCircle(int x, int y, int d, Graphics g) {
		g.drawOval(x - d/2, y - d/2, d, d);
	}

	/**
	 * A filled arrowhead whose tip lies 4 pixels from (x, y) in direction dir and whose base lies
	 * 6 pixels behind it.
	 */
	public static void drawArrow(int x, int y, int dir, Graphics g) {
		int dx = xstep(dir), dy = ystep(dir);
		int[] xs = { x + 4*dx, x - 6*dx - 5*dy, x - 6*dx + 5*dy };
		int[] ys = { y + 4*dy, y - 6*dy - 5*dx, y - 6*dy + 5*dx };
		g.fillPolygon(xs, ys, 3);
	}

	/**
	 * An open arrowtip, two short strokes that meet at (x, y) and point in direction dir.
	 */
	public static void drawArrowtip(int x, int y, int dir, Graphics g) {
		int dx = xstep(dir), dy = ystep(dir);
		g.drawLine(x, y, x - 4*dx - 4*dy, y - 4*dy - 4*dx);
		g.drawLine(x, y, x - 4*dx + 4*dy, y - 4*dy + 4*dx);
	}

	private static int xstep(int dir) {
		return dir == 7 ? 1 : (dir == 8 ? -1 : 0);
	}

	private static int ystep(int dir) {
		return dir == 5 ? -1 : 0;
	}

	/**
	 * Draws text at (x, y) in the current font at size fsize, then sub as its subscript and sup as
	 * its superscript, laid out by STR.displayString.
	 */
	public static void subscripter(String text, String sub, String sup, Graphics g, int fsize, int x, int y) {
		Font old = g.getFont();
		g.setFont(old.deriveFont((float)fsize));
		STR.displayString(text + STR.SUB + sub + STR.ENDSUB + STR.SUP + sup + STR.ENDSUP, g, x, y);
		g.setFont(old);
	}
}
