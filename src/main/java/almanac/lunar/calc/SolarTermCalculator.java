package almanac.lunar.calc;

/**
 * Moments of the 24 solar terms, from the Sun's apparent ecliptic longitude.
 *
 * The Earth's heliocentric longitude comes from the main periodic terms of the VSOP87 theory; the
 * Sun's apparent longitude adds 180 degrees, the FK5 correction, nutation in longitude and
 * aberration. Dynamical time is turned into universal time with the usual polynomial fits of
 * Delta T. The result is good to about a minute for 1900 to 2100, so a day is wrong only when a
 * term falls within a minute of midnight.
 *
 * Terms are numbered from 0 = Xiaohan (Minor Cold, longitude 285) to 23 = Dongzhi (Winter
 * Solstice, 270), in the order they fall in a Gregorian year; even numbers are the jie that open
 * a solar month, odd numbers the qi in its middle.
 */
public final class SolarTermCalculator {

    private SolarTermCalculator() {
    }

    /** Hours east of Greenwich of the zone in which term dates are counted (China standard time). */
    public static final int ZONE_HOURS = 8;

    private static final double J2000 = 2451545.0;
    private static final double ARCSEC = Math.PI / (180.0 * 3600.0);

    // VSOP87 Earth longitude series: amplitude (1e-8 rad), phase (rad), frequency (rad/millennium).
    private static final double[][] L0 = {
            {175347046, 0, 0}, {3341656, 4.6692568, 6283.07585}, {34894, 4.6261, 12566.1517},
            {3497, 2.7441, 5753.3849}, {3418, 2.8289, 3.5231}, {3136, 3.6277, 77713.7715},
            {2676, 4.4181, 7860.4194}, {2343, 6.1352, 3930.2097}, {1324, 0.7425, 11506.7698},
            {1273, 2.0371, 529.691}, {1199, 1.1096, 1577.3435}, {990, 5.233, 5884.927},
            {902, 2.045, 26.298}, {857, 3.508, 398.149}, {780, 1.179, 5223.694},
            {753, 2.533, 5507.553}, {505, 4.583, 18849.228}, {492, 4.205, 775.523},
            {357, 2.92, 0.067}, {317, 5.849, 11790.629}, {284, 1.899, 796.298},
            {271, 0.315, 10977.079}, {243, 0.345, 5486.778}, {206, 4.806, 2544.314},
            {205, 1.869, 5573.143}, {202, 2.458, 6069.777}, {156, 0.833, 213.299},
            {132, 3.411, 2942.463}, {126, 1.083, 20.775}, {115, 0.645, 0.98},
            {103, 0.636, 4694.003}, {102, 0.976, 15720.839}, {102, 4.267, 7.114},
            {99, 6.21, 2146.17}, {98, 0.68, 155.42}, {86, 5.98, 161000.69},
            {85, 1.3, 6275.96}, {85, 3.67, 71430.7}, {80, 1.81, 17260.15},
            {79, 3.04, 12036.46}, {75, 1.76, 5088.63}, {74, 3.5, 3154.69},
            {74, 4.68, 801.82}, {70, 0.83, 9437.76}, {62, 3.98, 8827.39},
            {61, 1.82, 7084.9}, {57, 2.78, 6286.6}, {56, 4.39, 14143.5},
            {56, 3.47, 6279.55}, {52, 0.19, 12139.55}, {52, 1.33, 1748.02},
            {51, 0.28, 5856.48}, {49, 0.49, 1194.45}, {41, 5.37, 8429.24},
            {41, 2.4, 19651.05}, {39, 6.17, 10447.39}, {37, 6.04, 10213.29},
            {37, 2.57, 1059.38}, {36, 1.71, 2352.87}, {36, 1.78, 6812.77},
            {33, 0.59, 17789.85}, {30, 0.44, 83996.85}, {30, 2.74, 1349.87},
            {25, 3.16, 4690.48},
    };
    private static final double[][] L1 = {
            {628331966747.0, 0, 0}, {206059, 2.678235, 6283.07585}, {4303, 2.6351, 12566.1517},
            {425, 1.59, 3.523}, {119, 5.796, 26.298}, {109, 2.966, 1577.344},
            {93, 2.59, 18849.23}, {72, 1.14, 529.69}, {68, 1.87, 398.15},
            {67, 4.41, 5507.55}, {59, 2.89, 5223.69}, {56, 2.17, 155.42},
            {45, 0.4, 796.3}, {36, 0.47, 775.52}, {29, 2.65, 7.11},
            {21, 5.34, 0.98}, {19, 1.85, 5486.78}, {19, 4.97, 213.3},
            {17, 2.99, 6275.96}, {16, 0.03, 2544.31}, {16, 1.43, 2146.17},
            {15, 1.21, 10977.08}, {12, 2.83, 1748.02}, {12, 3.26, 5088.63},
            {12, 5.27, 1194.45}, {12, 2.08, 4694.0}, {11, 0.77, 553.57},
            {10, 1.3, 6286.6}, {10, 4.24, 1349.87}, {9, 2.7, 242.73},
            {9, 5.64, 951.72}, {8, 5.3, 2352.87}, {6, 2.65, 9437.76},
            {6, 4.67, 4690.48},
    };
    private static final double[][] L2 = {
            {52919, 0, 0}, {8720, 1.0721, 6283.0758}, {309, 0.867, 12566.152},
            {27, 0.05, 3.52}, {16, 5.19, 26.3}, {16, 3.68, 155.42},
            {10, 0.76, 18849.23}, {9, 2.06, 77713.77}, {7, 0.83, 775.52},
            {5, 4.66, 1577.34}, {4, 1.03, 7.11}, {4, 3.44, 5573.14},
            {3, 5.14, 796.3}, {3, 6.05, 5507.55}, {3, 1.19, 242.73},
            {3, 6.12, 529.69}, {3, 0.31, 398.15}, {3, 2.28, 553.57},
            {2, 4.38, 5223.69}, {2, 3.75, 0.98},
    };
    private static final double[][] L3 = {
            {289, 5.844, 6283.076}, {35, 0, 0}, {17, 5.49, 12566.15},
            {3, 5.2, 155.42}, {1, 4.72, 3.52}, {1, 5.3, 18849.23}, {1, 5.97, 242.73},
    };
    private static final double[][] L4 = {{114, 3.142, 0}, {8, 4.13, 6283.08}, {1, 3.84, 12566.15}};
    private static final double[][] L5 = {{1, 3.14, 0}};

