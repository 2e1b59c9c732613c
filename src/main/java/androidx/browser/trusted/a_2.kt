/*
 * Groups stateless static helpers that call Android framework APIs: notification channels,
 * bitmaps, menu items, broadcast receivers, autofill, location accuracy and file moves. Most
 * methods forward a single call; the rest branch on Build.VERSION.SDK_INT or check inputs before
 * calling. The screenshot helper is the largest. It checks the activity and its view tree,
 * allocates a bitmap the size of the root view, and fills it either through PixelCopy on a
 * short-lived background thread or by drawing on the UI thread, waiting on a latch in both cases.
 * No method keeps state between calls.
 */
package androidx.browser.trusted

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.drawable.Icon
import android.location.Location
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.util.SparseArray
import android.view.MenuItem
import android.view.PixelCopy
import android.view.View
import android.view.ViewConfiguration
import android.view.Window
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import android.view.textclassifier.TextClassification
import autofill.AutofillOwner
import common.DeviceBuildInfo
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.util.thread.IMainThreadChecker
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import permissions.ReceiverPermissions
import platform.PendingIntentSender

object a_2 {

    // Copies the wide color gamut (mask 3) and HDR (mask 12) bits of colorMode that differ into the delta.
    @JvmStatic
    fun copyScreenLayoutBits(config: Configuration, config2: Configuration, config3: Configuration) {
        // Example: a config.colorMode of 1 and a config2.colorMode of 2 give gamut bits 1 and 2,
        // which differ, so 2 is ORed into config3. Equal bits leave config3 untouched. Bits
        // already set in config3 are never cleared, because both branches only OR.
        val baseGamut: Int = config.colorMode and 3
        val changeGamut: Int = config2.colorMode and 3
        if (baseGamut != changeGamut) {
            config3.colorMode = config3.colorMode or changeGamut
        }
        // The HDR pair works the same way: 4 against 8 ORs 8 into config3.
        val baseHdr: Int = config.colorMode and 12
        val changeHdr: Int = config2.colorMode and 12
        if (baseHdr != changeHdr) {
            config3.colorMode = changeHdr or config3.colorMode
        }
    }

    @JvmStatic
    fun createAdaptiveIcon(bitmap: Bitmap?): Icon {
        return Icon.createWithAdaptiveBitmap(bitmap)
    }

    @JvmStatic
    fun createNotificationWithChannel(context: m, notificationManager: NotificationManager, notification: Notification?, channelId: String?, channelName: String?): Notification? {
        // Registers a channel for channelId with importance 3, then reads the channel back from
        // the manager, so the importance stored for that id decides whether a notification is
        // built.
        notificationManager.createNotificationChannel(NotificationChannel(channelId, channelName, 3))
        // A stored importance of 0 returns null instead of a notification, so callers must handle
        // null.
        if (notificationManager.getNotificationChannel(channelId).importance == 0) {
            return null
        }
        // Rebuilds the given notification through a recovered builder so that the result carries
        // channelId.
        val builder = Notification.Builder.recoverBuilder(context, notification)
        builder.setChannelId(channelId)
        return builder.build()
    }

    @JvmStatic
    fun getBitmapAllocationSize(bitmap: Bitmap): Int {
        // A recycled bitmap throws IllegalStateException, whose message lists its size and config,
        // before any size is read.
        if (bitmap.isRecycled) {
            throw IllegalStateException("Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.width + " x " + bitmap.height + "] + " + bitmap.config)
        }

        try {
            return bitmap.allocationByteCount
        } catch (_: Exception) {
            // Estimate size from the bytes per pixel of the config
            val config = bitmap.config
            // If allocationByteCount throws, the size is width × height × bytes per pixel. For
            // example, a 100 × 50 RGB_565 bitmap gives 100 × 50 × 2 = 10000. Any config not
            // listed, ARGB_8888 included, counts 4 bytes.
            return bitmap.width * bitmap.height * when {
                config == Bitmap.Config.ALPHA_8 -> /* 1 byte */ 1
                config == Bitmap.Config.RGB_565 ||
                    config == Bitmap.Config.ARGB_4444 -> /* 2 bytes */ 2
                // RGBA_F16 is compared only on API 26 and up; below that it falls into the 4-byte
                // default.
                Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.RGBA_F16 -> /* 8 bytes */ 8
                else -> 4 /* 4 bytes */
            }
        }
    }

