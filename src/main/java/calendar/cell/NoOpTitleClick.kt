/*
 * Empty click handler given to the title card when no month exists.
 */
package calendar.cell

val NoOpTitleClick: () -> Unit = {}
