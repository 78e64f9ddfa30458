import java.awt.Font;

/**
 * Fonts and platform flags that STR draws with. No font files ship with the program, so
 * useTTFonts is false and Java's logical fonts are used.
 */
public class TheFonts {
	public static boolean useTTFonts = false;
	public static Font italic16 = new Font("Serif",Font.ITALIC,16);
	public static Font bold16   = new Font("Serif",Font.BOLD,16);
	// The logical Serif font maps to a font that holds the Greek letters, phi among them.
	public static Font symbol14 = new Font("Serif",Font.PLAIN,14);

	private static final String OS = System.getProperty("os.name").toLowerCase();
	public static boolean MAC_OS_X = OS.startsWith("mac os x");
	public static boolean PC_OS    = OS.startsWith("windows");
}
