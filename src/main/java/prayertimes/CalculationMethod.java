package prayertimes;

/**
 * The conventions for computing prayer times that the azan settings offer (see AzanMethod), NONE
 * meaning that no prayer times are computed.
 */
public enum CalculationMethod {
    NONE,
    EGYPT_SURVEY,
    KARACHI_SHAF,
    KARACHI_HANAF,
    NORTH_AMERICA,
    MUSLIM_LEAGUE,
    UMM_ALQURRA,
    FIXED_ISHAA
}
