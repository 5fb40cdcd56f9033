package com.google.android.gms.internal.ads

import app.iap.api.IapHelper

/**
 * Holds the in-app purchase helper that IapInitializer creates.
 */
object xi0 {

    @JvmField
    var d: IapHelper? = null

    /** The purchase helper; IapInitializer must have run. */
    @JvmStatic
    fun a(): IapHelper = checkNotNull(d) { "IapHelper is not set: IapInitializer has not run" }
}
