/*
 * Implemented by the generated component; HiltInjectCallback casts to it and calls inject.
 */
package com.velrobex.yunocalendar.revamp.ui.exhibition;

public interface ExhibitionDetailsInjector {
    void inject(ExhibitionDetailsActivity exhibitionDetailsActivity);
}
