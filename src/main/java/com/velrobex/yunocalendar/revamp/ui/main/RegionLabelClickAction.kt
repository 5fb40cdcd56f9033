/*
 * Each invocation launches RegionLabelClickCoroutine in the model's scope and returns without
 * waiting.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import kotlinx.coroutines.launch

class RegionLabelClickAction(
    val model: Main2ViewModel
) : () -> Unit {
    override fun invoke() {
        model.scope.launch {
            RegionLabelClickCoroutine(model).run()
        }
    }
}
