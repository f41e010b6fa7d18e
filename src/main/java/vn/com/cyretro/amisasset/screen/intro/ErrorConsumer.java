package vn.com.cyretro.amisasset.screen.intro;

import io.reactivex.functions.Consumer;

/**
 * One shared, stateless instance, passed as the timer's error handler in IntroActivity.
 */
public final class ErrorConsumer<T> implements Consumer {
   public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

   // Errors from the auto-scroll timer are ignored.
   @Override
   public void accept(Object throwable) {
   }
}
