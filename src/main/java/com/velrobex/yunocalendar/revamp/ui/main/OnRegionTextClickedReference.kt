/*
 * Forwards each Region to onRegionTextClicked on the given Main2Activity.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import com.velrobex.yunocalendar.model.Region

class OnRegionTextClickedReference(
    private val receiver: Main2Activity,
) : (Region) -> Unit by receiver::onRegionTextClicked
