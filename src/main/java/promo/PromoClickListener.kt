package promo

import android.app.Activity
import android.content.Intent
import android.view.View
import com.velrobex.promoapp.PromoAppActivity

/**
 * The promo card's click (kind 2: target the date calculator's result screen): opens the list of
 * promoted apps.
 */
class PromoClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = target as Activity
        activity.startActivity(Intent(activity, PromoAppActivity::class.java))
    }
}
