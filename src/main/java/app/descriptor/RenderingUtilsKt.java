/*
 * Static helpers over int codes: one wraps a string lookup in a render group, one tests an id, and
 * one maps a mode to a name.
 */
package app.descriptor;

import rendering.RenderScope;
import resources.StringResources;

public final class RenderingUtilsKt {

    /**
     * Runs in order: opens group settingsId, fetches the string for settingsFlag with option,
     * closes the group with endFlag, then returns the string.
     */
    public static String formatWithSettings(RenderScope context, int settingsId, int settingsFlag, RenderScope option, boolean endFlag) {
        context.startGroup(settingsId);
        String defaultValue = StringResources.getString(settingsFlag, option);
        context.endGroup(endFlag);
        return defaultValue;
    }

    /**
     * True only for ids 4 and 6; every other id gives false.
     */
    public static final boolean isSpecialKind(int settingsId) {
        boolean booleanValue;
        switch (settingsId) {
            case 4:
            case 6:
                booleanValue = true;
                break;
            default:
                booleanValue = false;
        }
        return booleanValue;
    }

    /**
     * Only 1 and 2 have names; any other mode throws NullPointerException through throw null.
     */
    public static String describeMode(int mode) {
        switch (mode) {
            case 1:
                return "BASE";
            case 2:
                return "REALTIME";
            default:
                throw null;
        }
    }
}
