/*
 * Gathers stateless static helpers: frame-metrics listener registration on a Window that skips a
 * null listener, LocaleList and LocaleSpan construction, and shutdown-and-wait routines for
 * several executor types. Each shutdown routine leaves the common ForkJoinPool alone above SDK 23.
 * It then shuts the executor down and loops on awaitTermination until that returns true,
 * escalating to shutdownNow at most once.
 */
package app.compose.lambdas;

import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;
import android.text.style.LocaleSpan;
import android.view.Window;

import com.google.common.util.concurrent.AbstractListeningExecutorService;
import com.google.common.util.concurrent.ForwardingExecutorService;
import com.google.common.util.concurrent.ForwardingListeningExecutorService;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class AndroidCompat {
   /**
    * Registers only a non-null listener; the handler passed along decides which thread receives
    * the callbacks.
    */
   public static void addFrameMetricsListener(Window window, io.sentry.android.core.internal.util.m listener, Handler handler) {
      if (listener != null) {
         window.addOnFrameMetricsAvailableListener(listener, handler);
      }

   }

   /**
    * Wraps the array in a LocaleList; createLocaleSpan then turns such a list into a span.
    */
   public static LocaleList createLocaleList(Locale[] locales) {
      return new LocaleList(locales);
   }

   public static LocaleSpan createLocaleSpan(LocaleList list) {
      return new LocaleSpan(list);
   }

   public static void noop() {
   }

   /**
    * Mirrors addFrameMetricsListener: a null listener means nothing was registered, so nothing is
    * removed.
    */
   public static void removeFrameMetricsListener(Window window, io.sentry.android.core.internal.util.m listener) {
      if (listener != null) {
         window.removeOnFrameMetricsAvailableListener(listener);
      }

   }

   // The shutdown helpers below shut the executor down, wait until it has terminated
   // and restore the interrupt status if the wait was interrupted.
   public static void shutdownCustomExecutor(ka.f_2 executor) {
      // Above SDK 23 the common ForkJoinPool is left running; at 23 or below every executor,
      // including the common pool, goes through shutdown.
      if (Build.VERSION.SDK_INT <= 23 || (Object)executor != ForkJoinPool.commonPool()) {
         // An executor that has already terminated returns at once, with no shutdown call.
         boolean terminated = executor.isTerminated();
         if (!terminated) {
            executor.shutdown();
            boolean interrupted = false;
            while (!terminated) {
               try {
                  // Waits in one-day slices, and the loop repeats until awaitTermination returns
                  // true, so the call blocks for as long as tasks keep running.
                  terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
               } catch (InterruptedException e) {
                  // Only the first interrupt triggers shutdownNow; later interrupts during the
                  // wait are swallowed and the loop keeps waiting.
                  if (!interrupted) {
                     executor.shutdownNow();
                     interrupted = true;
                  }
               }
            }

            // Restores the interrupt flag once termination is reached, so callers higher up still
            // see that the thread was interrupted.
            if (interrupted) {
               Thread.currentThread().interrupt();
            }
         }

      }
   }

   /**
    * Same sequence for a plain ExecutorService; here the comparison with the common pool needs no
    * cast.
    */
   public static void shutdownExecutor(ExecutorService executor) {
      if (Build.VERSION.SDK_INT <= 23 || executor != ForkJoinPool.commonPool()) {
         boolean terminated = executor.isTerminated();
         if (!terminated) {
            executor.shutdown();
            boolean interrupted = false;
            while (!terminated) {
               try {
                  terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
               } catch (InterruptedException e) {
                  // Worked case: if awaitTermination is interrupted twice and then returns true,
                  // shutdownNow runs once, the loop ends and the thread is re-interrupted.
                  if (!interrupted) {
                     executor.shutdownNow();
                     interrupted = true;
                  }
               }
            }

            if (interrupted) {
               Thread.currentThread().interrupt();
            }
         }

      }
   }

   /**
    * ForwardingExecutorService variant; shutdown, awaitTermination and shutdownNow go to the
    * forwarding wrapper, which passes them on to its delegate.
    */
   public static void shutdownForwardingExecutor(ForwardingExecutorService executor) {
      if (Build.VERSION.SDK_INT <= 23 || (Object)executor != ForkJoinPool.commonPool()) {
         boolean terminated = executor.isTerminated();
         if (!terminated) {
            executor.shutdown();
            boolean interrupted = false;
            while (!terminated) {
               try {
                  terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
               } catch (InterruptedException e) {
                  if (!interrupted) {
                     executor.shutdownNow();
                     interrupted = true;
                  }
               }
            }

            if (interrupted) {
               Thread.currentThread().interrupt();
            }
         }

      }
   }

   /**
    * Same routine for ForwardingListeningExecutorService, whose calls likewise reach its delegate.
    */
   public static void shutdownForwardingListeningExecutor(ForwardingListeningExecutorService executor) {
      if (Build.VERSION.SDK_INT <= 23 || (Object)executor != ForkJoinPool.commonPool()) {
         boolean terminated = executor.isTerminated();
         if (!terminated) {
            executor.shutdown();
            boolean interrupted = false;
            while (!terminated) {
               try {
                  terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
               } catch (InterruptedException e) {
                  if (!interrupted) {
                     executor.shutdownNow();
                     interrupted = true;
                  }
               }
            }

            if (interrupted) {
               Thread.currentThread().interrupt();
            }
         }

      }
   }

   /**
    * Same routine, typed for AbstractListeningExecutorService.
    */
   public static void shutdownListeningExecutor(AbstractListeningExecutorService executor) {
      if (Build.VERSION.SDK_INT <= 23 || (Object)executor != ForkJoinPool.commonPool()) {
         boolean terminated = executor.isTerminated();
         if (!terminated) {
            executor.shutdown();
            boolean interrupted = false;
            while (!terminated) {
               try {
                  terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
               } catch (InterruptedException e) {
                  if (!interrupted) {
                     executor.shutdownNow();
                     interrupted = true;
                  }
               }
            }

            if (interrupted) {
               Thread.currentThread().interrupt();
            }
         }

      }
   }

   public static void shutdownReplayExecutor(io.sentry.android.replay.util.d_2 executor) {
      // Unlike the other routines, termination is checked and awaited on the inner executor in
      // field c, while shutdown and shutdownNow are called on the wrapper. The wait therefore ends
      // only when c itself has terminated.
      ExecutorService inner = executor.c;
      if (Build.VERSION.SDK_INT <= 23 || (Object)executor != ForkJoinPool.commonPool()) {
         boolean terminated = inner.isTerminated();
         if (!terminated) {
            executor.shutdown();
            boolean interrupted = false;
            while (!terminated) {
               try {
                  terminated = inner.awaitTermination(1L, TimeUnit.DAYS);
               } catch (InterruptedException e) {
                  if (!interrupted) {
                     executor.shutdownNow();
                     interrupted = true;
                  }
               }
            }

            if (interrupted) {
               Thread.currentThread().interrupt();
            }
         }

      }
   }

   /**
    * Same routine for the io.sentry.transport.n_2 executor, calling its own isTerminated,
    * shutdown, awaitTermination and shutdownNow.
    */
   public static void shutdownTransportExecutor(io.sentry.transport.n_2 executor) {
      if (Build.VERSION.SDK_INT <= 23 || (Object)executor != ForkJoinPool.commonPool()) {
         boolean terminated = executor.isTerminated();
         if (!terminated) {
            executor.shutdown();
            boolean interrupted = false;
            while (!terminated) {
               try {
                  terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
               } catch (InterruptedException e) {
                  if (!interrupted) {
                     executor.shutdownNow();
                     interrupted = true;
                  }
               }
            }

            if (interrupted) {
               Thread.currentThread().interrupt();
            }
         }

      }
   }

   public static void shutdownThreadPoolExecutor(ExecutorService service) {
      if (Build.VERSION.SDK_INT <= 23 || service != ForkJoinPool.commonPool()) {
         // Precondition: service must be a ThreadPoolExecutor, because any other implementation
         // makes this cast throw ClassCastException once the common-pool check has passed.
         ThreadPoolExecutor executor = (ThreadPoolExecutor)service;
         boolean terminated = executor.isTerminated();
         if (!terminated) {
            executor.shutdown();
            boolean interrupted = false;
            while (!terminated) {
               try {
                  terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
               } catch (InterruptedException e) {
                  if (!interrupted) {
                     executor.shutdownNow();
                     interrupted = true;
                  }
               }
            }

            if (interrupted) {
               Thread.currentThread().interrupt();
            }
         }

      }
   }
}
