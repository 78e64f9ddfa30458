/*
 * Sets a fresh state's amplitudes and radian phases directly and checks the sentence getInfo
 * builds for each polarization kind and handedness.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class Polarization_StateTest {

    private static String info(double ampA, double ampB, double phaseA, double phaseB) {
        Polarization_State s = new Polarization_State();
        s.ampA = ampA;
        s.ampB = ampB;
        s.phaseA = phaseA;
        s.phaseB = phaseB;
        return s.getInfo();
    }

    @Test
    void getInfoNamesEachKindAndHand() {
        // The phases differ by π, so the two components stay in or against step and the wave is
        // linear.
        assertEquals("The polarization is LINEAR", info(1, 0.5, 0.3, 0.3 + Math.PI));
        assertEquals("The polarization is LINEAR", info(0, 1, 0, 1));
        assertEquals("The polarization is CIRCULAR ( right-handed )", info(1, 1, Math.PI / 2, 0));
        assertEquals("The polarization is CIRCULAR ( left-handed )", info(1, 1, 0, Math.PI / 2));
        // -π/2 minus π is -3π/2, the same angle as π/2, so this gives the same hand as the case
        // above.
        assertEquals("The polarization is CIRCULAR ( right-handed )", info(1, 1, -Math.PI / 2, Math.PI));
        assertEquals("The polarization is ELLIPTICAL ( right-handed )", info(1, 0.5, 0.5, 0));
        assertEquals("The polarization is ELLIPTICAL ( left-handed )", info(1, 0.5, 0, 0.5));
    }
}
