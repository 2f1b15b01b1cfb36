package app.events;

import yh.j0_2;

public abstract class ExceptionHandlers {

    public static final j0_2 handler(final String tag) {
        ph.p_2.f(tag, "tag");

        j0_2.a_2 exceptionHandler = j0_2.u;

        // The local class captures tag, so every exception it receives is logged under the tag
        // given to handler.
        final class LoggingExceptionHandler extends gh.a_2 implements j0_2 {
            public LoggingExceptionHandler(j0_2.a_2 key) {
                super(key);
            }

            @Override
            public void f0(gh.g_2 context, Throwable exception) {
                AppUtils.Companion.logCoroutineException(exception, tag);
            }
        }

        return new LoggingExceptionHandler(exceptionHandler);
    }
}
