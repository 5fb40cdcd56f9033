/*
 * Implements Lockable and three other interfaces, with four shared instances and a nullable cached
 * image kept in companion fields. One override returns a value taken from SecondaryFlags.instance,
 * one calls zzc on its argument, and one passes the JSON to the ay_2 constructor.
 */
package app.sync

import app.measurement.EventSource
import app.measurement.FlagRegistry
import com.google.android.gms.internal.ads.ay_2
import com.google.android.gms.internal.ads.qr_2
import com.google.android.gms.internal.ads.rh0
import com.google.android.gms.internal.ads.xo_2
import flags.SecondaryFlags
import graphics.ImageAsset
import org.json.JSONObject

class SharedInstances : Lockable, rh0, qr_2, EventSource {
    /**
     * Both lock methods do nothing, so using these instances as locks gives no mutual exclusion.
     */
    override fun lock() { }
    override fun unlock() { }
    companion object {
        @JvmField
        var cachedImage: ImageAsset? = null
        @JvmField
        val instanceA = SharedInstances()
        @JvmField
        val instanceB = SharedInstances()
        @JvmField
        val instanceC = SharedInstances()
        @JvmField
        val instanceD = SharedInstances()
    }

    override fun zza_2(): Any? {
        val flags: List<*> = FlagRegistry.flags
        return SecondaryFlags.instance.zza().zzt()
    }

    /**
     * Throws ClassCastException unless the value is an xo_2.
     */
    override fun zza(value: Any) {
        (value as xo_2).zzc()
    }

    override fun b(json: JSONObject): Any {
        return ay_2(json)
    }

}
