/*
 * A no-argument callback that clears the text through onValueChange when it is non-empty, and
 * calls onDismiss when it is already empty.
 */
package com.velrobex.yunocalendar.revamp.ui.birthday

import kotlin.jvm.internal.Lambda

class BirthdayClearLambda(
    private val text: String,
    private val onValueChange: (String) -> Unit,
    private val onDismiss: () -> Unit
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        if (text.isNotEmpty()) onValueChange("")
        else onDismiss()
    }
}
