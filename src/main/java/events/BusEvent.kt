package events

/**
 * An app-wide EventBus event that Compose and plain screens listen for.
 */
open class BusEvent
