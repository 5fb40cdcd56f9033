/*
 * Passes an array of autofill hints straight to a ViewStructure node.
 */
package app.autofill;

import android.view.ViewStructure;

public final class AutofillHintsCompat {
    public static void applyAutofillHints(ViewStructure viewStructure, String[] hints) {
        viewStructure.setAutofillHints(hints);
    }
}
