package vn.com.cyretro.amisasset.screen.intro;

import w0.a.o.c;

/**
 * One shared, stateless instance, passed as the timer's error handler in IntroActivity.
 */
public final class ErrorConsumer<T> implements c {
   public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

   // Errors from the auto-scroll timer are ignored.
   @Override
   public void a(Object throwable) {
   }
}
