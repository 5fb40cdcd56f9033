package notificationbuilder

/** Expanded-view text of a [NotificationBuilder] notification. */
class BigTextStyle {
    var bigText: CharSequence? = null
}
