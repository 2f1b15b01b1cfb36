package app.taltano

/**
 * What the post-session screen hands back when it is left: the note written there (null when
 * none), which the session screen stores on the finished session.
 */
sealed class PostSessionInput {

    class WidgetRequest(val data: String?) : PostSessionInput()
}
