/*
 * Inflates the about view and fills its version label with the package's version name followed by
 * the device's CPU ABI.
 */
package com.obleza.norsarix.app;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obleza.norsarix.R;
import com.obleza.support.BaseFragment;

/**
 * Shows the app's name and version.
 */
public class AboutFragment extends BaseFragment {

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.view_about, container, false);
        // Formatted below into text such as "2.1 (Android arm64-v8a)" for version 2.1.
        String appVersion;
        try {
            // Flag 0 asks for no extra package details. If the package name can't be found, the
            // no_app_version string is shown in place of the version.
            appVersion = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            appVersion = getString(R.string.no_app_version);
        }
        // Same form as the sign-in screen: version, then the CPU ABI.
        ((TextView) root.findViewById(R.id.app_version)).setText(String.format("%s (Android %s)", appVersion, Build.CPU_ABI));
        return root;
    }
}
