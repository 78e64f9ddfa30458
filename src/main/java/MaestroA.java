/**
 * Number helpers.
 */
public class MaestroA {

	/**
	 * Rounds value to the given number of decimal places: rounder(Math.PI, 4) gives 3.1416.
	 */
	public static double rounder(double value, int places) {
		double scale = Math.pow(10.0, places);
		return Math.round(value * scale) / scale;
	}
}
