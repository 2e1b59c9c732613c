/*
 * Packs many unrelated zero-argument actions into one Function0, where `kind` chooses the action
 * and `target` is the object it works on. Each call to invoke casts `target` to the type that
 * branch expects, runs the action and returns its value, or Unit when the action only has side
 * effects. Branch 25 walks class-loader resources and hands each "jar:file:" manifest URL to
 * scanJar. scanJar finds the zip end-of-central-directory record, or the zip64 record that
 * replaces it, and builds an index of the jar's entries. The object is stateless beyond its two
 * constructor fields, so one instance can be invoked repeatedly.
 */
package app.lambdas

import app.actions.ReleasableHandleImpl
import app.ui.SheetStateHolder
import app.effects.StartEvent
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.work.impl.WorkDatabase_Impl
import `as`.FrameWriter
import b1.TextStateHolder
import app.analytics.AppInfo
import app.coroutines2.ConfigProvider
import app.form.CreateOrganizationFormState
import app.form.FormViewModel
import com.google.firebase.sessions.ProcessDataManagerImpl
import com.google.firebase.sessions.UuidGenerator
import app.ui3.ActionContinuation
import app.navigation.screens.StopEvent
import app.solrolin.JoinOrganizationViewModel
import app.status2.ContextHolder
import java.io.File
import java.io.IOException
import java.net.URI
import js.JobHolder
import k7.ServiceHelper
import kotlinx.serialization.SerializersCacheKt
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import l8.WorkContinuationUtils
import app.ui.composables.ScreenState
import net.ClasspathScanner
import net.DirectoryRecord
import net.ZipLocalEntry
import net.ZipUtils
import ui.ProgressMeter
import app.dispatch5.NavigationManager
import app.main.AppViewModel
import app.coroutines.util.ClassPathEntry
import s8.WorkRepository
import t8.ContinuationHelper
import t8.ContinuationValidator
import z2.MapRegistry

/**
 * Callers must pair each `kind` with a `target` of the type its branch casts to, otherwise invoke
 * throws ClassCastException; any kind outside 0 to 28 falls through to the AppViewModel branch.
 */
class LambdaDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Function0<Any?> {
    /**
     * Branches never fall through, so the returned value is whatever the selected branch's last
     * expression yields: a Boolean, a Float, a list, a service object or Unit.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val scope = target as ContentScope
                // Short-circuit OR yields true as soon as the shown value differs from the source,
                // the tracker holds any timestamp other than Long.MIN_VALUE, or the pending flag
                // is set; the later checks run only when earlier ones are false.
                scope.displayedValue.value != scope.source.currentValue() ||
                    scope.tracker.lastTimestamp() != Long.MIN_VALUE ||
                    scope.pending.value as Boolean
            }

            1 -> {
                val state = target as a1.q_2
                val focusManager = state.H
                val inputCapabilities = state.O
                val readOnly = state.I
                // When b() returns false only the capabilities call runs; when it returns true the
                // handle is released unless readOnly, and a null handle is skipped. The branch
                // yields true either way.
                if (!focusManager.b()) {
                    f2.w_2.b(inputCapabilities)
                } else if (!readOnly) {
                    val handle = focusManager.c
                    if (handle != null) {
                        (handle as ReleasableHandleImpl).release()
                    }
                }
                true
            }

            2 -> {
                val holder = target as SheetStateHolder
                holder.items.isEmpty()
            }

            3 -> {
                val writer = target as FrameWriter
                try {
                    writer.handle.ping(2, 0, false)
                } catch (e: IOException) {
                    // The same protocol error code is passed twice to fail, and the IOException is
                    // attached as the cause; the branch still returns Unit rather than rethrowing.
                    val errorCode = `as`.b_2.PROTOCOL_ERROR
                    writer.fail(errorCode, errorCode, e)
                }
                Unit
            }

            4 -> {
                val holder = target as TextStateHolder
                // The reference is cleared before layout, semantics and draw are invalidated, so
                // the redrawn node no longer sees the old form view.
                holder.formView = null
                MapRegistry.invalidateLayout(holder)
                MapRegistry.invalidateSemantics(holder)
                MapRegistry.invalidateDraw(holder)
                true
            }

            5 -> AppInfo.resolve(target as AppInfo)
            6 -> {
                val state = target as CreateOrganizationFormState
                // Submitting is gated on submitEnabled, so invoking this while the form is
                // disabled does nothing.
                if (state.submitEnabled) {
                    state.onSubmit.invoke()
                }
                Unit
            }

            7 -> {
                val vm = target as FormViewModel
                vm.events.send(StartEvent)
                Unit
            }

            8 -> ProcessDataManagerImpl.c(target as UuidGenerator)
            9 -> {
                val state = target as d1.d0_2
                // Both ends are mapped through e() before subtracting. For example, ends mapping
                // to 2 and 12 give diff 10, and g() of 7 yields (7 - 2) / 10 = 0.5.
                val lower = state.e().d(state.g.value)
                val diff = state.e().d(state.i.value) - lower
                val magnitude = Math.abs(diff)
                val fraction: Float
                // A NaN or near-zero span cannot be divided by safely, so the fraction falls back
                // to 1.0; a negative diff still works because only its magnitude is tested.
                if (!magnitude.isNaN() && magnitude > 1.0E-6f) {
                    var position = (state.g() - lower) / diff
                    // Snap values very close to either end
                    if (position < 1.0E-6f) {
                        position = 0.0f
                    } else if (position > 0.999999f) {
                        position = 1.0f
                    }
                    fraction = position
                } else {
                    fraction = 1.0f
                }
                fraction
            }

            10 -> {
                val continuation = target as ActionContinuation
                val cont = continuation.continuation
                // Resumption happens only when w() returns true, so repeated invocations do not
                // resume the same continuation more than once.
                if (cont.w()) {
                    cont.resumeWith(Result.success(d1.b8_2.ActionPerformed))
                }
                Unit
            }

            11 -> {
                val activity = target as e.n_2
                activity.reportFullyDrawn()
                Unit
            }

            12 -> {
                val vm = target as JoinOrganizationViewModel
                vm.events.send(StopEvent)
                Unit
            }

            13 -> {
                @Suppress("UNCHECKED_CAST")
                val state = target as n1.f1_2<Boolean>
                state.value = true
                Unit
            }

            14 -> {
                val holder = target as ContextHolder
                val name = Context.NOTIFICATION_SERVICE
                holder.context.getSystemService(name) as NotificationManager
            }

            15 -> {
                val holder = target as JobHolder
                // The `!!` makes this branch throw NullPointerException when no job has been
                // stored yet.
                val job = holder.job!!
                job.cancel()
                Unit
            }

            16 -> {
                target as ServiceHelper
                Unit
            }

            17 -> {
                val runnable = target as Runnable
                runnable.run()
                Unit
            }

            18 -> {
                val config = target as ConfigProvider
                val configMap = config.settings
                configMap.current()
            }

            19 -> {
                @Suppress("UNCHECKED_CAST")
                val statuses = target as Array<km.m>
                // `all` returns true for an empty array, so no statuses counts as every one
                // available.
                statuses.all { it.isAvailable() }
            }

            20 -> SerializersCacheKt.f(target as List<*>)

            21 -> PluginGeneratedSerialDescriptor.a(target as PluginGeneratedSerialDescriptor)
            22 -> {
                var needsScheduling = false
                var hasCycle = false
                val continuation = target as l8.u_2
                val workManagerImpl = continuation.b
                val namesSet = HashSet<String>()
                // Names are copied into a HashSet so that membership tests against the
                // prerequisite set are made once per distinct name.
                namesSet.addAll(continuation.f)
                val prerequisitesSet = l8.u_2.Y(continuation)
                for (name in namesSet) {
                    // Any name of this continuation that also appears among its prerequisites
                    // means the graph loops back on itself, and the branch throws before anything
                    // is written.
                    if (prerequisitesSet.contains(name)) {
                        hasCycle = true
                        break
                    }
                }
                if (!hasCycle) {
                    namesSet.removeAll(continuation.f)
                }
                if (hasCycle) {
                    throw IllegalStateException("WorkContinuation has cycles ($continuation)")
                }
                val workDatabase = workManagerImpl.c
                val taskExecutor = workManagerImpl.b
                workDatabase.b()
                // The try/finally guarantees f() runs after b() even when enqueueing or validation
                // throws; p() is reached only when both succeed.
                try {
                    ContinuationHelper.enqueue(workDatabase, taskExecutor, continuation)
                    needsScheduling = ContinuationValidator.process(continuation)
                    workDatabase.p()
                } finally {
                    workDatabase.f()
                }
                // Scheduling happens after the database work has finished, and only when the
                // validator reported that something needs it.
                if (needsScheduling) {
                    WorkContinuationUtils.schedule(taskExecutor, workManagerImpl.c, workManagerImpl.e)
                }
                Unit
            }

            23 -> {
                val workDb = target as WorkDatabase_Impl
                WorkRepository(workDb)
            }

            24 -> {
                val state = target as ScreenState
                val loadingState = state.loadingState
                loadingState.update(true)
            }
            25 -> {
                val scanner = target as ClasspathScanner
                val loader = scanner.classLoader
                val fileSystem = scanner.fileSystem
                // The empty resource name returns each classpath root; only "file" URLs become
                // directory entries, and other protocols are dropped here.
                val urls = loader.getResources("").toList()
                val results = mutableListOf<ClassPathEntry>()
                for (url in urls) {
                    val entry = if (url.protocol != "file") null else {
                        val path = androidx.browser.trusted.h_2.r(File(url.toURI()))
                        ClassPathEntry(fileSystem, path)
                    }
                    if (entry != null) {
                        results.add(entry)
                    }
                }
                // Every manifest resource points inside a jar, so each jar on the classpath is
                // reached through its manifest URL; scanJar returns null for URLs that are not
                // "jar:file:".
                for (url in loader.getResources("META-INF/MANIFEST.MF").toList()) {
                    val manifestUrl = url.toString()
                    val entry = scanJar(manifestUrl, fileSystem)
                    if (entry != null) {
                        results.add(entry)
                    }
                }
                results
            }

            26 -> {
                val meter = target as ProgressMeter
                val state = meter.range
                (state.end() - state.start()).toFloat()
            }

            27 -> {
                val composer = target as n1.u_2
                composer.n()
            }

            28 -> {
                val navigator = target as NavigationManager
                navigator.current()
            }

            else -> {
                val vm = target as AppViewModel
                // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a context that
                // is not an Activity.
                val intent = Intent(Settings.ACTION_DATE_SETTINGS).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // A missing settings screen is ignored so that the prompt state below is still
                // reset.
                try {
                    vm.context.startActivity(intent)
                } catch (ignored: ActivityNotFoundException) {
                }
                val flow = vm.promptState
                flow.l(null, false)
                Unit
            }
        }
    }

    private fun scanJar(url: String, fileSystem: ks.q_2): ClassPathEntry? {
        // Only local jar URLs are scanned; a URL such as "jar:http:..." returns null.
        if (!url.startsWith("jar:file:", false)) {
            return null
        }
        val separatorIndex = xq.o_2.j0(url, 0, 6, "!")

        // Without a "!" separator the jar path cannot be split from the entry path, so the URL is
        // skipped.
        if (separatorIndex == -1) {
            return null
        }

        // substring(4, ...) drops the "jar:" prefix, so
        // "jar:file:/lib/a.jar!/META-INF/MANIFEST.MF" becomes the URI "file:/lib/a.jar" when
        // separatorIndex points at the "!".
        val path = androidx.browser.trusted.h_2.r(File(URI.create(url.substring(4, separatorIndex))))
        val fileHandle = fileSystem.f0(path)
        val zipFs = try {
            // The end-of-central-directory record is at least 22 bytes, so a file shorter than
            // that cannot be a zip.
            var scanOffset = fileHandle.size() - 22
            if (scanOffset < 0L) {
                throw IOException("not a zip: size=" + fileHandle.size())
            }
            // The record may be followed by a comment of up to 65535 bytes, so the backward search
            // stops 65536 bytes before the last possible start or at offset 0.
            val scanLimit = Math.max(scanOffset - 65536L, 0L)
            var diskNumber = 0
            var directoryDisk = 0
            var diskEntryCount = 0L
            var entryCount = 0L
            // Walk backwards until the end-of-central-directory signature is found
            var source = ks.b_2.c(fileHandle.i(scanOffset))
            while (true) {
                try {
                    // Each probe opens a fresh source at the current offset and closes it before
                    // moving back one byte; on a match the source stays open for the fields read
                    // next.
                    if (source.p() == 101010256) {
                        // Each `and 0xffff` keeps the value as an unsigned 16-bit number, so a
                        // stored 0xFFFF becomes 65535 rather than -1.
                        diskNumber = source.F().toInt() and 0xffff
                        directoryDisk = source.F().toInt() and 0xffff
                        diskEntryCount = (source.F().toInt() and 0xffff).toLong()
                        entryCount = (source.F().toInt() and 0xffff).toLong()
                        break
                    }
                } catch (e: Throwable) {
                    source.close()
                    throw e
                }
                source.close()
                scanOffset += -1L
                if (scanOffset < scanLimit) {
                    throw IOException("not a zip: end of central directory signature not found")
                }
                source = ks.b_2.c(fileHandle.i(scanOffset))
            }
            var commentLength = 0
            var record = try {
                // Archives split across disks are rejected: the per-disk entry count must equal
                // the total and both disk numbers must be zero.
                if (diskEntryCount != entryCount || diskNumber != 0 || directoryDisk != 0) {
                    throw IOException("unsupported zip: spanned")
                }
                source.skip(4L)
                // Masking with 0xffffffffL keeps the offset unsigned, so offsets above 2 GiB stay
                // positive.
                val directoryOffset = source.p().toLong() and 0xffffffffL
                commentLength = source.F().toInt() and 0xffff
                val eocdRecord = DirectoryRecord(diskEntryCount, commentLength, directoryOffset)
                source.K(commentLength)
                eocdRecord
            } catch (e: Throwable) {
                source.close()
                throw e
            }
            source.close()
            // A zip64 locator directly before the record replaces it with the zip64 record
            val locatorOffset = scanOffset - 20
            // The zip64 locator is 20 bytes and sits right before the record, so it is only looked
            // for when there is room for it.
            if (locatorOffset > 0L) {
                ks.b_2.c(fileHandle.i(locatorOffset)).use { locator ->
                    if (locator.p() == 117853008) {
                        val locatorDisk = locator.p()
                        val zip64Offset = locator.y()
                        // The locator must name disk 0 and a total of one disk; anything else is
                        // treated as a spanned archive.
                        if (locator.p() != 1 || locatorDisk != 0) {
                            throw IOException("unsupported zip: spanned")
                        }
                        record = ks.b_2.c(fileHandle.i(zip64Offset)).use { zip64 ->
                            val signature = zip64.p()
                            if (signature != 101075792) {
                                throw IOException(
                                    "bad zip: expected " + ZipUtils.formatSignature(101075792) +
                                        " but was " + ZipUtils.formatSignature(signature)
                                )
                            }
                            // The zip64 record's entry counts and directory offset replace the 16-
                            // and 32-bit values, while the comment length carries over from the
                            // classic record.
                            zip64.skip(12L)
                            val zip64Disk = zip64.p()
                            val zip64DirectoryDisk = zip64.p()
                            val zip64EntryCount = zip64.y()
                            if (zip64EntryCount != zip64.y() || zip64Disk != 0 || zip64DirectoryDisk != 0) {
                                throw IOException("unsupported zip: spanned")
                            }
                            zip64.skip(8L)
                            val zip64DirectoryOffset = zip64.y()
                            DirectoryRecord(zip64EntryCount, commentLength, zip64DirectoryOffset)
                        }
                    }
                }
            }
            val entries = ArrayList<ZipLocalEntry>()
            ks.b_2.c(fileHandle.i(record.centralDirectoryOffset)).use { directory ->
                val count = record.entryCount
                var index = 0L
                while (index < count) {
                    val entry = ZipUtils.readEntry(directory)
                    // A local header must precede the central directory; an offset at or past it
                    // marks the archive as corrupt.
                    if (entry.offset >= record.centralDirectoryOffset) {
                        throw IOException("bad zip: local file header offset >= central directory offset")
                    }
                    // Entries whose canonical path fails the A() check are left out of the index.
                    if (io.sentry.hints.i_2.A(entry.canonicalPath)) {
                        entries.add(entry)
                    }
                    index += 1L
                }
            }
            ks.o0_2(path, fileSystem, ZipUtils.buildIndex(entries))
        } catch (e: Throwable) {
            try {
                fileHandle.close()
            } catch (closeFailure: Throwable) {
                e.addSuppressed(closeFailure)
            }
            throw e
        }
        // After a successful build, a failure while closing is ignored because the index has
        // already been read.
        try {
            fileHandle.close()
        } catch (ignored: Throwable) {
        }
        return ClassPathEntry(zipFs, ClasspathScanner.ROOT)
    }
}
