/*
 * Implements Platform on Android. Its provider classes wrap LocationProviderImpl and
 * MotionProviderImpl, and repeating timers run on a main-looper Handler. Each provider forwards
 * signals from its wrapped object to the listener given to setEvents and turns bit masks into enum
 * sets. The location provider buffers move, enter and exit signals that arrive before a listener
 * is attached, and setEvents replays them. dispatchOnInterval hands out a random integer handle
 * and keeps the timer in a map under it; cancelInterval uses that handle to stop the timer and
 * forget it. Timers and delayed runnables share the one static QUEUE, so their callbacks run on
 * the main thread.
 */
package com.obleza.norsarix.core.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.obleza.norsarix.core.Completion;
import com.obleza.norsarix.core.LocationEvent;
import com.obleza.norsarix.core.LocationEventType;
import com.obleza.norsarix.core.LocationFence;
import com.obleza.norsarix.core.LocationPermissions;
import com.obleza.norsarix.core.LocationProvider;
import com.obleza.norsarix.core.LocationProviderEvents;
import com.obleza.norsarix.core.MotionActivity;
import com.obleza.norsarix.core.MotionPermissions;
import com.obleza.norsarix.core.MotionProvider;
import com.obleza.norsarix.core.MotionProviderEvents;
import com.obleza.norsarix.core.android.location.LocationProviderImpl;
import com.obleza.norsarix.core.android.motion.MotionProviderImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import logging.Logger;

public class PlatformImpl implements Platform {
	
	/**
	 * Location provider whose listener may be attached after signals have started. The anonymous
	 * LocationProviderImpl subclass reads events and pendingEvents at the moment each signal
	 * arrives.
	 */
	public static class PlatformLocationProvider extends LocationProvider {
				
		public PlatformLocationProvider(final PlatformImpl platform) {
			impl = new LocationProviderImpl(platform.getApplicationContext()) {
				@Override
				public void signalMove(Date time, double latitude, double longitude, float accuracy) {
					// Without a listener, the move is queued so that setEvents can replay it
					// later.
					if (events != null)
						events.signalMove(time, latitude, longitude, accuracy);
					else
						pending(new LocationEvent(LocationEventType.MOVE, time, latitude, longitude, accuracy, null));
				}

				@Override
				public void signalEnter(Date time, double latitude, double longitude, float radius, long target) {
					// For enter and exit events, the fence radius is stored in the event's
					// accuracy field, and setEvents reads it back from getAccuracy() as the
					// radius.
					if (events != null)
						events.signalEnter(time, latitude, longitude, radius, target);
					else
						pending(new LocationEvent(LocationEventType.ENTER, time, latitude, longitude, radius, target));
				}

				@Override
				public void signalExit(Date time, double latitude, double longitude, float radius, long target) {
					if (events != null)
						events.signalExit(time, latitude, longitude, radius, target);
					else
						pending(new LocationEvent(LocationEventType.EXIT, time, latitude, longitude, radius, target));
				}

				@Override
				public void signalLocationResolved(double latitude, double longitude, String address) {
					// Address resolution and permission changes are not buffered; they are dropped
					// when no listener is attached.
					if (events != null)
						events.signalLocationResolved(latitude, longitude, address);
				}

				@Override
				public void signalPermissionsChanged() {
					if (events != null)
						events.signalPermissionsChanged();
				}

				@Override
				public void postDelayed(Runnable runnable, long delay) {
					// Delayed work from the wrapped provider runs on the shared main-looper QUEUE.
					platform.postDelayed(runnable, delay);
				}

				@Override
				public boolean isGenerated(long fence) {
					// With no events attached, no fence counts as generated.
					if (events != null)
						return events.isGenerated(fence);
					else
						return false;
				}
			};
		}
		
		@Override
		public boolean isMonitoringLocation() {
			return impl.isMonitoringLocation();
		}

		@Override
		public boolean monitorFences(ArrayList<LocationFence> fences) {
			// Converts each LocationFence, in order, into the wrapped provider's own fence type.
			// An empty list passes an empty list on.
			ArrayList<LocationProviderImpl.Fence> _fences = new ArrayList<>();
			
			for (LocationFence fence : fences) {
				_fences.add(impl.createGeofence(fence.getId(), fence.getLatitude(), fence.getLongitude(), fence.getRadius()));
			}
			
			return impl.monitorFences(_fences);
		}

		@Override
		public boolean monitorLocation(boolean start) {
			return impl.monitorLocation(start);
		}

		public void pending(LocationEvent event) {
			if (pendingEvents != null)
				pendingEvents.add(event);
		}

