/*
 * Holds a SolnoLixYear, null when absent, paired with a language code string.
 */
package obrelin

import com.velrobex.calendardatamodel.model.solnolix.SolnoLixYear

data class SolnoLixScreenData(
    val solnoLixYear: SolnoLixYear?,
    val languageCode: String
)
