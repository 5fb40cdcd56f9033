/*
 * Builds a per-language FAQ address from the current user id and asks the view to open it; a null
 * view makes this a no-op.
 */
package com.velrobex.yunocalendar.revamp.ui.settings

import com.velrobex.yunocalendar.revamp.ui.main.Main2View

class FaqClickCoroutine(private val model: SettingsComposeViewModel) {
    suspend operator fun invoke() {
        // The id is used directly as a path segment. For example, "fr" passes through unchanged
        // and gives "fr/faq", while "zh_tw" gives "zh-tw/faq".
        val currentUserId = model.dataManager.getCurrentUserId()
        // Chinese variants use the site's own path segments.
        val language = when (currentUserId) {
            "zh_cn" -> "zh"
            "zh_tw" -> "zh-tw"
            "zh_hk" -> "zh-hk"
            else -> currentUserId
        }
        val urlString = StringBuilder()
            .append("https://app-site.example/")
            .append(language)
            .append("/faq")
            .toString()
        (model.view as Main2View?)?.openUrl(urlString)
    }
}