		@Override
		public EnumSet<com.obleza.norsarix.core.LocationPermissions> queryPermissions() {
			EnumSet<LocationPermissions> result = EnumSet.noneOf(LocationPermissions.class);
			// state is a bit set, and each known bit adds its matching permission. For example,
			// with the SERVICE_ENABLED and PERMISSIONS_ENABLED bits set the result is
			// SERVICE_ENABLED, PERMISSION_ENABLED and PRECISE_ENABLED, because PRECISE_ENABLED is
			// added whatever the bits are.
			int state = impl.queryPermissions();
			
			if ((state & LocationProviderImpl.SERVICE_ENABLED) != 0)
				result.add(LocationPermissions.SERVICE_ENABLED);
			if ((state & LocationProviderImpl.PERMISSIONS_ENABLED) != 0)
				result.add(LocationPermissions.PERMISSION_ENABLED);
			if (((state & LocationProviderImpl.ACCURACY_ENABLED) != 0))
				result.add(LocationPermissions.ACCURACY_ENABLED);

			result.add(LocationPermissions.PRECISE_ENABLED);

			return result;
		}

		@Override
		public boolean requestLocation() {
			return impl.requestLocation();
		}

		@Override
		public void resolveLocation(double latitude, double longitude) {
			impl.resolveLocation(latitude, longitude);
		}

		@Override
		public void setEvents(LocationProviderEvents events) {
			this.events = events;
			// Replays buffered events in arrival order, mapping each type back to its signal
			// method and skipping any other type. Setting a null listener replays nothing, and
			// later signals are buffered again.
			if (pendingEvents != null && events != null) {
				for (LocationEvent event : pendingEvents) {
					switch (event.getType()) {
					case MOVE:
						events.signalMove(event.getTime(), event.getLatitude(), event.getLongitude(), event.getAccuracy());
						break;
					case ENTER:
						events.signalEnter(event.getTime(), event.getLatitude(), event.getLongitude(), event.getAccuracy(), event.getFenceId());
						break;
					case EXIT:
						events.signalExit(event.getTime(), event.getLatitude(), event.getLongitude(), event.getAccuracy(), event.getFenceId());
						break;
					default:
						break;
					}
				}
			}
		}
		
		@Override
		public int maxFenceCount() {
			return LocationProviderImpl.MAX_FENCE_COUNT;
		}
		
		@Override
		public float maxFenceRadius() {
			return LocationProviderImpl.MAX_FENCE_RADIUS;
		}
		
		/**
		 * Null until setEvents is called; every wrapped signal checks it before forwarding.
		 */
		LocationProviderEvents events = null;		
		LocationProviderImpl impl;
		/**
		 * Holds the move, enter and exit events signalled while events is null.
		 */
		List<LocationEvent> pendingEvents = new ArrayList<>();
	}
	
	/**
	 * Motion provider that forwards wrapped signals only while a listener is set. Unlike the
	 * location provider, it buffers nothing.
	 */
	public static class PlatformMotionProvider extends MotionProvider {
		
		public PlatformMotionProvider(PlatformImpl platform) {
			impl = new MotionProviderImpl(platform.context) {
				@Override
				public void signalActivityMask(int mask) {
					// Maps each activity bit to a MotionActivity: STILL becomes STATIONARY,
					// BICYCLE becomes CYCLING and VEHICLE becomes AUTOMOTIVE. The WALKING and
					// VEHICLE bits together give {WALKING, AUTOMOTIVE}. A mask with none of these
					// bits still signals an empty set.
					if (events != null) {
						EnumSet<MotionActivity> activity = EnumSet.noneOf(MotionActivity.class);
						if ((mask & MotionProviderImpl.STILL) != 0)
							activity.add(MotionActivity.STATIONARY);
						if ((mask & MotionProviderImpl.WALKING) != 0)
							activity.add(MotionActivity.WALKING);
						if ((mask & MotionProviderImpl.RUNNING) != 0)
							activity.add(MotionActivity.RUNNING);
						if ((mask & MotionProviderImpl.BICYCLE) != 0)
							activity.add(MotionActivity.CYCLING);
						if ((mask & MotionProviderImpl.VEHICLE) != 0)
							activity.add(MotionActivity.AUTOMOTIVE);
						
						events.signalMotion(activity);
					}
				}

				@Override
				public void singnalDisabledMonitoring() {
					if (events != null) {
						events.signalDisabledMonitoring();
					}
				}

				@Override
				public void signalPermissionChanged(boolean granted) {
					// The granted value is not passed on; the listener only learns that
					// permissions changed.
					if (events != null) {
						events.signalPermissionsChanged();
					}
				}
			};
		}

