/*
 * Ties an activity's view model to a shared purchase state. collectFlows adds one coroutine,
 * launched in the caller's scope, that collects xi0.a().getPurchasesStateFlow() and passes each
 * non-null map to the view model's updatePurchaseMap. The lifecycle overrides forward onCreate,
 * onResume, onActivityResult and onDestroy to the same xi0.a() object, so it is told about the
 * activity from creation to destruction.
 */
package com.velrobex.yunolibrary.ui.base.iap

import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.google.android.gms.internal.ads.xi0
import com.velrobex.yunolibrary.ui.base.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import iap.ads.BaseIapAdsViewModel

abstract class BaseIapActivity<T : ViewDataBinding, V : BaseIapAdsViewModel<*,*>> :
    BaseActivity<T, V>() {
    /**
     * Keeps every job the superclass returns and appends one more, so a caller that cancels the
     * returned list also stops the purchase collection.
     */
    override suspend fun collectFlows(itemScope: CoroutineScope): List<Job> {
        val jobs = mutableListOf<Job>()
        jobs.addAll(super.collectFlows(itemScope))
        jobs.add(
            itemScope.launch {
                xi0.a().getPurchasesStateFlow()
                    .collect(
                        PurchaseMapCollector(
                            activity = this@BaseIapActivity
                        )
                    )
            }
        )

        return jobs
    }

    private class PurchaseMapCollector(
        private val activity: BaseIapActivity<*,*>,
    ) : FlowCollector<Map<*,*>?> {
        /**
         * A null emission is skipped, so the view model keeps its last map instead of having it
         * cleared.
         */
        override suspend fun emit(value: Map<*, *>?) {
            value?.let { purchases ->
                val viewModel = activity.getViewModel()
                with(viewModel) {
                    updatePurchaseMap(purchases)
                }

            }
        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        xi0.a().onCreate(this)
    }
    override fun onResume() {
        super.onResume()
        xi0.a().onResume(this, false)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        xi0.a().onActivityResult()
        super.onActivityResult(requestCode, resultCode, data)
    }
    override fun onDestroy() {
        xi0.a().onDestroy()
        super.onDestroy()
    }
}
