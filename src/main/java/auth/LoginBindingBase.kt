package auth

/** The login screens' binding base that a sign-in launcher configures. */
typealias LoginBindingBase = app.databinding.LoginBindingBase
