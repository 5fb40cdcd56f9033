/*
 * Gives a named interface to a one-parameter function type, so implementations are usable as plain
 * (P) -> R lambdas.
 */
package app.sync

interface ResultFunction<P, R> : (P) -> R
