package names

import android.content.Context
import messages.MessageFormatter

/**
 * Names and descriptions of one almanac table, by id, in a language: "en" English, "zh"
 * simplified Chinese, "zhtw" (or any other "zh..." code) traditional Chinese; anything else gets
 * English. Names are the string arrays almanac_[table]_en / _zh / _zhtw, descriptions
 * almanac_[table]_desc_<language>, falling back to English. An id outside a table gives "".
 */
open class AlmanacNameProvider(private val table: String) : MessageFormatter {

    private val cache = HashMap<String, Array<String>>()

    fun getName(context: Context, id: Int, language: String?): String =
        lookup(context, "almanac_${table}_", language, id)

    fun getDescription(context: Context, id: Int, language: String?): String =
        lookup(context, "almanac_${table}_desc_", language, id)

    /**
     * The names of [ids] in order, separated by a space, or by ", " when a name holds a space
     * itself (English phrases).
     */
    fun getNames(context: Context, ids: List<Int>, language: String?): String {
        val names = ids.map { getName(context, it, language) }
        return names.joinToString(if (names.any { it.contains(' ') }) ", " else " ")
    }

    override fun format(context: Context, id: Int, language: String?): String = getName(context, id, language)

    private fun lookup(context: Context, prefix: String, language: String?, id: Int): String {
        val values = array(context, prefix + suffix(language)) ?: array(context, prefix + "en") ?: return ""
        return values.getOrElse(id) { "" }
    }

    @Synchronized
    private fun array(context: Context, name: String): Array<String>? {
        cache[name]?.let { return it }
        val resId = context.resources.getIdentifier(name, "array", context.packageName)
        if (resId == 0) return null
        val values = context.resources.getStringArray(resId)
        cache[name] = values
        return values
    }

    private fun suffix(language: String?): String {
        val code = language?.lowercase() ?: return "en"
        return when {
            code == "zh" || code == "zh_cn" || code == "zh-cn" || code == "zh-hans" -> "zh"
            code.startsWith("zh") -> "zhtw"
            else -> "en"
        }
    }
}
