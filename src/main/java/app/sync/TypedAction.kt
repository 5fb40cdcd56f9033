/*
 * Gives a named interface to a no-argument function returning T, so implementations can be used as
 * () -> T.
 */
package app.sync

interface TypedAction<T> : () -> T
