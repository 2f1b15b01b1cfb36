/*
 * Produces coroutine exception handlers that pass uncaught coroutine failures to
 * AppUtils.logCoroutineException with a caller-given tag; create simply returns handler's result.
 */
package app.events;

import kotlinx.coroutines.CoroutineExceptionHandler;

public abstract class ExceptionHandlers {

    public static final CoroutineExceptionHandler handler(final String tag) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tag, "tag");

        CoroutineExceptionHandler.Key exceptionHandler = CoroutineExceptionHandler.Key;

        // Keyed on CoroutineExceptionHandler.Key, so adding it to a coroutine context replaces any
        // handler already there. It only logs and does not rethrow.
        final class LoggingExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
            public LoggingExceptionHandler(CoroutineExceptionHandler.Key key) {
                super(key);
            }

            @Override
            public void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
                AppUtils.Companion.logCoroutineException(exception, tag);
            }
        }

        return new LoggingExceptionHandler(exceptionHandler);
    }

    // session: MainActivityViewModel asks for the handler under this name.
    public static final CoroutineExceptionHandler create(final String tag) {
        return handler(tag);
    }
}
