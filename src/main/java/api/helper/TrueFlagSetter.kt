package api.helper

/**
 * Stateless function object; each call sets j to true on the given receiver.
 */
object TrueFlagSetter : (pi.j_2) -> Unit{

    override fun invoke(receiver: pi.j_2) {
        receiver.j = true
    }
}
