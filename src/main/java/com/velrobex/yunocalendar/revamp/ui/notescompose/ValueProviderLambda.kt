/*
 * Returns whatever provider.k() yields on each call, typed as Any?.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

class ValueProviderLambda(
    private final val provider: b0.r_2
) : Function0<Any?> {
    override fun invoke(): Any? {
        return provider.k()
    }

}
