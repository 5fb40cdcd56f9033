package scaling

/** The scale a zoomed view is drawn at (1f = unzoomed). */
@JvmInline
value class ZoomScale(val value: Float)
