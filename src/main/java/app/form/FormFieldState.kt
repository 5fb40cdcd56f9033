package app.form

import androidx.databinding.ObservableField

/** The view model of a one-text item layout: the text it shows. */
class FormFieldState(text: String = "") {
    @JvmField val text = ObservableField(text)
}
