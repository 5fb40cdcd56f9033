/*
 * Renders the notes screen top bar from the current search state, with each bar action wired to a
 * callback object bound to the shared view model.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

class NotesComposeContent(
    val onBackClick: () -> Unit,
    val viewModel: NotesComposeViewModel,
    val flags: Int,
    val uiState: State<SearchState>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // When the Compose change flags report no change and the composer may skip, the whole
        // group is skipped.
        if ((p2 and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            NotesScreenTopBar(
                searchState = uiState.value,
                onBackClick = onBackClick,
                onSearchClick = OnSearchClickReference(viewModel),
                onExitSearchClick = ExitSearchClickReference(viewModel),
                onQueryChanged = SearchFunctionReference(viewModel),
                onAddNotesClick = AddNotesClickReference(viewModel),
                p1,
                ((flags.shl(3)).and(112))
            )
        }
    }
}
