/*
 * Declares a contract that adds no members beyond ContextGetter.
 */
package app.host

import android.content.Context

interface ContextProvider : ContextGetter
