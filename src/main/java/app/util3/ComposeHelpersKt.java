/*
 * Static helpers: one joins strings and ints by plain concatenation, the other runs a registry's
 * content and then opens two composer groups.
 */
package app.util3;

import composable.ComposeRegistry;

import runtime.ComposerHolder;
import runtime.UiComposer;

public final class ComposeHelpersKt {
    public static String concatMixed(String first, int firstValue, String second, int secondValue, String last) {
        return first + firstValue + second + secondValue + last;
    }

    public static void invokeAndApply(int flags, ComposeRegistry content, ComposerHolder holder, UiComposer composer, int firstGroup, int secondGroup) {
        // Content runs first; both groups start afterwards, firstGroup before secondGroup, and
        // neither is ended here.
        content.invoke(holder, composer, flags);
        composer.startGroup(firstGroup);
        composer.startGroup(secondGroup);
    }
}
