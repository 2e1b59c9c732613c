/*
 * Shows the app's preference screen and turns the "primary_device" switch into a request to a
 * background service. If the service is not connected yet, the request is deferred in
 * pendingPrimary and sent from serviceChanged once it connects. Exactly one of two preferences is
 * visible at a time, chosen by the stored flag.
 */
package com.obleza.norsarix.app;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.obleza.norsarix.R;
import com.obleza.norsarix.support.NorsarixServiceHolder;

public class SettingsFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {
    private NorsarixServiceHolder service;
    /**
     * Set when the switch is turned on while the service is disconnected. It is cleared as soon as
     * the deferred request is sent.
     */
    private boolean pendingPrimary;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preferences, rootKey);
        service = new NorsarixServiceHolder(getContext()) {
            @Override
            protected void serviceChanged() {
                if(pendingPrimary && isConnected()) {
                    pendingPrimary = false;
                    get().makePrimaryDevice();
                }
            }
        };
        // Paired with release() in onDestroy.
        service.aquire();
        showPrimaryDeviceSetting();
    }

    @Override
    public void onDestroy() {
        service.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        PreferenceManager.getDefaultSharedPreferences(getContext()).unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is active only between onResume and onPause. Changes made while the screen
        // is paused do not trigger a request.
        PreferenceManager.getDefaultSharedPreferences(getContext()).registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only turning the setting on sends a request; turning it off just refreshes which
        // preference is visible.
        if(key.equals("primary_device") && sharedPreferences.getBoolean(key, false)) {
            // Without a connection the request is sent once the service connects.
            if(service.isConnected()) service.get().makePrimaryDevice();
            else pendingPrimary = true;
        }
        showPrimaryDeviceSetting();
    }

    /**
     * The "primary_device" switch is shown while the flag is false, and the "is_primary_device"
     * entry is shown once it is true.
     */
    private void showPrimaryDeviceSetting() {
        boolean isPrimary = PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("primary_device", false);
        Preference primaryDevice = findPreference("primary_device");
        Preference isPrimaryDevice = findPreference("is_primary_device");
        primaryDevice.setVisible(!isPrimary);
        isPrimaryDevice.setVisible(isPrimary);
    }
}
