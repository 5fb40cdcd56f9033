package auth

/**
 * The sign-in helper's names for the two results it reports: a sign-in is reported like any login
 * ([LoginCallback]), a sign-out like any logout ([LogoutCallback]).
 */
typealias SignInLaunchCallback = LoginCallback

typealias SignOutCallback = LogoutCallback

/** The sign-in helper that AuthUtil holds ([AuthLauncher]). */
typealias AuthHelper = AuthLauncher
