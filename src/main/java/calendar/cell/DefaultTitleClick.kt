/*
 * Click handler used by default for the month title; it does nothing.
 */
package calendar.cell

val DefaultTitleClick: () -> Unit = {}
