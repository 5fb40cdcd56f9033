package com.google.android.gms.internal.ads

/**
 * App helper under a library-looking name: the Google Static Maps API key that the discovery
 * details layout appends to its map image URL. This build has no key configured, so the map
 * image request is sent without one (and the map shows its placeholder).
 */
object j8_2 {
    @JvmStatic
    fun f(): String = ""
}
