package notification.dialog

/**
 * What the notification dialog's buttons do: close it, open its image full screen, open its
 * website. The dialog fragment implements it and attaches itself to the view model.
 */
interface NotificationActions {
    fun dismiss()
    fun dismissDialog()
    fun showFullScreenImage(imageUrl: String)
    fun openWebsite(webUrl: String)

    /** The image button: shows [imageUrl] full screen. */
    fun openImage(imageUrl: String?) = showFullScreenImage(imageUrl.orEmpty())
}
