/*
 * Converts between BirthdayCache and Birthday by copying both fields unchanged.
 */
package com.velrobex.calendardatamodel.model.birthday

fun BirthdayCache.toBirthday(): Birthday {
    return Birthday(this.dateKey, this.content)
}

fun Birthday.toBirthdayCache(): BirthdayCache {
    return BirthdayCache(this.dateKey, this.content)
}
