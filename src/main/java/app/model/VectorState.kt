/*
 * A mutable time-stamped state with three-component position, velocity and acceleration, plus the
 * previous position and velocity.
 */
package app.model

class VectorState {
    var time: Double = 0.0
    var position: DoubleArray = DoubleArray(3)
    var velocity: DoubleArray = DoubleArray(3)
    var acceleration: DoubleArray = DoubleArray(3)
    var previousPosition: DoubleArray = DoubleArray(3)
    var previousVelocity: DoubleArray = DoubleArray(3)
}
