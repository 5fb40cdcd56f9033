package com.velrobex.yunocalendar.revamp.ui.photoviewpager

/** The photo pager screen's base: its Hilt-injected data-bound ads activity. */
typealias BasePhotoPagerActivity<T, V> = Hilt_PhotoViewPagerActivity<T, V>
