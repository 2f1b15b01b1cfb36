@file:JvmName("NotificationDataDefaults")

package app.media

/**
 * The Kotlin form of NotificationData's constructor with its default arguments (the defaultsMask
 * constructor's nulls, required fields first), so that Kotlin callers can name the fields they set.
 */
fun NotificationData(
    notificationId: Int,
    channelId: String,
    title: String,
    from: String,
    tag: String? = null,
    description: String? = null,
    closeNotificationDelay: Long? = null,
    onClickDestination: String? = null,
    deletePendingIntent: String? = null,
    showWhen: Long? = null,
    colorResId: Int? = null,
    flags: Int? = null,
    postClick: Int? = null,
    exerciseToOpen: String? = null,
): NotificationData = NotificationData(
    tag, notificationId, channelId, title, description, closeNotificationDelay, onClickDestination,
    deletePendingIntent, showWhen, colorResId, flags, from, postClick, exerciseToOpen,
)
