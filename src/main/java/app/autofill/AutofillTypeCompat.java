/*
 * Sets the autofill value type of a ViewStructure node from the given int.
 */
package app.autofill;

import android.view.ViewStructure;

public final class AutofillTypeCompat {
    public static void applyAutofillType(ViewStructure viewStructure, int type) {
        viewStructure.setAutofillType(type);
    }
}
