package app.dashboard3;

/**
 * Holds one TextStyles instance, created at class load and shared by header composables.
 */
public abstract class DashboardPreferenceDefaults {

    public static final TextStyles textStyles = new TextStyles();
}
