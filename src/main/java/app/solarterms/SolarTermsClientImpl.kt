package app.solarterms

import android.content.Context
import com.google.firebase.auth.FirebaseAuth

/**
 * Takes the token from the signed-in Firebase user: the user's id, which the solar-terms node
 * accepts as its access token.
 */
class SolarTermsClientImpl(private val context: Context) : SolarTermsClient {
    override fun getAccessToken(): String? = FirebaseAuth.getInstance().currentUser?.uid
}
