package text;

/**
 * Builds the message of a failed Room schema check in AppRoomDatabase_Impl.
 */
public final class ValidationMessages {
    private ValidationMessages() {
    }

    /**
     * Joins the expected label, the expected table shape, the found label and the found shape, in
     * that order.
     */
    public static String concat(String expectedLabel, Object expected, String foundLabel, Object found) {
        return expectedLabel + expected + foundLabel + found;
    }
}
