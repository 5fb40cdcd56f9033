/*
 * Wraps Google Sign-In and Firebase Auth behind the AuthHelper interface. configure(context) must
 * run first, because it builds the Google sign-in client and gets the FirebaseAuth instance that
 * the other methods use with !!. To sign in, launchSignIn stores the callback and starts the
 * Google sign-in intent through the launcher from createResultLauncher, whose result goes to
 * SignInResultCallback holding this helper. firebaseAuthWithGoogle then exchanges the account's ID
 * token for a Firebase sign-in. configure(activity, ...) restores an existing session, and
 * registerListener signs out of both services, while repository calls run in launched coroutines
 * that are never awaited before callbacks fire.
 */
package app.auth2

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import app.core.AppCoroutines
import auth.SignInLaunchCallback
import auth.SignOutCallback
import auth.AuthDataRepository
import auth.AuthHelper
import auth.ForwardingLoginCallback
import auth.LoginCallback
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.Scopes
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthCredential
import com.velrobex.auth.YunoUser
import com.velrobex.francecalendar.R
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.launch
import listeners.ActivityCallback
import app.util2.Logger2
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

class FirebaseAuthHelper(
        override val repository: AuthDataRepository
) : AuthHelper {

    /**
     * Set by configure(context); every method that uses it with !! throws NullPointerException
     * until then.
     */
    @JvmField var auth: FirebaseAuth? = null
    /**
     * Built in configure(context) with ID tokens requested; launchSignIn and registerListener
     * dereference it with !!.
     */
    private var signInClient: GoogleSignInClient? = null
    @JvmField var callback: LoginCallback? = null

    companion object {
        /**
         * Returns null when there is no user. The third field is always empty, a null displayName
         * becomes empty, and the fifth field is photoUrl as text, or empty when photoUrl is null.
         */
        fun toYunoUser(firebaseUser: FirebaseUser?, idToken: String?): YunoUser? {
            // The photoUrl test only picks the fifth argument; every other argument is the same in
            // both branches.
            return firebaseUser?.let {
                if (firebaseUser.photoUrl != null) {
                    YunoUser(
                            firebaseUser.uid,
                            firebaseUser.displayName ?: "",
                            "",
                            firebaseUser.email,
                            firebaseUser.photoUrl.toString(),
                            idToken
                    )
                } else {
                    YunoUser(
                            firebaseUser.uid,
                            firebaseUser.displayName ?: "",
                            "",
                            firebaseUser.email,
                            "",
                            idToken
                    )
                }
            }
        }
    }

    override fun launchSignIn(
            activity: ComponentActivity,
            activityResultLauncher: ActivityResultLauncher<Intent>,
            callback: SignInLaunchCallback
    ) {
        // The repository login is not awaited, so the sign-in intent may launch before it
        // finishes.
        AppCoroutines.scope().launch {
            repository.login()
        }

        // Stored before launching so the result path, which receives this helper, can reach it.
        this.callback = callback
        val client = signInClient!!
        val intent: Intent = client.signInIntent

        activityResultLauncher.launch(intent)
    }

    /**
     * Signs out rather than registering anything: with no Firebase user it revokes repository
     * access and reports success at once, otherwise it signs out of Firebase and then the Google
     * client, reporting through ActivityCallback when that task completes.
     */
    override fun registerListener(activity: ComponentActivity, signOutCallback: SignOutCallback) {
        if (auth!!.currentUser == null) {
            // No user is logged in.
            AppCoroutines.scope().launch {
                repository.revokeAccess()
            }
            // Success is reported without waiting for revokeAccess to finish.
            signOutCallback.onSuccess()
            return
        } else {
            auth!!.signOut()
        }

        val task = signInClient!!.signOut()
        val completeListener = ActivityCallback(signOutCallback, 1, this)
        // The listener is dropped when the activity stops.
        task.addOnCompleteListener(activity, completeListener)
    }

    override fun isAvailable(context: Context): Boolean {
        // An anonymous Firebase user gives false, as does no user at all; context is not read.
        return auth!!.currentUser != null && !auth!!.currentUser!!.isAnonymous
    }

    /**
     * Success needs both a last signed-in Google account and an available Firebase user; every
     * other case sends onError with an empty message to the forwarding callback's inner callback,
     * if it has one.
     */
    override fun configure(activity: ComponentActivity, forwardingLoginCallback: ForwardingLoginCallback) {
        AppCoroutines.scope().launch {
            repository.login()
        }
        this.callback = forwardingLoginCallback
        // Returns null when no Google account has signed in to this app on the device.
        val signInAccount: GoogleSignInAccount? = GoogleSignIn.getLastSignedInAccount(activity)
        if (signInAccount != null && isAvailable(activity)) {
            val yunoUser = toYunoUser(
                    auth!!.currentUser,
                    signInAccount.idToken
            )
            yunoUser?.let {
                AppCoroutines.scope().launch {
                    repository.saveUser(yunoUser)
                }
                // onLoggedIn fires immediately, while saveUser may still be running.
                forwardingLoginCallback.onLoggedIn(yunoUser)
            } ?:
            forwardingLoginCallback.callback?.onError("")

        } else {
            forwardingLoginCallback.callback?.onError("")
        }
    }

    override fun createResultLauncher(
            activity: ComponentActivity
    ): ActivityResultLauncher<Intent> {
        // registerForActivityResult must be called before the activity reaches STARTED, so this
        // belongs in early setup.
        val contract = ActivityResultContracts.StartActivityForResult()
        return activity.registerForActivityResult(contract, SignInResultCallback(this))
    }

    fun firebaseAuthWithGoogle(account: GoogleSignInAccount) {
        Logger2.log(
                "firebaseAuthWithGoogle: "
                        + "id: "
                        + account.id)

        // The access token is null, so the credential rests on the ID token alone, which
        // configure(context) asks Google to supply.
        val credential = GoogleAuthCredential(account.idToken, null)

        // Success or failure both go to CredentialSignInListener, which gets this helper and the
        // account.
        auth!!.signInWithCredential(credential)
                .addOnCompleteListener(CredentialSignInListener(this, account))
    }

    fun configure(context: Context) {
        // Sign-in options built from the defaults with the web client id.
        val defaultOptions = GoogleSignInOptions.DEFAULT_SIGN_IN
        HashSet<Any>()
        HashMap<Any, Any>()
        Preconditions.checkNotNull(defaultOptions)
        // Copied into a new set so adding scopes leaves the default options untouched; duplicates
        // collapse.
        val scopes = HashSet<Scope>(defaultOptions.scopes)
        val previousClientId = defaultOptions.serverClientId
        val clientId = context.getString(R.string.default_web_client_id)
        // Throws IllegalArgumentException if the resource string is empty.
        Preconditions.checkNotEmpty(clientId)
        // Throws if the defaults already carry a different server client id.
        Preconditions.checkArgument(previousClientId == null || previousClientId == clientId,
                "two different server client ids provided")
        scopes.add(Scope(Scopes.EMAIL))
        scopes.add(Scope(Scopes.PROFILE))
        // The games-lite scope is removed only when the games scope is present.
        if (scopes.contains(Scope(Scopes.GAMES))) {
            val replacedScope = Scope(Scopes.GAMES_LITE)
            if (scopes.contains(replacedScope)) {
                scopes.remove(replacedScope)
            }
        }
        // Scopes already holds email and profile here, so it is never empty and the OpenID scope
        // is always added.
        if (defaultOptions.account == null || !scopes.isEmpty()) {
            scopes.add(Scope(Scopes.OPEN_ID))
        }
        // clientId takes the place of the default's server client id, the ID token request is
        // forced to true, and the rest comes from the defaults.
        val options = GoogleSignInOptions(
                3,
                ArrayList<Scope>(scopes),
                defaultOptions.account,
                true,
                defaultOptions.isServerAuthCodeRequested,
                defaultOptions.isForceCodeForRefreshToken,
                clientId,
                defaultOptions.hostedDomain,
                defaultOptions.extensions,
                defaultOptions.logSessionId
        )
        // The client must exist before launchSignIn or registerListener, and auth before any
        // method using it.
        signInClient = GoogleSignIn.getClient(context, options)
        auth = FirebaseAuth.getInstance()
    }
}
