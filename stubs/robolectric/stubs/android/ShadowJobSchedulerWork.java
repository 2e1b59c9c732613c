package stubs.android;

import android.app.Service;
import android.app.job.IJobCallback;
import android.app.job.IJobService;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.app.job.JobWorkItem;
import android.app.Notification;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowJobScheduler;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the part of Android's JobScheduler that runs jobs. Robolectric's own JobScheduler
 * records a job but never starts it, and drops the work item enqueued with it. This one, like the
 * system, starts the job's service (the one JobInfo names) once the job's minimum latency has
 * passed on the main looper's clock (its only constraint kept here), binds it and hands it the
 * job's JobParameters, and serves enqueued work items through the job callback until the service
 * has taken them all; work enqueued while the job runs joins its queue. A finished job is no
 * longer pending.
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class ShadowJobSchedulerWork extends ShadowJobScheduler.ShadowJobSchedulerImpl {
    private static final Map<Integer, Job> running = new HashMap<>();

    private static final class Job {
        final ArrayDeque<JobWorkItem> work = new ArrayDeque<>();
        ShadowJobSchedulerWork scheduler;
        ServiceController<? extends Service> service;
    }

    @Override
    @Implementation
    public int schedule(JobInfo info) {
        int result = super.schedule(info);
        if (result != JobScheduler.RESULT_SUCCESS) return result;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // a job cancelled or scheduled anew in the meantime does not run
            if (getPendingJob(info.getId()) != info) return;
            Job job = new Job();
            synchronized (running) {
                if (running.containsKey(info.getId())) return;
                running.put(info.getId(), job);
            }
            start(info, job);
        }, info.getMinLatencyMillis());
        return result;
    }

    @Override
    @Implementation
    public int enqueue(JobInfo info, JobWorkItem item) {
        int result = super.schedule(info);
        synchronized (running) {
            Job job = running.get(info.getId());
            if (job != null) {
                job.work.add(item);
                return result;
            }
            job = new Job();
            job.work.add(item);
            running.put(info.getId(), job);
            Job started = job;
            new Handler(Looper.getMainLooper()).post(() -> start(info, started));
        }
        return result;
    }

    private void start(JobInfo info, Job job) {
        job.scheduler = this;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(info.getService().getClassName());
            job.service = Robolectric.buildService(type).create();
            IBinder binder = job.service.get().onBind(new Intent().setComponent(info.getService()));
            JobParameters params = new JobParameters(new Callback(info.getId()), null, info.getId(),
                    info.getExtras(), info.getTransientExtras(), null, 0, false, false, false, null, null, null);
            IJobService.Stub.asInterface(binder).startJob(params);
        } catch (ClassNotFoundException | RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The job ends, as on a device, once its service asks for more work and none is left. */
    private static void finish(int jobId) {
        Job job;
        synchronized (running) {
            job = running.remove(jobId);
        }
        if (job != null && job.service != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                job.scheduler.cancel(jobId);
                job.service.destroy();
            });
        }
    }

    /** Runs the main looper until every started job has taken all its work (at most timeoutMs). */
    public static void runJobs(long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (running) {
                if (running.isEmpty()) break;
            }
            finishJobServices();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Robolectric keeps a JobService's jobFinished to itself: the job ends here once it was called. */
    private static void finishJobServices() {
        List<Integer> done = new ArrayList<>();
        synchronized (running) {
            for (Map.Entry<Integer, Job> e : running.entrySet()) {
                ServiceController<? extends Service> c = e.getValue().service;
                if (c != null && c.get() instanceof JobService && shadowOf((JobService) c.get()).getIsJobFinished()) {
                    done.add(e.getKey());
                }
            }
        }
        for (int id : done) finish(id);
    }

    @Resetter
    public static void reset() {
        synchronized (running) {
            running.clear();
        }
    }

    private static final class Callback extends IJobCallback.Stub {
        private final int jobId;

        Callback(int jobId) {
            this.jobId = jobId;
        }

        @Override
        public JobWorkItem dequeueWork(int id) {
            synchronized (running) {
                Job job = running.get(id);
                JobWorkItem item = job == null ? null : job.work.poll();
                if (item != null) return item;
            }
            finish(id);
            return null;
        }

        @Override
        public boolean completeWork(int id, int workId) {
            return true;
        }

        @Override
        public void jobFinished(int id, boolean reschedule) {
            finish(id);
        }

        /** A service that has nothing to do in the background (onStartJob false) ends its job at once. */
        @Override
        public void acknowledgeStartMessage(int id, boolean ongoing) {
            if (!ongoing) finish(id);
        }

        @Override
        public void acknowledgeStopMessage(int id, boolean reschedule) {
        }

        @Override
        public void acknowledgeGetTransferredDownloadBytesMessage(int id, int workId, long bytes) {
        }

        @Override
        public void acknowledgeGetTransferredUploadBytesMessage(int id, int workId, long bytes) {
        }

        @Override
        public void updateEstimatedNetworkBytes(int id, JobWorkItem item, long down, long up) {
        }

        @Override
        public void updateTransferredNetworkBytes(int id, JobWorkItem item, long down, long up) {
        }

        @Override
        public void setNotification(int id, int notificationId, Notification notification, int policy) {
        }
    }
}
