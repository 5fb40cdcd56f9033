package ui.insets

import o0.n0_2

/**
 * The default is the shared emptyWindow holder, not a fresh instance per use.
 */
val defaultLocal = n0_2.d { WindowInsetsSource.WindowInsetsDefaults.emptyWindow }
