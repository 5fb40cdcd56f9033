/*
 * Base fragment pairing a data-binding class with an ads view model.
 */
package app.base.ui

import androidx.databinding.ViewDataBinding

abstract class BaseBindingViewModelFragment<T : ViewDataBinding, V : BaseAdsViewModel<*>> :
    ErrorHandlingFragment<T, V>() {

}
