/*
 * Returns the AutofillId a ViewStructure node currently carries, with no conversion or caching.
 */
package app.autofill;

import android.view.ViewStructure;
import android.view.autofill.AutofillId;

public final class AutofillIdCompat {
    public static AutofillId getAutofillIdOf(ViewStructure viewStructure) {
        return viewStructure.getAutofillId();
    }
}
