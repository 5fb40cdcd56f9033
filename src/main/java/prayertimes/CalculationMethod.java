package prayertimes;

/**
 * The conventions for computing prayer times that the azan settings offer (see AzanMethod), NONE
 * meaning that no prayer times are computed. {@code a} is the sun's angle below the horizon at
 * Fajr, {@code b} the angle at Ishaa or, when {@code ishaaIsInterval}, minutes after Maghrib;
 * {@code asrShadow} is the shadow length factor of Asr (1 Shafi'i, 2 Hanafi).
 */
public enum CalculationMethod {
    NONE(0, 0, false, 1),
    EGYPT_SURVEY(19.5, 17.5, false, 1),
    KARACHI_SHAF(18, 18, false, 1),
    KARACHI_HANAF(18, 18, false, 2),
    NORTH_AMERICA(15, 15, false, 1),
    MUSLIM_LEAGUE(18, 17, false, 1),
    UMM_ALQURRA(18.5, 90, true, 1),
    FIXED_ISHAA(19.5, 90, true, 1);

    public final double a;
    public final double b;
    public final boolean ishaaIsInterval;
    public final int asrShadow;

    CalculationMethod(double a, double b, boolean ishaaIsInterval, int asrShadow) {
        this.a = a;
        this.b = b;
        this.ishaaIsInterval = ishaaIsInterval;
        this.asrShadow = asrShadow;
    }
}
