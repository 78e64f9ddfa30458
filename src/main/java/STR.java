/*
 * Draws a string with inline markup tags, such as *bold*...*end-bold*, through an AWT Graphics,
 * switching font, color or baseline for each tagged run. displayString repeatedly asks parseString
 * for the earliest opening tag in the remaining text. It draws the plain text before that tag in
 * the current font and the tagged text in the tag's style, restores the font or color, and
 * continues after the closing tag. parseString's result is read back as delimType, str1, str2 and
 * nextIndex. The delims and enddelims arrays are parallel, and their positions must match the
 * INDEX_ constants, because a found position selects both the closing tag and the switch case.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class STR {
	public final static String ITAL 		 = "*italicize*";
	public final static String BOLD 		 = "*bold*";
	public final static String SUP 		     = "*superscript*";
	public final static String SUB 		     = "*subscript*";
	public final static String BOLD_SUP 	 = "*boldsuper*";
	public final static String BOLD_SUB 	 = "*boldsub*";
	public final static String ITAL_SUP 	 = "*italsuper*";
	public final static String ITAL_SUB 	 = "*italsub*";
	public final static String RED      = "*red*";
	public final static String BLUE      = "*blue*";
	public final static String GREEN     = "*green*";
	public final static String YELLOW    = "*yellow*";
	public final static String PHIFONT   = "*phifont*";	
	public final static String SUBPHI    = "*subphi*";			

	public final static String ENDITAL 		 = "*end-italicize*";
	public final static String ENDBOLD 		 = "*end-bold*";
	public final static String ENDSUP 		 = "*end-superscript*";
	public final static String ENDSUB 		 = "*end-subscript*";
	public final static String ENDBOLD_SUP   = "*end-boldsuper*";
	public final static String ENDBOLD_SUB 	 = "*end-boldsub*";
	public final static String ENDITAL_SUP   = "*end-italsuper*";
	public final static String ENDITAL_SUB 	 = "*end-italsub*";
	public final static String ENDRED    	 = "*end-red*";
	public final static String ENDBLUE    	 = "*end-blue*";
	public final static String ENDGREEN    	 = "*end-green*";
	public final static String ENDYELLOW  	 = "*end-yellow*";
	public final static String ENDPHIFONT    = "*end-phifont*";
	public final static String ENDSUBPHI     = "*end-subphi*";

	/**
	 * Order matters here: a tag's position in this array is the value parseString returns and the
	 * case displayString takes, so ITAL must stay at 0, BOLD at 1, and so on.
	 */
	public static String[] delims    = {ITAL,BOLD,SUP,SUB,BOLD_SUP,BOLD_SUB,ITAL_SUP,ITAL_SUB,RED,BLUE,GREEN,YELLOW,PHIFONT,SUBPHI};
	/**
	 * Each closing tag must sit at the same position as its opening tag in delims.
	 */
	public static String[] enddelims = {ENDITAL,ENDBOLD,ENDSUP,ENDSUB,ENDBOLD_SUP,ENDBOLD_SUB,ENDITAL_SUP,ENDITAL_SUB,ENDRED,ENDBLUE,ENDGREEN,ENDYELLOW,ENDPHIFONT,ENDSUBPHI};

	// positions in delims/enddelims; INDEX_NONE means no delimiter found
	private final static int INDEX_ITAL     = 0;
	private final static int INDEX_BOLD     = 1;
	private final static int INDEX_SUP      = 2;
	private final static int INDEX_SUB      = 3;
	private final static int INDEX_BOLD_SUP = 4;
	private final static int INDEX_BOLD_SUB = 5;
	private final static int INDEX_ITAL_SUP = 6;
	private final static int INDEX_ITAL_SUB = 7;
	private final static int INDEX_RED      = 8;
	private final static int INDEX_BLUE     = 9;
	private final static int INDEX_GREEN    = 10;
	private final static int INDEX_YELLOW   = 11;
	private final static int INDEX_PHIFONT  = 12;
	private final static int INDEX_SUBPHI   = 13;
	/**
	 * 99 lies outside 0..13, so it cannot collide with a real position.
	 */
	private final static int INDEX_NONE     = 99;

	// return starting x position of next thing to draw
	public static int displayString(String s, Graphics g, int x, int y) { 
		// The incoming color, font and size are kept so each styled run can be undone. fm holds
		// the metrics of the plain font and must be refreshed whenever the font is restored.
		Color oldcolor = g.getColor();
		FontMetrics fm = g.getFontMetrics();
		Font f = g.getFont();		
		FontMetrics fmcurr;
		int oldfontsize = f.getSize();
		String strtodraw = s;

		PARSEinfo ps;
		// An empty s skips the loop and returns x unchanged. Every drawn piece advances x by its
		// width plus one pixel, even an empty str1, so "*bold*b*end-bold*" still begins with a 1
		// pixel gap.
		while(strtodraw.length() > 0) {
			ps = parseString(strtodraw);
			switch (ps.delimType) {
				case INDEX_ITAL :
					g.drawString(ps.str1,x,y);
					x = x + fm.stringWidth(ps.str1) + 1;
					// With TrueType fonts the italic run uses the shared italic font scaled to the
					// current size, and afterwards f itself is reinstated. Otherwise an italic
					// copy of f and then a plain copy at the original size are used.
					if (TheFonts.useTTFonts)
						g.setFont(TheFonts.italic16.deriveFont((float)oldfontsize));
					else 	
						g.setFont(f.deriveFont(java.awt.Font.ITALIC,oldfontsize));
					fmcurr = g.getFontMetrics();
					g.drawString(ps.str2,x,y);
					x = x + fmcurr.stringWidth(ps.str2) + 1;
					if (TheFonts.useTTFonts)
						g.setFont(f);
					else 
						g.setFont(f.deriveFont(java.awt.Font.PLAIN,oldfontsize));
					// Refreshed so later plain text in this loop is measured with the restored
					// font.
					fm = g.getFontMetrics();
					break;
				case INDEX_BOLD :
					g.drawString(ps.str1,x,y);
					x = x + fm.stringWidth(ps.str1) + 1;
					if (TheFonts.useTTFonts)
						g.setFont(TheFonts.bold16.deriveFont((float)oldfontsize));
					else 
						g.setFont(f.deriveFont(java.awt.Font.BOLD,oldfontsize));
					fmcurr = g.getFontMetrics();
					g.drawString(ps.str2,x,y);
					x = x + fmcurr.stringWidth(ps.str2) + 1;
					if (TheFonts.useTTFonts)
						g.setFont(f);
					else 
						g.setFont(f.deriveFont(java.awt.Font.PLAIN,oldfontsize));
					fm = g.getFontMetrics();
					break;
				case INDEX_SUP :
					g.drawString(ps.str1,x,y);
					x = x + fm.stringWidth(ps.str1) + 1;
					if (TheFonts.useTTFonts)
						g.setFont(f.deriveFont((float)oldfontsize-2));
					else 
						g.setFont(f.deriveFont((float)oldfontsize-2));						
					fmcurr = g.getFontMetrics();
					// Raises the baseline by a third of the smaller font's height,
					// integer-divided; a 15 pixel height lifts the text 5 pixels. The baseline is
					// put back right after drawing, so following text stays on the original line.
					y = y - fmcurr.getHeight()/3;
					g.drawString(ps.str2,x,y);
					y = y + fmcurr.getHeight()/3;	
					x = x + fmcurr.stringWidth(ps.str2) + 1;
					// Reset by size alone, whatever the TrueType setting.
					g.setFont(f.deriveFont((float)oldfontsize));
					fm = g.getFontMetrics();
					break;
				case INDEX_SUB :
					g.drawString(ps.str1,x,y);
					x = x + fm.stringWidth(ps.str1) + 1;
					// Subscripts shrink by 4 points with TrueType fonts and by 2 otherwise. The
					// baseline then drops by a third of the smaller font's height and is restored
					// after drawing.
					if (TheFonts.useTTFonts)
						g.setFont(f.deriveFont((float)oldfontsize-4));
					else 
						g.setFont(f.deriveFont((float)oldfontsize-2));						
					fmcurr = g.getFontMetrics();
					y = y + fmcurr.getHeight()/3;
					g.drawString(ps.str2,x,y);
					y = y - fmcurr.getHeight()/3;															
					x = x + fmcurr.stringWidth(ps.str2) + 1;
					g.setFont(f.deriveFont((float)oldfontsize));
					fm = g.getFontMetrics();
					break;
				case INDEX_BOLD_SUP :
					System.out.println("bold-superscript");
					break;
				case INDEX_BOLD_SUB :
					System.out.println("bold-subscript");
					break;
				case INDEX_ITAL_SUP :
					System.out.println("ital-superscript");
					break;
				case INDEX_ITAL_SUB :
					System.out.println("ital-subscript");
					break;
				case INDEX_RED :
					g.drawString(ps.str1,x,y);
					x = x + fm.stringWidth(ps.str1) + 1;
					// Color runs keep the font, so fm still measures them correctly; the color is
					// then put back to the one the call began with.
					g.setColor(Color.red.brighter().brighter());
					g.drawString(ps.str2,x,y);
					x = x + fm.stringWidth(ps.str2) + 1;
					g.setColor(oldcolor);
					break;
				case INDEX_BLUE :
					g.drawString(ps.str1,x,y);
					x = x + fm.stringWidth(ps.str1) + 1;
					g.setColor(Color.blue.brighter().brighter());
					g.drawString(ps.str2,x,y);
					x = x + fm.stringWidth(ps.str2) + 1;
					g.setColor(oldcolor);
					break;
				case INDEX_GREEN :
					g.drawString(ps.str1,x,y);
					x = x + fm.stringWidth(ps.str1) + 1;
					g.setColor(Color.green.darker().darker());
					g.drawString(ps.str2,x,y);
					x = x + fm.stringWidth(ps.str2) + 1;
					g.setColor(oldcolor);
					break;
				case INDEX_YELLOW :
					g.drawString(ps.str1,x,y);
					x = x + fm.stringWidth(ps.str1) + 1;
					g.setColor(Color.yellow);
					g.drawString(ps.str2,x,y);
					x = x + fm.stringWidth(ps.str2) + 1;
					g.setColor(oldcolor);
					break;
				case INDEX_PHIFONT :
					g.drawString(ps.str1,x,y);
					x = x + fm.stringWidth(ps.str1) + 1;
					if (TheFonts.useTTFonts)
						g.setFont(TheFonts.symbol14);
					else 
						g.setFont(TheFonts.symbol14);						
					fmcurr = g.getFontMetrics();
					// without TrueType fonts, phi is drawn as an "O" struck through by "/"
					if (ps.str2.equals(Character.toString('\u03c6')) && !TheFonts.useTTFonts) {
						g.setFont(new Font("SansSerif",Font.ITALIC,12));
						FontMetrics fm2 = g.getFontMetrics();
						fm2.charWidth('O');
						g.drawString("O",x,y);
						g.setFont(new Font("Serif",Font.PLAIN,16));
						if (TheFonts.MAC_OS_X || TheFonts.PC_OS) {
							g.drawString("/",x+3,y+1);
						} else {
							g.drawString("/",x + 1,y+1);
						}
						// The advance uses the width of the O in the 12 point italic SansSerif
						// font, not the width of the phi character.
						x = x + (fm2.stringWidth("O") + 1);
					} else {
						g.drawString(ps.str2,x,y);
						x = x + (fmcurr.stringWidth(ps.str2) + 1);
					}
					if (TheFonts.useTTFonts)
						g.setFont(f);
					else 
						g.setFont(f.deriveFont(java.awt.Font.PLAIN,oldfontsize));						
					fm = g.getFontMetrics();
					break;
				case INDEX_SUBPHI :
					g.drawString(ps.str1,x,y);
					x = x + fm.stringWidth(ps.str1) + 1;
					if (TheFonts.useTTFonts)
						g.setFont(f.deriveFont((float)oldfontsize-4));
					else 
						g.setFont(f.deriveFont((float)oldfontsize-2));						
					fmcurr = g.getFontMetrics();
					// For drawing, this case ignores the text between its tags: it lowers the
					// baseline, draws an o with a slash over it, then restores the baseline. The
					// advance still uses the width of that text in the smaller font.
					y = y + fmcurr.getHeight()/3;
					g.drawString("o",x,y);
					if (TheFonts.MAC_OS_X) {
						g.drawString("/",x,y + 1);
					} else if (TheFonts.PC_OS) {						
						g.drawString("/",x+2,y + 1);
					} else {
						g.drawString("/",x,y + 1);
					}
					y = y - fmcurr.getHeight()/3;
					x = x + fmcurr.stringWidth(ps.str2) + 1;
					g.setFont(f.deriveFont((float)oldfontsize));
					fm = g.getFontMetrics();
					break;
				case INDEX_NONE :
					// No tag remains: str1 is the whole remainder and nextIndex equals its length,
					// so the check below ends the loop.
					g.drawString(ps.str1,x,y);
					x = x + fm.stringWidth(ps.str1) + 1;
					break;
			}	
			// Also ends the loop when a closing tag is missing, because nextIndex then lies past
			// the end.
			if (ps.nextIndex >= strtodraw.length()) break;
			strtodraw = strtodraw.substring(ps.nextIndex);
		} 
		return x; 
	}

	public static PARSEinfo parseString(String s) {
		PARSEinfo ps;

		int i;
		// One entry per tag in delims. indexOf gives -1 for tags that do not occur in s.
		int[] stindex = new int[delims.length];
		for (i = 0; i < delims.length; i++) {
			stindex[i] = s.indexOf(delims[i]);
		}

		// Picks the tag that starts earliest in s.
		i = getMinNonNegativeIndex(stindex);
		if (i == INDEX_NONE) {
			ps = new PARSEinfo(INDEX_NONE,s,"",s.length());
		}
		else {
			// For "a*bold*b*end-bold*c" the opening tag is found at 1 and the tagged text runs
			// from 7 to 8, where the closing tag starts. str1 is "a", str2 is "b", and parsing
			// resumes at 18, leaving "c".
			int startindex1 = stindex[i]+delims[i].length();
			int endindex1   = s.indexOf(enddelims[i]);
			// Without a closing tag the tagged text runs to the end of s, and the resume position
			// lands beyond s.
			if (endindex1 < 0) endindex1 = s.length();
			int endnext     = endindex1+enddelims[i].length();
			ps = new PARSEinfo(i,s.substring(0,stindex[i]),s.substring(startindex1,endindex1),endnext);
		}
		return ps;
	}

	private static int getMinNonNegativeIndex(int[] pos) {
		// Finds the smallest entry that is not negative, skipping -1 entries for absent tags. If
		// every entry is -1, or the array is empty, INDEX_NONE is returned.
		int min = Integer.MAX_VALUE;
		int minindex = INDEX_NONE;
		for (int i = 0; i < pos.length; i++) {
			if (pos[i] < min && pos[i] >= 0) {
				min = pos[i];
				minindex = i;
			}
		}
		return minindex;
	}
}
