/*
 * Reports an app_startup event with version, build and configuration as three string properties,
 * and gives instances value equality over those three fields.
 */
package app.analytics3

import app.analytics2.AnalyticsTracker
import app.analytics2.NamedHandler

internal class AppStartEvent(
    private val version: String,
    private val build: String
) : NamedHandler("app_startup") {
    /**
     * Fixed for every instance, so in equals and hashCode this term never tells two events apart;
     * only version and build do.
     */
    private val configuration: String = "release"

    override fun execute(analytics: AnalyticsTracker) = analytics.track(
        name = name,
        params = listOf(
            EventProperty("version", version),
            EventProperty("build", build),
            EventProperty("configuration", configuration)
        )
    )

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is AppStartEvent -> false
        version != other.version -> false
        build != other.build -> false
        configuration != other.configuration -> false
        else -> true
    }

    /**
     * Folds the three hashes with multiplier 31, over the same fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = version.hashCode()
        result = 31 * result + build.hashCode()
        result = 31 * result + configuration.hashCode()
        return result
    }

    override fun toString() =
        "AppStartEvent(version=$version, build=$build, configuration=$configuration)"
}
