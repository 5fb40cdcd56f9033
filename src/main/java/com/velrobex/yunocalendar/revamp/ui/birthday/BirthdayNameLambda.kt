/*
 * A one-argument callback object that passes each name it receives unchanged to the wrapped
 * callback.
 */
package com.velrobex.yunocalendar.revamp.ui.birthday

import kotlin.jvm.internal.Lambda

class BirthdayNameLambda(
    private val callback: (String) -> Unit
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(name: String) = callback(name)
}
