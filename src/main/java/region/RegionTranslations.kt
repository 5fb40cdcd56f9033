package region

import com.velrobex.calendardatamodel.model.Region

/**
 * The names in [languageCode] of the regions this comma-separated key list ("ALM,GP") names,
 * joined by ", "; a key without a region, or a region without names, stays as the key.
 */
fun String.translateRegions(languageCode: String, regions: List<Region>): String =
    split(',').map { it.trim() }.filter { it.isNotEmpty() }.joinToString(", ") { key ->
        val names = regions.firstOrNull { it.id.equals(key, true) }?.regionNames.orEmpty()
        (names.firstOrNull { it.localeName.equals(languageCode, true) }
            ?: names.firstOrNull { it.localeName.substringBefore('_').equals(languageCode.substringBefore('_'), true) }
            ?: names.firstOrNull())?.title ?: key
    }
