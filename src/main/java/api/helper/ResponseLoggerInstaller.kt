package api.helper

object ResponseLoggerInstaller: (ns.d_2.a_2) -> Unit {
    override fun invoke(config: ns.d_2.a_2) {
        config.apply {
            // The handler only logs the status; it never throws or changes the response.
            a = {
                kz.a_2.a("HTTP status: ${it.f().a}")
            }
        }
    }
}
