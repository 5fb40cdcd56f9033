package billing

/** Result of consuming an owned product so that it can be bought again. */
interface ConsumeListener {
    fun onConsumeSuccess()

    fun onConsumeFailed(e: Throwable)
}
