package animation

/** Whether a view's fade is running; shared between a fade and its listener. */
class AnimationState {
    var isRunning: Boolean = false
}