    @JvmStatic
    fun isHardwareBitmapConfig(config: Bitmap.Config?): Boolean {
        // The SDK check comes first, so HARDWARE is compared only on API 26 and up, and earlier
        // releases always get false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE
    }

    @JvmStatic
    fun isPinAppWidgetSupported(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Below API 26 the answer is false without asking AppWidgetManager.
            AppWidgetManager.getInstance(context).isRequestPinAppWidgetSupported()
        } else {
            return false
        }
    }

    @JvmStatic
    fun moveFileReplacing(source: File, target: File): Boolean {
        // Replaces an existing target. Only IOException becomes false; other exceptions, such as
        // SecurityException, reach the caller.
        return try {
            Files.move(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING)
            true
        } catch (e: IOException) {
            false
        }
    }

    @JvmStatic
    fun setMenuItemAlphabeticShortcut(menuItem: MenuItem, c: Char, modifiers: Int) {
        menuItem.setAlphabeticShortcut(c, modifiers)
    }

    @JvmStatic
    fun setMenuItemContentDescription(menuItem: MenuItem, charSequence: CharSequence?) {
        menuItem.contentDescription = charSequence
    }

    @JvmStatic
    fun setMenuItemIconTintList(menuItem: MenuItem, colorStateList: ColorStateList?) {
        menuItem.iconTintList = colorStateList
    }

    @JvmStatic
    fun setMenuItemIconTintMode(menuItem: MenuItem, mode: PorterDuff.Mode?) {
        menuItem.iconTintMode = mode
    }

    @JvmStatic
    fun setMenuItemNumericShortcut(menuItem: MenuItem, c: Char, modifiers: Int) {
        menuItem.setNumericShortcut(c, modifiers)
    }

    @JvmStatic
    fun setMenuItemTooltipText(menuItem: MenuItem, charSequence: CharSequence?) {
        menuItem.tooltipText = charSequence
    }

    @JvmStatic
    fun startForegroundServiceCompat(context: Context, intent: Intent) {
        // No SDK check is made here, so this requires a release where
        // Context.startForegroundService exists.
        context.startForegroundService(intent)
    }

    /**
     * Returns a bitmap of the activity's root view, or null in any of these cases: the activity is
     * finishing or destroyed, the window, decor view or root view is missing, the view has zero
     * size, the copy fails, or the copy takes more than 1000 ms. Each null path logs first, and
     * logger is dereferenced with !!, so logger must be non-null.
     */
    @JvmStatic
    fun takeActivityScreenshot(
        activity: Activity,
        mainThreadChecker: IMainThreadChecker?,
        logger: ILogger?,
        buildInfo: DeviceBuildInfo?
    ): Bitmap? {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            val window: Window = activity.getWindow() ?: run {
                logger!!.log(
                    SentryLevel.DEBUG,
                    "Activity window is null, not taking screenshot."
                )
                return null
            }
            // peekDecorView does not create a decor view, so an activity whose window has none yet
            // is skipped rather than made to build one.
            val decorView: View = window.peekDecorView() ?: run {
                logger!!.log(
                    SentryLevel.DEBUG,
                    "DecorView is null, not taking screenshot."
                )
                return null
            }
            val rootView: View = decorView.rootView ?: run {
                logger!!.log(
                    SentryLevel.DEBUG,
                    "Root view is null, not taking screenshot."
                )
                return null
            }
            // A zero or negative dimension is refused here because Bitmap.createBitmap rejects
            // non-positive sizes.
            if (rootView.width <= 0 || rootView.height <= 0) {
                logger!!.log(
                    SentryLevel.DEBUG,
                    "View's width and height is zeroed, not taking screenshot."
                )
                return null
            }
            try {
                // Uses ARGB_8888 at the root view's current size; for example, 1080 × 2400 takes
                // 1080 × 2400 × 4 bytes.
                val bitmap: Bitmap = Bitmap.createBitmap(
                    rootView.width,
                    rootView.height,
                    Bitmap.Config.ARGB_8888
                )
                // A count of one is enough because the caller waits for a single completion. The
                // latch is handed either to the PixelCopy listener object or to the draw path, and
                // each wait below succeeds only once it reaches zero.
                val countDownLatch = CountDownLatch(1)
                // buildInfo is only asserted non-null; the version check below reads Build.VERSION
                // directly.
                buildInfo!!
                if (Build.VERSION.SDK_INT >= 26) {
                    // PixelCopy delivers its result on the handler it is given, so a dedicated
                    // thread keeps that delivery from queuing behind the thread blocked in await.
                    val handlerThread: HandlerThread = HandlerThread("SentryScreenshot")
                    handlerThread.start()
                    var copied = false
                    try {
                        val handler = Handler(handlerThread.looper)
                        val atomicBoolean: AtomicBoolean = AtomicBoolean(false)
                        PixelCopy.request(
                            window,
                            bitmap,
                            io.sentry.android.core.internal.util.j_2(
                                0,
                                atomicBoolean,
                                countDownLatch
                            ),
                            handler
                        )
                        // Success needs both the latch reaching zero within 1000 ms and the shared
                        // flag set to true. A timeout or a false flag leaves copied false, and the
                        // method returns null.
                        if (countDownLatch.await(
                                1000L,
                                TimeUnit.MILLISECONDS
                            ) && atomicBoolean.get()
                        ) {
                            copied = true
                        }
                    } catch (e: Throwable) {
                        logger!!.log(
                            SentryLevel.ERROR,
                            "Taking screenshot using PixelCopy failed.",
                            e
                        )
                    } finally {
                        // Quitting in finally stops the thread on success, timeout and exception
                        // alike.
                        handlerThread.quit()
                    }
                    if (!copied) {
                        return null
                    }
                } else {
                    val canvas: Canvas = Canvas(bitmap)
                    // On the main thread the view is drawn synchronously and the latch is released
                    // at once. From any other thread the draw is posted with runOnUiThread, and
                    // this thread waits up to 1000 ms.
                    if (mainThreadChecker!!.isMainThread()) {
                        rootView.draw(canvas)
                        countDownLatch.countDown()
                    } else {
                        activity.runOnUiThread(
                            io.sentry.android.core.internal.util.k_2(
                                rootView,
                                canvas,
                                logger,
                                countDownLatch
                            )
                        )
                    }
                    if (!countDownLatch.await(
                            1000L,
                            TimeUnit.MILLISECONDS
                        )
                    ) {
                        return null
                    }
                }
                return bitmap
            } catch (e: Throwable) {
                // Any Throwable from allocation, copying or drawing, such as an OutOfMemoryError,
                // is logged and turned into null.
                logger!!.log(
                    SentryLevel.ERROR,
                    "Taking screenshot failed.",
                    e
                )
                return null
            }
        }
        logger!!.log(
            SentryLevel.DEBUG,
            "Activity isn't valid, not taking screenshot."
        )
        return null
    }

    @JvmStatic
    fun registerReceiverWithFlags(context: Context, broadcastReceiver: BroadcastReceiver?, intentFilter: IntentFilter?, str: String?, handler: Handler?, i: Int): Intent? {
        // Passes the flags through unchanged, unlike registerReceiverCompat below, which filters
        // them.
        return context.registerReceiver(broadcastReceiver, intentFilter, str, handler, i)
    }

    @JvmStatic
    fun isNotificationChannelEnabled(notificationManager: NotificationManager, channelId: String?): Boolean {
        val notificationChannel = notificationManager.getNotificationChannel(channelId)
        // A missing channel counts as enabled; only an existing channel with importance 0 gives
        // false.
        if (notificationChannel == null || notificationChannel.importance != 0) {
            return true
        }
        return false
    }

    @JvmStatic
    fun getHorizontalScrollFactor(viewConfiguration: ViewConfiguration): Float {
        return viewConfiguration.scaledHorizontalScrollFactor
    }

    @JvmStatic
    fun applyAutofillValues(autofillOwner: AutofillOwner, sparseArray: SparseArray<*>) {
        // An empty autofill tree skips all values. Otherwise each key of sparseArray is looked up
        // among tree.children, and a key with no child, or a child without onFill, is ignored.
        if (!autofillOwner.tree.children.isEmpty()) {
            val size: Int = sparseArray.size()
            for (index in 0 until size) {
                val key = sparseArray.keyAt(index)
                // Every value must be an AutofillValue; anything else throws ClassCastException.
                val value: AutofillValue = sparseArray.get(key) as AutofillValue
                if (value.isText) {
                    val tree = autofillOwner.tree
                    // onFill receives a String made from the CharSequence.
                    val text = value.textValue.toString()
                    tree.children.get(key)?.onFill?.invoke(text)
                } else if (value.isDate) {
                    // Date, list and toggle values throw NotImplementedError and stop the loop, so
                    // keys after one of them are not filled. Values of none of these kinds are
                    // skipped.
                    throw NotImplementedError("An operation is not implemented: b/138604541: Add onFill() callback for date")
                } else if (value.isList) {
                    throw NotImplementedError("An operation is not implemented: b/138604541: Add onFill() callback for list")
                } else if (value.isToggle) {
                    throw NotImplementedError("An operation is not implemented: b/138604541:  Add onFill() callback for toggle")
                }
            }
        }
    }

    @JvmStatic
    fun sendTextClassificationIntent(context: Context?, textClassification: TextClassification) {
        val text = textClassification.getText()
        // The request code is the text's hashCode, or 0 when the text is null, so two
        // classifications with equal text share a request code.
        val pendingIntent = PendingIntent.getActivity(
            context,
            text?.hashCode() ?: 0,
            textClassification.getIntent(),
            201326592
        )
        // On API 34 and up the intent is sent through PendingIntentSender; older releases call
        // send() directly.
        if (Build.VERSION.SDK_INT >= 34) {
            PendingIntentSender.send(pendingIntent)
            return
        }
        pendingIntent.send()
    }

    @JvmStatic
    fun registerReceiverCompat(context: Context, broadcastReceiver: BroadcastReceiver?, intentFilter: IntentFilter?, str: String?, handler: Handler?, i: Int): Intent? {
        // If i has the 4 bit set and no permission string is given, the receiver is registered
        // with a permission from ReceiverPermissions and no flags. Otherwise only the 1 bit of i
        // is passed on. For example, i = 5 with str null takes the first branch; i = 5 with str
        // "p" registers with flags 1; i = 4 with a permission registers with flags 0.
        if ((i and 4) != 0 && str == null) {
            return context.registerReceiver(broadcastReceiver, intentFilter, ReceiverPermissions.obtainAndCheckReceiverPermission(context), handler)
        }
        return context.registerReceiver(broadcastReceiver, intentFilter, str, handler, i and 1)
    }

    @JvmStatic
    fun getVerticalScrollFactor(configuration: ViewConfiguration): Float {
        return configuration.scaledVerticalScrollFactor
    }

    @JvmStatic
    fun getAutofillId(view: View): AutofillId? {
        return view.getAutofillId()
    }

    @JvmStatic
    fun getBearingAccuracyDegrees(location: Location): Float {
        return location.getBearingAccuracyDegrees()
    }

    @JvmStatic
    fun getSpeedAccuracyMetersPerSecond(location: Location): Float {
        return location.getSpeedAccuracyMetersPerSecond()
    }

    @JvmStatic
    fun getVerticalAccuracyMeters(location: Location): Float {
        return location.getVerticalAccuracyMeters()
    }

    @JvmStatic
    fun hasBearingAccuracy(location: Location): Boolean {
        return location.hasBearingAccuracy()
    }

    @JvmStatic
    fun hasSpeedAccuracy(location: Location): Boolean {
        return location.hasSpeedAccuracy()
    }

    @JvmStatic
    fun hasVerticalAccuracy(location: Location): Boolean {
        return location.hasVerticalAccuracy()
    }
}
