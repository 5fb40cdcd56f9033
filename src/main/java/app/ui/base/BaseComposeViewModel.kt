package app.ui.base

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.host.ContextProvider

abstract class BaseComposeViewModel<M: ContextProvider, N: BaseComposeView>(
    val dataManager: M
): ViewModel() {

    /**
     * Must be assigned before any use, or UninitializedPropertyAccessException is thrown.
     */
    lateinit var view: N

    init {
        // Two state holders are created here but never kept
        mutableStateOf(false)
        mutableStateOf(false)
    }

    val baseUiState = BaseComposeUiState()

    /**
     * Resolves through dataManager's context, so id must name a string resource.
     */
    fun getString(id: Int): String = dataManager.context.getString(id)

    /** Same as [getString], with format arguments. */
    fun getString2(id: Int, vararg formatArgs: Any): String = dataManager.context.getString(id, *formatArgs)

}

/** The base dialog states, for callers that see only the base type (view models may declare their own `uiState`). */
val BaseComposeViewModel<*, *>.uiState: BaseComposeUiState get() = baseUiState
