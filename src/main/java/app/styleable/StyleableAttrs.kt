package app.styleable

import com.velrobex.francecalendar.R

/** Attribute sets read with obtainStyledAttributes; a value's index is its position here. */
object StyleableAttrs {
    /** ReadMoreLinkClickTextView: 0 the suffix colour, 1 the collapsed max lines, 2 the suffix text. */
    @JvmField
    val readMoreLinkClickTextView = intArrayOf(R.attr.readMoreColor, R.attr.readMoreMaxLine, R.attr.readMoreText)
}
