/*
 * Shared opening instructions for every settings dialog. Each permission prefixes them to its own
 * steps: first a request step, then tapping the permissions entry.
 */
package app.sync;

import com.obleza.Norsarix.R;

import app.coroutines.util.AppUtils;

import app.ui3.ComposeLambdaDispatch;

import java.util.List;

public abstract class PermissionSteps {
    public static final List steps;

    static {
        steps = AppUtils.listOfArgs(new SettingsStep[]{
                new PermissionRequestStep(new ComposeLambdaDispatch(15,(byte)0)),
                new SettingsTapStep(R.string.permissions_settings_step_permissions)
        });
    }
}
