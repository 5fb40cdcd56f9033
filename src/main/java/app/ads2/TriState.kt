/*
 * Three-valued enum with YES and NO plus a third value, DUNNO.
 */
package app.ads2

enum class TriState {
  YES,
  NO,
  DUNNO,
}