    // Earth-Sun distance (1e-8 AU), used only for the aberration.
    private static final double[][] R0 = {
            {100013989, 0, 0}, {1670700, 3.0984635, 6283.07585}, {13956, 3.05525, 12566.1517},
            {3084, 5.1985, 77713.7715}, {1628, 1.1739, 5753.3849}, {1576, 2.8469, 7860.4194},
            {925, 5.453, 11506.77}, {542, 4.564, 3930.21}, {472, 3.661, 5884.927},
    };
    private static final double[][] R1 = {{103019, 1.10749, 6283.07585}, {1721, 1.0644, 12566.1517}, {702, 3.142, 0}};
    private static final double[][] R2 = {{4359, 5.7846, 6283.0758}, {124, 5.579, 12566.152}};

    private static double series(double[][] terms, double tau) {
        double sum = 0;
        for (double[] t : terms) {
            sum += t[0] * Math.cos(t[1] + t[2] * tau);
        }
        return sum;
    }

    /** Apparent geocentric longitude of the Sun in radians, 0 to 2 pi, at the dynamical time jde. */
    public static double apparentSunLongitude(double jde) {
        double tau = (jde - J2000) / 365250.0;
        double earth = (series(L0, tau) + tau * (series(L1, tau) + tau * (series(L2, tau)
                + tau * (series(L3, tau) + tau * (series(L4, tau) + tau * series(L5, tau)))))) / 1e8;
        double radius = (series(R0, tau) + tau * (series(R1, tau) + tau * series(R2, tau))) / 1e8;
        double t = tau * 10.0;
        double longitude = earth + Math.PI;
        // Conversion to the FK5 system.
        longitude -= 0.09033 * ARCSEC;
        // Nutation in longitude, main terms.
        double omega = Math.toRadians(125.04452 - 1934.136261 * t);
        double sunMean = Math.toRadians(280.4665 + 36000.7698 * t);
        double moonMean = Math.toRadians(218.3165 + 481267.8813 * t);
        double nutation = -17.20 * Math.sin(omega) - 1.32 * Math.sin(2 * sunMean)
                - 0.23 * Math.sin(2 * moonMean) + 0.21 * Math.sin(2 * omega);
        longitude += nutation * ARCSEC;
        // Annual aberration.
        longitude -= 20.4898 * ARCSEC / radius;
        longitude %= 2 * Math.PI;
        return longitude < 0 ? longitude + 2 * Math.PI : longitude;
    }

