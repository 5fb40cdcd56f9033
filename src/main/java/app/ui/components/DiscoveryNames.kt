package app.ui.components

import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverySimplified

/** The name a discovery card shows; the discoveries carry one title for every language. */
fun DiscoverySimplified.getLocalizedName(languageCode: String): String = title
