/*
 * Checks one step of STR.parseString: the tag type, the text before and inside the earliest tag,
 * and where parsing resumes, including strings with no tag or no end tag.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class STRTest {

    @Test
    void parseStringSplitsAtTheEarliestTag() {
        String s = "a" + STR.RED + "r" + STR.ENDRED + "b" + STR.BOLD + "c" + STR.ENDBOLD;
        PARSEinfo p = STR.parseString(s);
        // RED comes before BOLD in the string, so its type is reported, and str2 stops at ENDRED.
        assertEquals(8, p.delimType);
        assertEquals("a", p.str1);
        assertEquals("r", p.str2);
        assertEquals("b" + STR.BOLD + "c" + STR.ENDBOLD, s.substring(p.nextIndex));
    }

    @Test
    void parseStringWithoutTagTakesTheWholeString() {
        PARSEinfo p = STR.parseString("plain text");
        assertEquals(99, p.delimType);
        assertEquals("plain text", p.str1);
        // With no tag, delimType is 99 and nextIndex is the full length, 10.
        assertEquals(10, p.nextIndex);
    }

    @Test
    void tagWithoutEndTagRunsToTheEndAndLeavesNothing() {
        String s = "x" + STR.BOLD + "a long bold run";
        PARSEinfo p = STR.parseString(s);
        assertEquals("a long bold run", p.str2);
        assertTrue(p.nextIndex >= s.length());
    }
}