    /** Terrestrial minus universal time in seconds, for a decimal year (fits valid 1900-2150). */
    public static double deltaT(double year) {
        double t;
        if (year < 1920) {
            t = year - 1900;
            return -2.79 + 1.494119 * t - 0.0598939 * t * t + 0.0061966 * t * t * t - 0.000197 * t * t * t * t;
        } else if (year < 1941) {
            t = year - 1920;
            return 21.20 + 0.84493 * t - 0.0761 * t * t + 0.0020936 * t * t * t;
        } else if (year < 1961) {
            t = year - 1950;
            return 29.07 + 0.407 * t - t * t / 233 + t * t * t / 2547;
        } else if (year < 1986) {
            t = year - 1975;
            return 45.45 + 1.067 * t - t * t / 260 - t * t * t / 718;
        } else if (year < 2005) {
            t = year - 2000;
            return 63.86 + 0.3345 * t - 0.060374 * t * t + 0.0017275 * t * t * t
                    + 0.000651814 * t * t * t * t + 0.00002373599 * t * t * t * t * t;
        } else if (year < 2050) {
            t = year - 2000;
            return 62.92 + 0.32217 * t + 0.005589 * t * t;
        } else {
            double u = (year - 1820) / 100.0;
            return -20 + 32 * u * u - 0.5628 * (2150 - year);
        }
    }

    /** Ecliptic longitude in degrees of term [index] (0 = Xiaohan, 285 degrees). */
    public static int termLongitude(int index) {
        return (285 + 15 * index) % 360;
    }

    /**
     * Julian day in universal time of term [index] (0 to 23) of the Gregorian [year].
     */
    public static double termJulianDay(int year, int index) {
        double target = Math.toRadians(termLongitude(index));
        // Xiaohan falls around January 5-6; the Sun then gains about 15 degrees every 15.2 days.
        double jde = julianDay(year, 1, 6) + index * 15.2184;
        for (int i = 0; i < 8; i++) {
            double diff = target - apparentSunLongitude(jde);
            diff = Math.IEEEremainder(diff, 2 * Math.PI);
            double step = diff / (2 * Math.PI) * 365.2422;
            jde += step;
            if (Math.abs(step) < 1e-7) {
                break;
            }
        }
        return jde - deltaT(year + index / 24.0) / 86400.0;
    }

    /** Days since 1970-01-01 of the local (UTC+8) date of term [index] of [year]. */
    public static long termEpochDay(int year, int index) {
        return (long) Math.floor(termJulianDay(year, index) - 2440587.5 + ZONE_HOURS / 24.0);
    }

    /** Julian day at 0h UT of a Gregorian date. */
    public static double julianDay(int year, int month, int day) {
        return epochDay(year, month, day) + 2440587.5;
    }

    /** Days since 1970-01-01 of a Gregorian date (month 1 to 12). */
    public static long epochDay(int year, int month, int day) {
        long y = month <= 2 ? year - 1 : year;
        long era = Math.floorDiv(y, 400);
        long yoe = y - era * 400;
        long doy = (153L * (month + (month > 2 ? -3 : 9)) + 2) / 5 + day - 1;
        long doe = yoe * 365 + yoe / 4 - yoe / 100 + doy;
        return era * 146097 + doe - 719468;
    }

    /** {year, month (1 to 12), day} of a count of days since 1970-01-01. */
    public static int[] civilDate(long epochDay) {
        long z = epochDay + 719468;
        long era = Math.floorDiv(z, 146097);
        long doe = z - era * 146097;
        long yoe = (doe - doe / 1460 + doe / 36524 - doe / 146096) / 365;
        long doy = doe - (365 * yoe + yoe / 4 - yoe / 100);
        long mp = (5 * doy + 2) / 153;
        int day = (int) (doy - (153 * mp + 2) / 5 + 1);
        int month = (int) (mp < 10 ? mp + 3 : mp - 9);
        long year = yoe + era * 400 + (month <= 2 ? 1 : 0);
        return new int[]{(int) year, month, day};
    }
}
