package iapholder

import iapconfig.IapConfig

/** The purchase config that IapInitializer registers. */
object IapHelperHolder {
    @JvmField
    var helper: IapConfig? = null
}
