/*
 * Declares the host services a platform supplies: repeating timers with integer handles, location
 * and motion provider factories, and a data path.
 */
package com.obleza.norsarix.core.android;

import com.obleza.norsarix.core.Completion;
import com.obleza.norsarix.core.LocationProvider;
import com.obleza.norsarix.core.MotionProvider;

interface Platform {
	int dispatchOnInterval(double seconds, Completion<Integer> performOnTimer);
	void cancelInterval(int handle);
	LocationProvider createLocationProvider();
	MotionProvider createMotionProvider();
	String getDataPath();
}
