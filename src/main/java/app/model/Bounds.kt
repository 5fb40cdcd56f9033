/*
 * A mutable rectangle with double edges plus an angle, all starting at zero.
 */
package app.model

class Bounds {
    var left: Double = 0.0
    var top: Double = 0.0
    var right: Double = 0.0
    var bottom: Double = 0.0
    var angle: Double = 0.0
}
