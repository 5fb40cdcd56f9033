/*
 * Holds a user profile record in which only id and name are required and the other fields are
 * nullable or zero by default. The secondary constructors fill in those defaults, and one also
 * stamps the login time as epoch milliseconds plus two English-locale strings: a twelve-digit form
 * from year to minute and a readable form. Each value calls Date() separately, so the three can
 * differ slightly.
 */
package com.velrobex.auth

import kotlinx.serialization.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * kotlinx.serialization builds the serializer from the primary constructor, so fields absent from
 * the input take these defaults.
 */
@Serializable
data class YunoUser (
    val id:String,
    val name:String,
    val pushNotificationDeviceId: String? = null,
    val email:String? = null,
    val profileImageUrl:String? = null,
    val birthday: String? = null,
    val gender: Int = 0,
    val description: String? = null,
    val currentLocation: String? = null,
    val language: String? = null,
    val ageRange: String? = null,
    val lastLogin: Long = 0L,
    val lastLoginString: String? = null,
    val lastLoginStringFull: String? = null,
    val idToken: String? = null
){

    /**
     * Passes eleven values by position, so lastLogin, both login strings and idToken keep their
     * defaults.
     */
    constructor(id: String, name: String) : this(id,name,null,null,null,null,0,null, null,null, null)

    // Stamps the current time as the last login
    constructor(
        id: String,
        name: String,
        pushNotificationDeviceId: String?,
        email:String?,
        profileImageUrl: String?,
        idToken: String?
    ) : this(
        id=id,
        name = name,
        pushNotificationDeviceId = pushNotificationDeviceId,
        email = email,
        profileImageUrl = profileImageUrl,
        birthday = null,
        gender = 0,
        description = null,
        currentLocation= null,
        language= null,
        ageRange = null,
        lastLogin = Date().time,
        lastLoginString = SimpleDateFormat("yyyyMMddHHmm", Locale.ENGLISH).format(
            Date()
        ),
        lastLoginStringFull = SimpleDateFormat("d MMM yyyy HH:mm:ss", Locale.ENGLISH).format(
            Date()
        ),
        idToken = idToken)


}
