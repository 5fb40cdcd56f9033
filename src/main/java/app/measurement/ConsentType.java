/*
 * Pairs each consent category with its string key; VALUES keeps one array from values() for reuse.
 */
package app.measurement;

public enum ConsentType {

    AD_STORAGE("ad_storage"),

    ANALYTICS_STORAGE("analytics_storage");

    public static final ConsentType[] VALUES = values();

    public final String value;

    ConsentType(String value) {
        this.value = value;
    }
}
