/*
 * A reusable GsonBuilder configuration block that switches the builder to lenient parsing.
 */
package api.helper

import com.google.gson.GsonBuilder

object TrueFlagSetter : (GsonBuilder) -> Unit{

    override fun invoke(receiver: GsonBuilder) {
        receiver.setLenient()
    }
}
