/*
 * Binds one region to a selection callback, so invoking it without arguments reports that region.
 */
package com.velrobex.yunocalendar.revamp.ui.interactivescreens

import com.velrobex.yunocalendar.model.Region

class RegionSelectAction(
    private val onRegionSelected: (Region) -> Unit,
    private val region: Region
): () -> Unit {
    override fun invoke() {
        onRegionSelected.invoke(region)
    }
}
