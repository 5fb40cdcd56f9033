package com.velrobex.yunocalendar.widget

import android.content.Context
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.appcompat.widget.AppCompatTextView
import com.velrobex.francecalendar.R
import androidx.core.content.ContextCompat as ResourceColorResolver
import app.styleable.StyleableAttrs
import java.util.regex.Pattern

/**
 * Text view that makes URLs clickable and truncates long text with a "read more" suffix,
 * toggling between the truncated and the full text when clicked.
 */
class ReadMoreLinkClickTextView : AppCompatTextView {
    /**
     * Compiled once per view instance in the constructor.
     */
    val URL_PATTERN: Pattern
    private var maxLines: Int = 4
    var readMoreText: String? = null
    var readMoreColor: Int
    private var linkClickListener: OnLinkClickListener? = null
    var state: ExpandState? = null
        private set
    private var collapsedText: CharSequence? = null
    private var expandedText: CharSequence? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        URL_PATTERN = Pattern.compile("(https?:\\/\\/(?:www\\.|(?!www))[a-zA-Z0-9][a-zA-Z0-9-]+[a-zA-Z0-9]\\.[^\\s]{2,}|www\\.[a-zA-Z0-9][a-zA-Z0-9-]+[a-zA-Z0-9]\\.[^\\s]{2,}|https?:\\/\\/(?:www\\.|(?!www))[a-zA-Z0-9]+\\.[^\\s]{2,}|www\\.[a-zA-Z0-9]+\\.[^\\s]{2,})")
        readMoreText = context.getString(R.string.read_more)
        readMoreColor = ResourceColorResolver.getColor(context, R.color.read_more)
        state = ExpandState.COLLAPSED
        collapsedText = ""
        expandedText = ""

