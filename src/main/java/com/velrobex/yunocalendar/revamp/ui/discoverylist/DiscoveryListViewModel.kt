/*
 * Decides what DiscoveryListActivity shows. Given a category or featured discovery, it sets the
 * title and pushes a one-page list straight to the view; given null, it sets the all-categories
 * title and launches LoadDiscoveryItemsCoroutine instead. Both load methods act at most once per
 * view model, guarded by loadState.loaded, so a recreated activity reusing this view model does
 * not rebuild its pages. Tab selection is delayed by an Rx timer whose subscription is added to
 * disposables.
 */
package com.velrobex.yunocalendar.revamp.ui.discoverylist

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.ads.j90
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.data.remote.model.Category
import com.velrobex.yunocalendar.revamp.data.remote.model.FeaturedDiscovery
import app.base.ui.BaseAdsViewModel
import app.browser.CustomTabsHelper
import app.calendar.datamanager.DataManager
import app.discovery2.DiscoveryListView
import app.discovery2.ErrorLambda
import app.discovery2.LoadDiscoveryItemsCoroutine
import app.discovery2.ScrollToPageLambda
import io.reactivex.Single
import io.reactivex.functions.Consumer
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class DiscoveryListViewModel(
    dataManager: DataManager,
    customTabsHelper: CustomTabsHelper?
)
    : BaseAdsViewModel<DiscoveryListView>(dataManager, customTabsHelper){

    /**
     * Screen title bound to the layout; it stays empty until a load method sets it.
     */
    @JvmField val title = ObservableField("")

    /**
     * Starts with refreshing on; each load method then turns loading on and refreshing off.
     */
    init {
        setLoading(false)
        setRefreshing(true)
    }

    /**
     * For a non-null category, the title comes from j90.i with the data manager's language code,
     * and a one-element list pairing the category with that title goes to showCategories. If view
     * is null, the view call is skipped, but loaded is still set, so this never runs again.
     */
    fun loadCategory(category: Category?){
        if (!loadState.loaded) {
            if(category == null){
                title.set(getString(R.string.discover_all_categories_title))
                viewModelScope.launch(block = LoadDiscoveryItemsCoroutine(this@DiscoveryListViewModel))
            }else{
                title.set(j90.i(category, dataManager.getLanguageCode()))
                val categoryList = arrayListOf<Pair<Category, String>>()
                val languageCode = dataManager.getLanguageCode()
                categoryList.add(Pair(category, j90.i(category, languageCode)))
                view?.showCategories(categoryList)
            }
            setLoading(true)
            setRefreshing(false)
            loadState.loaded = true
        }
    }

    /**
     * Same flow as loadCategory, but a non-null discovery is titled by its name and handed to
     * showFeaturedDiscovery.
     */
    fun loadFeaturedDiscovery(discovery: FeaturedDiscovery?){
        if (!loadState.loaded) {
            if(discovery == null){
                title.set(getString(R.string.discover_all_categories_title))
                viewModelScope.launch(block = LoadDiscoveryItemsCoroutine(this@DiscoveryListViewModel))
            }else{
                title.set(discovery.name)
                view?.showFeaturedDiscovery(discovery)
            }
            setLoading(true)
            setRefreshing(false)
            loadState.loaded = true
        }
    }

    // Selects the given tab after a 200 ms delay.
    fun scheduleTabSelection(position: Int) {
        // The timer waits on the io scheduler and delivers on the ui scheduler, where
        // ScrollToPageLambda receives this view model and the position. Failures go to
        // ErrorLambda.
        disposables.add(Single.timer(200, TimeUnit.MILLISECONDS)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                Consumer(ScrollToPageLambda(this, position)),
                Consumer(ErrorLambda(this))
            ))
    }
}
