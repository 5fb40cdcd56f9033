/*
 * Pairs a display label string with an untyped, nullable value.
 */
package app.labels

interface Labeled {
    val label: String

    val value: Any?
}
