package account

/** The account screen's view under the name the view model imports. */
typealias AccountView = account.compose.AccountView
