/*
 * Gives a named interface to a one-parameter function, so implementations can be passed wherever
 * (P) -> R is expected.
 */
package app.sync

interface ParamFunction<P, R> : (P) -> R