		@Override
		public void disableMonitoring() {
			impl.disableMotionMonitoring();
		}

		@Override
		public boolean enableMonitoring() {
			return impl.enableMotionMonitoring();
		}

		@Override
		public EnumSet<com.obleza.norsarix.core.MotionPermissions> queryPermissions() {		
			// The result is either an empty set or just PERMISSION_ENABLED, depending on the
			// wrapped provider's check.
			EnumSet<MotionPermissions> result = EnumSet.noneOf(MotionPermissions.class);
			
			if (impl.checkPermissions()) {
				result.add(MotionPermissions.PERMISSION_ENABLED);
			}
			
			return result;
		}

		@Override
		public void setEvents(MotionProviderEvents events) {
			this.events = events;
		}

		@Override
		public boolean supportsMotion() {
			return impl.supportsActivity();
		}
		
		MotionProviderEvents events = null;
		MotionProviderImpl impl;
	}
	
	/**
	 * Repeating timer task. Each run invokes the callback with its token, then posts itself again
	 * after the same delay, until it is cancelled.
	 */
	public static class PerformOnInterval implements Runnable {
		public PerformOnInterval(Completion<Integer> callback, double delay, int token) {
			this.callback = callback;
			this.seconds = delay;
			this.token = token;
		}

		public void cancel() {
			cancelled = true;
		}

		public PerformOnInterval enqueue() {
			// Posts at the current uptime plus the delay in milliseconds, truncated: 1.5 s gives
			// 1500 ms, and 0.0004 s gives 0. Once cancelled, nothing is posted.
			if (!cancelled)
				QUEUE.postAtTime(this, SystemClock.uptimeMillis() + (long)(seconds * 1000.0));
			
			return this;
		}

		@Override
		public void run() {
			// Checked here as well as in enqueue, so a run that was posted before cancel does
			// nothing.
			if (cancelled)
				return;
			
			// If the callback throws, the error is logged and enqueue is skipped, so the timer
			// stops repeating.
			try {
				callback.invoke(token);
				
				// requeue for every delay
				enqueue();
			} catch (Throwable t) {
				Logger.logError("Throw in PerformOnInterval", t);
			}
		}
		
		private final Completion<Integer> callback;
		private final double seconds;
		private final int token;
		
		/**
		 * Once true, the task neither posts nor runs its callback again.
		 */
		private boolean cancelled;
	}
	
	public PlatformImpl(Context context) {
		this.context = context;
	}

	@Override
	public void cancelInterval(int handle) {
		// An unknown or already cancelled handle is ignored.
		Runnable runnable = timers.get(handle);
		
		if (runnable == null)
			return;
		
		// removeCallbacks drops a pending post. cancel() also stops a run that is already in
		// progress from posting itself again, for example when the callback cancels its own
		// handle.
		QUEUE.removeCallbacks(runnable);
		if (runnable instanceof PerformOnInterval)
			((PerformOnInterval)runnable).cancel();
		
		timers.remove(handle);
	}

	@Override
	public LocationProvider createLocationProvider() {
		return new PlatformLocationProvider(this);
	}
	
	@Override
	public MotionProvider createMotionProvider() {
		return new PlatformMotionProvider(this);
	}

	@Override
	public int dispatchOnInterval(double seconds, Completion<Integer> performOnTimer) {
		int token = 0;

		// Draws random handles from 0 to Integer.MAX_VALUE - 1 until it finds one that is not in
		// use, so live handles stay unique. The handle is also the value passed to the callback.
		do {
			Random random = new Random();
			token = random.nextInt(Integer.MAX_VALUE);
		} while (timers.get(token) != null);
		
		// enqueue returns the task, so the task is posted and stored in one step. The first call
		// comes after one full delay, not at once.
		PerformOnInterval task = new PerformOnInterval(performOnTimer, seconds, token).enqueue();
		timers.put(token, task);
		
		return token;
	}

	public Context getApplicationContext() {
		return context;
	}
	
	@Override
	public String getDataPath() {
		// Absolute path of the app's internal files directory.
		return context.getFilesDir().getAbsolutePath();
	}

	public void postDelayed(Runnable runnable, long delayMs) {
		QUEUE.postDelayed(runnable, delayMs);
	}
	
	/**
	 * Live timers keyed by handle; only cancelInterval removes entries.
	 */
	private final HashMap<Integer, Runnable> timers = new HashMap<Integer, Runnable>();
	private final Context context;

	/**
	 * A single Handler on the main looper shared by every instance, so all timer callbacks and
	 * postDelayed work run on the main thread.
	 */
	final static Handler QUEUE = new Handler(Looper.getMainLooper());
}
