/*
 * Runnable that makes the holder's banner view invisible when run.
 */
package mediation.huawei

import android.view.View

class BannerHider(private val holder: HuaweiBannerAd) : Runnable {

    override fun run() {
        holder.huaweiBannerView.visibility = View.INVISIBLE
    }
}
