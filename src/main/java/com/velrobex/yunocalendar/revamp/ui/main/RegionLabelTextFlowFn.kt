package com.velrobex.yunocalendar.revamp.ui.main

import com.velrobex.yunocalendar.model.Region

/**
 * Every region gives the same null label, so callers must handle null.
 */
class RegionLabelTextFlowFn {
    // No label text is derived from the region; the result is always null.
    suspend operator fun invoke(region: Region): String? {
        return null
    }
}
