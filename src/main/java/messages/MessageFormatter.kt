package messages

import android.content.Context

/** Gives the text of a numbered message in a language ("en", "zh", "zhtw"). */
interface MessageFormatter {
    fun format(context: Context, id: Int, language: String?): String
}
