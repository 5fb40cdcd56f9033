package app.auth2

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.b_2
import androidx.activity.result.c_2
import androidx.fragment.app.FragmentActivity
import app.core.p
import auth.AuthCallbacks.SignInLaunchCallback
import auth.AuthCallbacks.SignOutCallback
import auth.AuthDataRepository
import auth.AuthHelper
import auth.ForwardingLoginCallback
import auth.LoginCallback
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthCredential
import com.velrobex.auth.YunoUser
import com.velrobex.francecalendar.R
import e.d_2
import kotlinx.coroutines.launch
import listeners.ActivityCallback
import logging.Logger2
import mc.m_2
import rc.j1_2
import rc.l1_2
import yd.s_2
import yd.z_2
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

/**
 * Both auth and signInClient start null and are used with !!, so configure(context) must run
 * before any other method.
 */
class FirebaseAuthHelper(
        override val repository: AuthDataRepository
) : AuthHelper {

    private var auth: FirebaseAuth? = null
    private var signInClient: lc.a_2? = null
    private var callback: LoginCallback? = null

    companion object {
        /**
         * Returns null when there is no user. The third field is always empty, a null P() becomes
         * empty, and the fifth field is Z() as text, or empty when Z() is null.
         */
        fun toYunoUser(firebaseUser: FirebaseUser?, idToken: String?): YunoUser? {
            return firebaseUser?.let {
                if (firebaseUser.Z() != null) {
                    YunoUser(
                            firebaseUser.c0(),
                            firebaseUser.P() ?: "",
                            "",
                            firebaseUser.S(),
                            firebaseUser.Z().toString(),
                            idToken
                    )
                } else {
                    YunoUser(
                            firebaseUser.c0(),
                            firebaseUser.P() ?: "",
                            "",
                            firebaseUser.S(),
                            "",
                            idToken
                    )
                }
            }
        }
    }

    override fun launchSignIn(
            activity: ComponentActivity,
            activityResultLauncher: b_2<Intent>,
            callback: SignInLaunchCallback
    ) {
        // Runs in a coroutine and is not awaited, so the sign-in intent is launched before login
        // finishes.
        p.d().launch {
            repository.login()
        }

        this.callback = callback
        val client = signInClient!!
        val context = client.a
        val intent: Intent
        // The sign-in intent depends on the client's sign-in mode.
        when (lc.g_2.a[client.e() - 1]) {
            1 -> {
                val options = client.d
                mc.g_2.a.a("getFallbackSignInIntent()")
                intent = mc.g_2.a(context, options)
                intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN")
            }
            2 -> intent = mc.g_2.a(context, client.d)
            else -> {
                val options = client.d
                mc.g_2.a.a("getNoImplementationSignInIntent()")
                intent = mc.g_2.a(context, options)
                intent.setAction("com.google.android.gms.auth.NO_IMPL")
            }
        }

        activityResultLauncher.a(intent)
    }

    override fun registerListener(activity: ComponentActivity, signOutCallback: SignOutCallback) {
        if (auth!!.f == null) {
            // No user is logged in.
            p.d().launch {
                repository.revokeAccess()
            }
            // Success is reported at once, without waiting for revokeAccess to finish.
            signOutCallback.onSuccess()
            return
        } else {
            auth!!.d()
        }

        val task = signInClient!!.d()
        val completeListener = ActivityCallback(signOutCallback, 1, this)
        val stopListener = s_2(yd.j_2.a, completeListener)
        task.b.a(stopListener)

        // Find or attach the lifecycle fragment that drops the listener when the activity stops.
        val lifecycleFragment: rc.g_2
        if (activity is FragmentActivity) {
            val fragments = l1_2.B0
            // Weak references keep the map from holding a finished activity; a cleared reference
            // falls through to the lookup by tag.
            val reference = fragments[activity] as WeakReference<*>?
            val existing = reference?.get() as l1_2?
            if (existing != null) {
                lifecycleFragment = existing
            } else {
                var supportFragment: l1_2?
                try {
                    // A fragment already added under this tag is reused; one of another type under
                    // the tag is an error.
                    supportFragment = activity.C3().C("SupportLifecycleFragmentImpl") as l1_2?
                } catch (exception: ClassCastException) {
                    throw IllegalStateException(
                            "Fragment with tag SupportLifecycleFragmentImpl is not a SupportLifecycleFragmentImpl",
                            exception)
                }
                // A fragment that is being removed can't be reused, so a new one is added in its
                // place.
                if (supportFragment == null || supportFragment.m) {
                    supportFragment = l1_2()
                    val transaction = androidx.fragment.app.a_2(activity.C3())
                    transaction.h(0, supportFragment, "SupportLifecycleFragmentImpl", 1)
                    transaction.f(true)
                }
                fragments[activity] = WeakReference(supportFragment)
                lifecycleFragment = supportFragment
            }
        } else {
            val fragments = j1_2.d
            val reference = fragments[activity] as WeakReference<*>?
            val existing = reference?.get() as j1_2?
            if (existing != null) {
                lifecycleFragment = existing
            } else {
                var plainFragment: j1_2?
                try {
                    plainFragment = activity.fragmentManager.findFragmentByTag("LifecycleFragmentImpl") as j1_2?
                } catch (exception: ClassCastException) {
                    throw IllegalStateException(
                            "Fragment with tag LifecycleFragmentImpl is not a LifecycleFragmentImpl",
                            exception)
                }
                if (plainFragment == null || plainFragment.isRemoving) {
                    plainFragment = j1_2()
                    // Commits even after the activity state was saved, instead of throwing.
                    activity.fragmentManager.beginTransaction().add(plainFragment, "LifecycleFragmentImpl")
                            .commitAllowingStateLoss()
                }
                fragments[activity] = WeakReference(plainFragment)
                lifecycleFragment = plainFragment
            }
        }

        // Reuses the stop callback already registered on the fragment, or creates one.
        val stopCallback = lifecycleFragment.x(z_2::class.java, "TaskOnStopCallback") as z_2?
                ?: z_2(lifecycleFragment)
        synchronized(stopCallback.b) {
            // Held weakly so this registration doesn't keep the listener alive.
            stopCallback.b.add(WeakReference(stopListener))
        }
        task.x()
    }

    override fun isAvailable(context: Context): Boolean {
        return auth!!.f != null && !auth!!.f!!.d0()
    }

    override fun configure(activity: ComponentActivity, forwardingLoginCallback: ForwardingLoginCallback) {
        p.d().launch {
            repository.login()
        }
        this.callback = forwardingLoginCallback
        val signInManager = m_2.b(activity)
        val signInAccount: GoogleSignInAccount? = synchronized(signInManager) {
            signInManager.b
        }
        // Needs both a stored sign-in account and a current auth user; otherwise the callback gets
        // an error with an empty message.
        if (signInAccount != null && isAvailable(activity)) {
            val yunoUser = toYunoUser(
                    auth!!.f,
                    signInAccount.c
            )
            // saveUser is not awaited; onLoggedIn is called right away.
            yunoUser?.let {
                p.d().launch {
                    repository.saveUser(yunoUser)
                }
                forwardingLoginCallback.onLoggedIn(yunoUser)
            } ?:
            forwardingLoginCallback.callback?.onError("")

        } else {
            forwardingLoginCallback.callback?.onError("")
        }
    }

    override fun createResultLauncher(
            activity: ComponentActivity
    ): c_2<Intent> {
        val contract = d_2()
        return activity.B3(SignInResultCallback(this), contract)
    }

    fun firebaseAuthWithGoogle(account: GoogleSignInAccount) {
        Logger2.log(
                "firebaseAuthWithGoogle: "
                        + "id: "
                        + account.b)

        // The same account value passed as the ID token in configure is the only token given; the
        // second one is null.
        val credential = GoogleAuthCredential(account.c, null)

        auth!!.c(credential)
                .b(CredentialSignInListener(this, account))
    }

    fun configure(context: Context) {
        // Sign-in options built from the defaults with the web client id.
        val defaultOptions = GoogleSignInOptions.l
        HashSet<Any>()
        HashMap<Any, Any>()
        sc.j_2.h(defaultOptions)
        val scopes = HashSet<Scope>(defaultOptions.b)
        val previousClientId = defaultOptions.g
        val clientId = context.getString(R.string.default_web_client_id)
        sc.j_2.e(clientId)
        // Fails only if the defaults already carry a different server client id; none or the same
        // id is accepted.
        sc.j_2.a("two different server client ids provided",
                previousClientId == null || previousClientId == clientId)
        scopes.add(GoogleSignInOptions.n)
        scopes.add(GoogleSignInOptions.m)
        // Scope p is removed only when scope q is present.
        if (scopes.contains(GoogleSignInOptions.q)) {
            val replacedScope = GoogleSignInOptions.p
            if (scopes.contains(replacedScope)) {
                scopes.remove(replacedScope)
            }
        }
        // Scopes already holds n and m here, so it is never empty and o is always added.
        if (defaultOptions.c == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.o)
        }
        // clientId takes the place of the default's g, the fourth argument is forced to true, and
        // the rest comes from the defaults.
        val options = GoogleSignInOptions(
                3,
                ArrayList<Scope>(scopes),
                defaultOptions.c,
                true,
                defaultOptions.e,
                defaultOptions.f,
                clientId,
                defaultOptions.h,
                GoogleSignInOptions.S(defaultOptions.i),
                defaultOptions.j
        )
        // Every method that uses these fields with !! throws until this has run.
        signInClient = lc.a_2(context, options)
        auth = FirebaseAuth.getInstance()
    }
}
