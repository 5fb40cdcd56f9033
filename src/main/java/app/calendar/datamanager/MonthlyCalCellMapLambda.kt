/*
 * Packs a map and an optional month into a four-part tuple with the captured account settings and
 * string list, giving exactly the shape MonthlyCalCellArrangeLambda takes as its first argument.
 */
package app.calendar.datamanager

import com.velrobex.calendardatamodel.model.CalMonth
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import account.NTuple4

internal class MonthlyCalCellMapLambda(
    private val settings: AccountSettings,
    private val list: ArrayList<String>,
) : suspend (Map<*, *>, CalMonth?) -> NTuple4<Map<*, *>, CalMonth?, AccountSettings, ArrayList<String>> {

    override suspend fun invoke(
        p1: Map<*, *>, p2: CalMonth?
    ): NTuple4<Map<*, *>, CalMonth?, AccountSettings, ArrayList<String>> {
        return NTuple4(p1, p2, settings, list)
    }
}
