package com.velrobex.yunocalendar.revamp.data.model

/** The more-info links as loaded; a null list means nothing could be loaded. */
data class MoreInfoResult(
    val moreInfoArrayList: ArrayList<MoreInfo>?
)
