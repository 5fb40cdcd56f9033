package listeners

/** Receives the text a dialog or input returned, or the error that stopped it. */
interface ChangeListener {
    fun onTextChanged(text: String)

    fun onError(error: Throwable)
}
