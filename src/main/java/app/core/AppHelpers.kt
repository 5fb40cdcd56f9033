/*
 * Combines fixed lookup tables, stateless conversions and an email launcher with two DataSet
 * values parsed lazily into public mutable fields. Each getter fills its field on the first call
 * from AdConfig data and returns the cached value afterward, so writing a field directly changes
 * or resets what later calls return.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import config.AdConfig
import dataset.DataSet
import dataset.DataSets

/**
 * Global helper object for common app operations.
 */
object AppHelpers {

    // 12 Tamil Month Names
    @JvmField
    var tamilMonthNames = arrayOf(
        "Cittirai", "Vaikasi", "Ani", "Adi", "Avadi", "Purattasi",
        "Aippasi", "Karthikai", "Markazhi", "Tai", "Masi", "Paikuni"
    )

    @JvmField
    var samvatsaraNames = arrayOf(
        "Prabhāva", "Vibhāva", "Śuklā", "Pramadutā", "Prachopati", "Āṅgirasa",
        "Śrīmukha", "Bhava", "Yuva", "Dhātu", "Īśvara", "Vehudānya",
        "Pramāti", "Vikrama", "Viṣu", "Citrabhānu", "Subhānu", "Dhārana",
        "Partibhā", "Viya", "Sarvajit", "Sarvadhārī", "Virodhī", "Vikṛti",
        "Kara", "Nandhana", "Vijaya", "Jaya", "Manmatha", "Dhuṇmūkī",
        "Hēvilaṃbi", "Vilaṃbi", "Vikāri", "Śarvarī", "Plava", "Śubhakṛt",
        "Śobhakṛt", "Krodhī", "Viśvāvasuva", "Parapāva", "Plavaṅga", "Kīlaka",
        "Saumya", "Sādhāraṇa", "Virodhikṛti", "Paritapi", "Pramādīca",
        "Ānanda", "Rākṣasaḥ", "Nala", "Piṅgāla", "Kālayukti", "Siddhidātrī",
        "Rautrī", "Dhūnmatī", "Dundubhi", "Rudhirōtgāri", "Rākṣasī",
        "Krodhanā", "Akṣayā"
    )

    /**
     * Opens a chooser for a mailto: SENDTO intent with a fixed recipient, the given subject and an
     * empty body.
     */
    fun sendSupportEmail(context: Context, subject: String) {
        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", null)).apply {
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, "")
            putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
        }
        context.startActivity(Intent.createChooser(emailIntent, "Email:"))
    }

    /**
     * Converts density-independent pixels (dp) to pixels (px).
     */
    fun dpToPx(dp: Float): Float {
        // Uses the system density rather than the app's resources; at density 2.0, 8dp becomes
        // 16px.
        return dp * Resources.getSystem().displayMetrics.density
    }

    fun requireBundleKey(bundle: Bundle, key: String) {
        // Only presence is checked, so a key mapped to null passes; a missing key throws
        // IllegalArgumentException naming the key.
        require(bundle.containsKey(key)) { "Bundle must contain $key" }
    }

    /**
     * Cache for getJxDataId; null means not yet loaded, so assigning null forces the next call to
     * reload.
     */
    @JvmField
    var jxDataId: DataSet? = null

    @JvmField
    var yjDataId: DataSet? = null

    @JvmField
    var dataId: DataSet? = null

    @JvmStatic
    fun getJxDataId(context: Context): DataSet? {
        // A null parse result leaves the field null, so the next call reads and parses again.
        if (jxDataId == null) {
            jxDataId = DataSets.parse(AdConfig.readData(context, "jxdata_id.txt", "jxdata_id"))
        }
        return jxDataId
    }

    @JvmStatic
    fun getYjDataId(context: Context): DataSet? {
        if (yjDataId == null) {
            yjDataId = DataSets.parse(AdConfig.readData(context, "yjdata_id.txt", "yjdata_id"))
        }
        return yjDataId
    }



    /**
     * For example, 90.0 gives about 1.5708.
     */
    fun degreesToRadians(value: Double) = value * 0.017453292519943334
    /**
     * Divides by the same factor, undoing degreesToRadians up to rounding.
     */
    fun radiansToDegrees(value: Double) = value / 0.017453292519943334
}
