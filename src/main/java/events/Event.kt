package events

/**
 * An app-wide EventBus event that data-bound screens listen for.
 */
open class Event
