/*
 * A concrete database that builds each of its four data-access objects lazily and supplies the
 * open delegate, the invalidation tracker and empty converter and migration tables. Each DAO
 * implementation receives this database in its constructor. Kotlin's default lazy mode is
 * synchronized, so concurrent first reads of a DAO property share one instance.
 */
package com.obleza.android.service.db

import app.db.schema.NorsarixDatabaseOpenDelegate
import app.storage.dao.MonitoredSiteUpdater
import app.storage.dao.StoreBundle
import app.storage.dao.StoreHolder
import app.storage.dao.StoreSession
import database.OpenDelegate
import database.ServiceHelper
import kotlin.reflect.KClass

public class NorsarixDatabase_Impl : NorsarixDatabase() {
    /**
     * Built on the first read of favoriteProjectDao and reused afterwards; the other three lazies
     * follow the same pattern.
     */
    private val favoriteProjectDaoLazy: Lazy<StoreBundle> = lazy {
        FavoriteProjectDao_Impl(this)
    }

    private val solroLinRequestDaoLazy: Lazy<MonitoredSiteUpdater> = lazy {
        SolroLinRequestDao_Impl(this)
    }

    private val monitoredSiteDaoLazy: Lazy<StoreHolder> = lazy {
        MonitoredSiteDao_Impl(this)
    }

    private val submittedSurveyDaoLazy: Lazy<StoreSession> = lazy {
        SubmittedSurveyDao_Impl(this)
    }

    override fun createOpenHelper(): OpenDelegate = NorsarixDatabaseOpenDelegate(this)

    /**
     * Each call creates a new tracker over the four table names given as plain strings, so a table
     * rename has to be mirrored in this list.
     */
    override fun createInvalidationTracker(): ServiceHelper = ServiceHelper(this, mutableMapOf(), mutableMapOf(), "favorite_project", "org_join_request", "monitored_sites", "submitted_surveys")

    /**
     * Maps each DAO interface to an empty list, meaning none of the four declares a type
     * converter; a new map is built on every call.
     */
    override fun getRequiredTypeConverters(): MutableMap<KClass<out Any?>, List<KClass<out Any?>>> {
        val _typeConvertersMap: MutableMap<KClass<out Any?>, List<KClass<out Any?>>> = mutableMapOf()
        _typeConvertersMap[StoreBundle::class] = emptyList()
        _typeConvertersMap[StoreHolder::class] = emptyList()
        _typeConvertersMap[MonitoredSiteUpdater::class] = emptyList()
        _typeConvertersMap[StoreSession::class] = emptyList()
        return _typeConvertersMap
    }

    /**
     * No auto-migration specs or auto-migrations are declared, so both methods return fresh empty
     * collections.
     */
    override fun getRequiredAutoMigrationSpecs(): MutableSet<KClass<out Any>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out Any>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out @JvmSuppressWildcards Any>, @JvmSuppressWildcards Any>): List<Any> {
        val _autoMigrations: MutableList<Any> = mutableListOf()
        return _autoMigrations
    }

    override val favoriteProjectDao: StoreBundle
        get() = favoriteProjectDaoLazy.value

    override val solroLinRequestDao: MonitoredSiteUpdater
        get() = solroLinRequestDaoLazy.value

    override val monitoredSiteDao: StoreHolder
        get() = monitoredSiteDaoLazy.value

    override val submittedSurveyDao: StoreSession
        get() = submittedSurveyDaoLazy.value
}
