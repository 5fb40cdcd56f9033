/*
 * Models a remote contact; under kotlinx.serialization only phoneNo is required, since email and
 * address have defaults.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model

import com.google.gson.annotations.Expose
import kotlinx.serialization.Serializable

@Serializable
data class Contact(
    @Expose
    val phoneNo: String,
    @Expose
    val email: String = "",
    @Expose
    val address: String = ""
)
