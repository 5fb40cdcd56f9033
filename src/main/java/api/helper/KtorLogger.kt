package api.helper

class KtorLogger: ms.c_2 {
    override fun log(message: String) {
        // The prefix sets these lines apart from other log output.
        kz.a_2.b.d( "Logger Ktor => $message")
    }
}
