/**
 * One step of STR.parseString: the kind of the earliest tag (an index into STR.delims, or
 * STR's INDEX_NONE), the text before it, the text it marks, and where the rest of the string
 * starts.
 */
public class PARSEinfo {
	public int delimType;
	public String str1;
	public String str2;
	public int nextIndex;

	public PARSEinfo(int delimType, String str1, String str2, int nextIndex) {
		this.delimType = delimType;
		this.str1 = str1;
		this.str2 = str2;
		this.nextIndex = nextIndex;
	}
}
