package event;

/**
 * Posted when the app's language changed, so screens rebuild their texts.
 */
public class EventUpdateLocale {
}
