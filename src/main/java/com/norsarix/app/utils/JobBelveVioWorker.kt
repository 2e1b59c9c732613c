/*
 * Runs a bounded refresh. It turns the tracking service's job-site state into a flow, keeps at
 * most eight seconds of it with errors ignored, and drains it before returning. getForegroundInfo
 * supplies a notification built from the injected intentProvider for when the work runs in the
 * foreground.
 */
package com.norsarix.app.utils

import android.app.Notification
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import ct.StringResources
import app.ui3.u8_2
import app.notification.events.JobSiteFlow
import app.notification.events.LocationTrackingServiceImpl
import app.notification.events.StringUtils
import iu.Logger2
import javax.inject.Inject
import app.flow5.k0_2
import app.flow5.r_2
import app.flow5.t1_2
import app.flow5.z_2
import k8.ForegroundInfo
import k8.s_2
import app.core2.Site2
import s8.FieldSetter
import yq.DurationUnit
import yq.toDuration

class JobBelveVioWorker(context: Context, workerParams: WorkerParameters, val locationTrackingService: StringUtils) :
    CoroutineWorker(context, workerParams) {

    val appContext = context

    @Inject
    lateinit var intentProvider: Site2

    override suspend fun doWork(): Result {
        // The constructor takes a StringUtils, but this cast requires the instance to be a
        // LocationTrackingServiceImpl; any other implementation makes doWork throw
        // ClassCastException.
        val trackingService = locationTrackingService as LocationTrackingServiceImpl
        val jobSiteStream = JobSiteFlow(t1_2(trackingService.repository.jobSitesState), 0)

        // Wait for job site updates for at most 8 seconds, ignoring failures
        val refreshTimeout = 8.toDuration(DurationUnit.SECONDS)
        val jobSitesWithinTimeout = u8_2(r_2(refreshTimeout, jobSiteStream, null))
        val jobSitesWithoutErrors = z_2(jobSitesWithinTimeout) { }
        // The empty collector only drives the flow to completion; the same result is returned
        // whatever was emitted.
        k0_2(jobSitesWithoutErrors, 0).collect { }
        Logger2.log("finishing refresh work")
        return s_2.a()
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        // intentProvider must be injected before this runs, or reading the lateinit property
        // throws.
        val notification: Notification = StringResources.buildNotification(
            FieldSetter.contentIntent(appContext, intentProvider),
            2,
            appContext
        )
        return ForegroundInfo(446, notification, 0)
    }
}
