package app.http.body

import app.http.ContentDisposition
import app.http.ContentType
import app.http.Headers
import app.io.BodyProvider
import com.google.android.gms.internal.ads.ji0

/**
 * Represents a value (text or a provider returning a [BodyProvider]) paired
 * with a [disposer] that must be called once the value is no longer needed.
 *
 * The value also carries an associated [Headers] scope, exposing the
 * associated `Content-Disposition` and `Content-Type` headers when they are
 * present.
 */
sealed class DisposableValue(val disposer: () -> Unit, val scope: Headers) {

    /**
     * Represents an empty value (no content).
     */
    class EmptyValue(
        disposer: () -> Unit,
        scope: Headers
    ) : DisposableValue(disposer, scope)

    /**
     * A plain text value.
     */
    class StringValue(
        val text: String,
        disposer: () -> Unit,
        scope: Headers
    ) : DisposableValue(disposer, scope)

    /**
     * A value backed by a provider returning a [BodyProvider].
     */
    class ProviderValue(
        val provider: () -> BodyProvider,
        disposer: () -> Unit,
        scope: Headers
    ) : DisposableValue(disposer, scope)

    /**
     * Content-Disposition header (parsed from [scope]), if present.
     */
    val disposition: ContentDisposition? by lazy(LazyThreadSafetyMode.NONE) {
        /**
         * Parsed on first read and then cached; LazyThreadSafetyMode.NONE adds no locking, so
         * first reads must not race across threads.
         */
        val disposition = scope["Content-Disposition"]
        disposition?.let {
            // Only the first parsed value is kept; any further values are ignored.
            val firstValue = ji0.c(it).first()
            ContentDisposition(firstValue.value, firstValue.parameters)
        }
    }

    /**
     * Content-Type header (parsed from [scope]), if present.
     */
    val headersContentType: ContentType? by lazy(LazyThreadSafetyMode.NONE) {
        // A missing header yields null without calling ContentType.parse.
        scope["Content-Type"]?.let { ContentType.parse(it) }
    }
}
