package account.compose

/** Told when the step the user was asked to complete (such as picking a language) is done. */
fun interface AuthCompletionCallback {
    fun onComplete()
}
