package com.velrobex.yunocalendar.model

import android.content.Context
import com.google.gson.annotations.Expose
import com.velrobex.yunocalendar.revamp.data.remote.model.LocalizedLabel
import kotlinx.serialization.Serializable

/**
 * No defaults: kotlinx.serialization rejects JSON missing id, regionKey or labels.
 */
@Serializable
data class Region(
  @Expose
  val id: Int,
  @Expose
  val regionKey: String,
  @Expose
  val labels: List<LocalizedLabel>
) {
  /**
   * The label for [language] (a locale name such as "fr" or "zh_cn"; a bare language matches its
   * regional forms), else the English one, else the first, else the key.
   */
  fun getName(language: String): String {
    val lang = language.lowercase().replace('-', '_')
    val label = labels.firstOrNull { it.localeName.lowercase() == lang }
      ?: labels.firstOrNull { it.localeName.lowercase().substringBefore('_') == lang.substringBefore('_') }
      ?: labels.firstOrNull { it.localeName.lowercase() == "en" }
      ?: labels.firstOrNull()
    return label?.title ?: regionKey
  }

  /** The label in the language of the context's current locale. */
  fun getName(context: Context): String {
    val locales = context.resources.configuration.locales
    val language = if (locales.isEmpty) "en" else locales[0].language
    return getName(language)
  }

  companion object {
    /** The whole country; holidays without region keys apply here. */
    @JvmField
    val NATIONAL = Region(1, "FR", listOf(LocalizedLabel("en", "France"), LocalizedLabel("fr", "France")))

    /**
     * The regions the app knows: the whole country and the parts of France that keep extra
     * public holidays (local law in Alsace-Moselle, abolition of slavery in the overseas regions).
     * Ids start at 1; 0 means "no region chosen" to the callers.
     */
    @JvmField
    val ALL: List<Region> = listOf(
      NATIONAL,
      Region(2, "ALM", listOf(LocalizedLabel("en", "Alsace-Moselle"), LocalizedLabel("fr", "Alsace-Moselle"))),
      Region(3, "GP", listOf(LocalizedLabel("en", "Guadeloupe"), LocalizedLabel("fr", "Guadeloupe"))),
      Region(4, "MQ", listOf(LocalizedLabel("en", "Martinique"), LocalizedLabel("fr", "Martinique"))),
      Region(5, "GF", listOf(LocalizedLabel("en", "French Guiana"), LocalizedLabel("fr", "Guyane"))),
      Region(6, "RE", listOf(LocalizedLabel("en", "Réunion"), LocalizedLabel("fr", "La Réunion"))),
      Region(7, "YT", listOf(LocalizedLabel("en", "Mayotte"), LocalizedLabel("fr", "Mayotte")))
    )

    /** The known region with this id; an unknown id gives the whole country. */
    @JvmStatic
    fun regionIdToRegion(id: Int): Region = ALL.firstOrNull { it.id == id } ?: NATIONAL

    /** The known region with this key (case ignored); an unknown key gives the whole country. */
    @JvmStatic
    fun regionStringKeyToRegion(key: String): Region =
      ALL.firstOrNull { it.regionKey.equals(key, ignoreCase = true) } ?: NATIONAL
  }
}