        // Attribute indices follow StyleableAttrs.readMoreLinkClickTextView: 0 is the colour, 1
        // the max lines, 2 the suffix text. Each one falls back to the value set just above.
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.readMoreLinkClickTextView, 0, 0)
        maxLines = typedArray.getInt(1, maxLines)
        // The leading space separates the suffix from the truncated text. It is added to the
        // default string as well.
        readMoreText = " " + (typedArray.getString(2) ?: readMoreText)
        readMoreColor = typedArray.getColor(0, readMoreColor)
        typedArray.recycle()
        setText(text)
    }

    /**
     * Clicks are handled internally to expand and collapse the text, so outside click listeners
     * are not supported.
     *
     * @param listener should not be set by the client
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        // Internal wiring calls super.setOnClickListener directly; only outside callers hit this
        // throw.
        throw UnsupportedOperationException("You can not use OnClickListener in ReadMoreLinkClickTextView")
    }

    fun setOnLinkClickListener(listener: OnLinkClickListener) {
        this.linkClickListener = listener
    }

    fun getChangeListener(): ChangeListener? {
        return null
    }

    fun setChangeListener(listener: ChangeListener?) {}

    /**
     * Process links in text
     */
    public override fun setText(text: CharSequence?, type: BufferType?) {
        // Null or empty text is ignored, so the previous text stays on screen.
        if (TextUtils.isEmpty(text)) {
            return
        }

        // The parent constructor can call this before URL_PATTERN is assigned; the text is
        // processed again at the end of the constructor.
        val pattern: Pattern? = URL_PATTERN
        if (pattern == null) {
            super.setText(text, type)
            return
        }
        val spannableString = SpannableString(text)
        val m = pattern.matcher(text)

        while (m.find()) {
            // Each match becomes its own span over group 1, which covers the whole alternation.
            val sensibleUrlSpan = SensibleUrlSpan(m.group(1), pattern)
            val start = m.start(1)
            val end = m.end(1)
            spannableString.setSpan(
                    sensibleUrlSpan,  //span to add
                    start,  //start of the span (inclusive)
                    end,  //end of the span (exclusive)
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            ) //behavior when text is later inserted into the Spannable
        }

        super.setText(spannableString, BufferType.SPANNABLE)

        // setMovementMethod is what allows link clicking, but causes the text view to be clicked
        // as an overall view and not as individual words when clicking outside of a link. This is an
        // issue with expand clicking.
        val touchDelegate = SensibleLinkMovementMethod()
        movementMethod = touchDelegate
        super.setOnClickListener(LinkClickDispatcher(touchDelegate, this))

        // Truncation needs line counts from a finished layout. Otherwise it waits for the next
        // layout change, then posts.
        if (ViewCompat.isLaidOut(this) && !this.isLayoutRequested) {
            post(TruncateTextRunnable(this))
        } else {
            this.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removed first, so the listener fires only once per setText.
                    v.removeOnLayoutChangeListener(this)
                    post(TruncateTextRunnable(this@ReadMoreLinkClickTextView))
                }
            })
        }
    }

    private fun updateState(state: ExpandState?) {
        this.state = state
        // setText re-applies the link spans and schedules another truncation pass.
        // TruncateTextRunnable returns early for the EXPANDED state.
        setText(if (state == ExpandState.EXPANDED) collapsedText!! else expandedText!!)
    }

    /**
     * URL span that keeps the pattern used to check its URL before opening it.
     */
    class SensibleUrlSpan(url: String?, val pattern: Pattern) : URLSpan(url)

    /**
     * Remembers whether the last tap hit a valid link, so the click listener can tell link taps
     * from expand/collapse taps.
     */
    class SensibleLinkMovementMethod : LinkMovementMethod() {
        var linkMatched: Boolean = false
        var lastUrl: String? = null
        /**
         * Only ACTION_UP is inspected. Other events go to LinkMovementMethod and return false, so
         * the view's own click still sees the tap.
         */
        override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                linkMatched = false
                lastUrl = null
                var x = event.x.toInt()
                var y = event.y.toInt()

                // Maps the touch point into layout coordinates: padding is removed and scroll is
                // added.
                x -= widget.totalPaddingLeft
                y -= widget.totalPaddingTop

                x += widget.scrollX
                y += widget.scrollY

                val layout = widget.layout
                val line = layout.getLineForVertical(y)
                val off = layout.getOffsetForHorizontal(line, x.toFloat())
                val link = buffer.getSpans(off, off, ClickableSpan::class.java)

                // Every ClickableSpan in the text must be a SensibleUrlSpan, or this cast throws.
                // The method returns true only when the span's URL matches the pattern.
                if (link.isNotEmpty()) {
                    val url = link[0] as SensibleUrlSpan
                    val matches = url.pattern.matcher(url.url).matches()
                    if (matches) {
                        url.onClick(widget)
                    }
                    linkMatched = matches
                    lastUrl = url.url
                    return linkMatched
                }
            }
            super.onTouchEvent(widget, buffer, event)
            return false
        }
    }

    enum class ExpandState {
        EXPANDED, COLLAPSED
    }

    internal class LinkClickDispatcher(private val touchDelegate: SensibleLinkMovementMethod, private val view: ReadMoreLinkClickTextView) : View.OnClickListener {

        override fun onClick(v: View) {
            ReadMoreLinkClickTextView.dispatchLinkClick(touchDelegate, view)
        }
    }

    internal class TruncateTextRunnable(private val view: ReadMoreLinkClickTextView) : Runnable {
        override fun run() {
            // No work is done while invisible, when the text already fits, while expanded, or when
            // the truncated text is already shown.
            if (view.visibility == View.INVISIBLE) {
                return
            } else if (view.lineCount <= view.maxLines) {
                return
            } else if (view.state == ExpandState.EXPANDED) {
                return
            } else if (view.text == null) {
                return
            } else if (view.text == view.expandedText) {
                return
            }

            this.view.collapsedText = view.text
            val n = view.maxLines
            val read = view.readMoreText
            // With maxLines 4, phet1 is one past the visible end of line index 2, and phet2 is the
            // visible end of line index 3. Together they slice out the last line kept.
            val phet1 = this.view.layout.getLineVisibleEnd(n - 2) + 1
            val phet2 = this.view.layout.getLineVisibleEnd(n - 1)
            val str = this.view.text.subSequence(phet1, phet2)
            val unwanted = str.toString()
            val reference = Rect()
            this.view.paint.getTextBounds(unwanted, 0, unwanted.length, reference)
            var letters: Int = -1
            // Drops one character at a time from that line until the line plus the suffix fits the
            // view width. letters ends as the number removed, starting at 0.
            do {
                val substring = unwanted.substring(0, unwanted.length - ++letters)
                val text = substring + read!!
                this.view.paint.getTextBounds(text, 0, text.length, reference)
            } while (reference.width() > this.view.width)

            val line0End = view.layout.getLineVisibleEnd(n - 1)
            // Example: a line end of 120 with 5 letters removed keeps the first 114 characters.
            val line0 = this.view.collapsedText!!.subSequence(0, line0End - 1 - letters).toString()

            val segmentBuilder = SpannableStringBuilder()
            segmentBuilder.append(line0)
            val span = ForegroundColorSpan(this.view.readMoreColor)
            val start = segmentBuilder.length
            segmentBuilder.append(this.view.readMoreText)
            // Only the appended suffix is coloured.
            segmentBuilder.setSpan(span, start, segmentBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            this.view.expandedText = SpannedString(segmentBuilder)

            // This assignment passes through setText again, which re-runs link detection and posts
            // another truncation check.
            this.view.text = this.view.expandedText
        }
    }

    interface ChangeListener {
        fun onChanged()
    }

    interface OnLinkClickListener {
        fun onLinkClicked(url: String?)
    }

    companion object {
        /**
         * Reports a tapped link to the listener, otherwise toggles between the truncated and the full text.
         */
        fun dispatchLinkClick(touchDelegate: SensibleLinkMovementMethod, view: ReadMoreLinkClickTextView) {

            // linkMatched comes from the ACTION_UP that precedes this click. The listener may be
            // unset, in which case the link tap is not reported.
            if (touchDelegate.linkMatched) {
                view.linkClickListener?.onLinkClicked(touchDelegate.lastUrl)
            } else {
                if (view.state == ExpandState.EXPANDED) {
                    // The toggle happens only after truncation has stored the text to switch to.
                    if (view.state != ReadMoreLinkClickTextView.ExpandState.COLLAPSED && view.expandedText!!.isNotEmpty()) {
                        view.updateState(ExpandState.COLLAPSED)
                    }
                } else {
                    if (view.state != ReadMoreLinkClickTextView.ExpandState.EXPANDED && view.collapsedText!!.isNotEmpty()) {
                        view.updateState(ExpandState.EXPANDED)
                    }
                }
            }
        }
    }
}
