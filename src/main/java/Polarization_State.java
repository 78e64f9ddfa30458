/*
 * Holds the polarization parameters (X and Y amplitudes and phases), a backup copy made by push,
 * and the animation phase wt, which increment advances in fixed steps. reset zeroes wt and raises
 * RESET, and preset lowers it again. getMagnitude evaluates the field length at the current wt
 * from either the live or the backed-up values. getInfo classifies the polarization from the phase
 * and amplitude differences. The constructor also records the current local date and time from a
 * GregorianCalendar into public int fields.
 */
import java.util.GregorianCalendar;

public class Polarization_State {

    public double ampA;
    public double ampB;
    public double phaseA;
    public double phaseB;
    public double ampAA;
    public double ampBB;
    public double phaseAA;
    public double phaseBB;
    public double wt;
    public double dwt;
    public boolean isTracerOn;
    public int NSteps;
    public boolean RESET;
    public int SleepTime = 35;
    public boolean LicenseExpired;
    public int this_month;
    public int today_week;
    public int this_year;
    public int this_hour;
    public int this_minute;
    public int today_month;
    public int today_year;
    public int this_zone;
    public int saving_time;
    GregorianCalendar Greg = new GregorianCalendar();

    public Polarization_State() {
        NSteps = 180;                  // # of steps per period
        ampA = 1.0;                      // default values of the state variables
        ampB = 1.0;
        phaseA = 0.0;
        phaseB = 0.0;
        push();                        // backup state variables
        wt = 0;                          // optical phase
        dwt = 2 * Math.PI / NSteps;       // phase increment
        isTracerOn = false;                 // trace default
        RESET = false;
        this_month = Greg.get(GregorianCalendar.MONTH);
        today_week = Greg.get(GregorianCalendar.DAY_OF_WEEK);
        this_year = Greg.get(GregorianCalendar.YEAR);
        this_hour = Greg.get(GregorianCalendar.HOUR_OF_DAY);
        this_minute = Greg.get(GregorianCalendar.MINUTE);
        today_month = Greg.get(GregorianCalendar.DAY_OF_MONTH);
        today_year = Greg.get(GregorianCalendar.DAY_OF_YEAR);
        this_zone = Greg.get(GregorianCalendar.ZONE_OFFSET);
        saving_time = Greg.get(GregorianCalendar.DST_OFFSET);
    }

    /**
     * Returns sqrt((ampA·cos(phaseA+wt))² + (ampB·cos(phaseB+wt))²); e.g. both amplitudes 1 and
     * both phases 0 at wt = 0 give √2. Any mode other than 1 or 2 returns 0.0.
     */
    public double getMagnitude(int mode) {
        double tmp = 0.0;
        if (mode == 1) {
            tmp = Math.sqrt(Math.pow(ampA * Math.cos(phaseA + wt), 2.0) + Math.pow(ampB * Math.cos(phaseB + wt), 2.0));
        } // mode 2 uses the backed-up state variables
        else if (mode == 2) {
            tmp = Math.sqrt(Math.pow(ampAA * Math.cos(phaseAA + wt), 2.0) + Math.pow(ampBB * Math.cos(phaseBB + wt), 2.0));
        }
        return tmp;
    }

    public synchronized void increment() {
        wt += dwt;             // update phase
        if (wt > 2 * Math.PI) {
            wt -= 2 * Math.PI;
        } // no infinite buildup of numbers
    }

    public synchronized void push() {
        ampAA = ampA;
        ampBB = ampB;
        phaseAA = phaseA;
        phaseBB = phaseB;
    }

    /**
     * Classifies by phasedif = phaseB - phaseA, with the checks in order. Linear comes first,
     * including either amplitude exactly zero. Circular needs equal amplitudes and |phasedif| near
     * π/2 or 3π/2, and is right-handed at -π/2 or +3π/2. Elliptical is right-handed for phasedif
     * in (-π, 0) or (π, 2π). E.g. phaseA 0 and phaseB π/4 give left-handed elliptical.
     */
    public String getInfo() {
        double tolerance = 0.00001;
        double phasedif = phaseB - phaseA;
        double ampdif = ampA - ampB;
        String info;
        // Linear takes the same tolerance as circular, so a phase difference of π matches even when
        // the subtraction comes out a few ulps away from Math.PI.
        if ((Math.abs(phasedif) < tolerance) || (Math.abs(Math.abs(phasedif) - Math.PI) < tolerance) || (Math.abs(Math.abs(phasedif) - 2 * Math.PI) < tolerance) || (ampA == 0) || (ampB == 0)) {
            info = "The polarization is LINEAR";
        } else if ((Math.abs(ampdif) < tolerance) && ((Math.abs(Math.abs(phasedif) - Math.PI / 2) < tolerance) || (Math.abs(Math.abs(phasedif) - 3 * Math.PI / 2) < tolerance))) {
            if ((Math.abs(phasedif + Math.PI / 2) < tolerance) || (Math.abs(phasedif - 3 * Math.PI / 2) < tolerance)) {
                info = "The polarization is CIRCULAR ( right-handed )";
            } else {
                info = "The polarization is CIRCULAR ( left-handed )";
            }
        } else if (((phasedif < 0) && (phasedif > -Math.PI)) || ((phasedif < 2 * Math.PI) && (phasedif > Math.PI))) {
            info = "The polarization is ELLIPTICAL ( right-handed )";
        } else {
            info = "The polarization is ELLIPTICAL ( left-handed )";
        }
        return info;
    }

    public synchronized void reset() {
        RESET = true;
        wt = 0;
    }

    public synchronized void preset() {
        RESET = false;
    }
}
