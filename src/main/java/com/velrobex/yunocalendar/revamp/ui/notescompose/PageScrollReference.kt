package com.velrobex.yunocalendar.revamp.ui.notescompose

class PageScrollReference(
    private val viewModel: NotesComposeViewModel
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // Maps the page index to its year
        val year = viewModel.yearList.value.getOrNull(p1)
        // An index beyond the year list is ignored rather than throwing.
        if (year != null) {
            viewModel.onYearClick(year)
        }
    }
}
