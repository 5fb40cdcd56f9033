package com.velrobex.yunocalendar.revamp.ui.almanac

/** The almanac screen's base: its Hilt-injected data-bound ads activity. */
typealias BaseActivity2<T, V> = Hilt_AlmanacActivity<T, V>
