/**
 * Holds two public mutable static integers and a package-private empty constructor.
 */
public class line {
	public static int magicyear  = 2100;
	public static int magicmonth = 11;
	
	line() {}
}
