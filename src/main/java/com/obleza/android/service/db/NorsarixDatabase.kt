/*
 * Declares the abstract database type, which exposes four data-access objects as abstract
 * properties for a concrete subclass to supply.
 */
package com.obleza.android.service.db

import app.storage.dao.MonitoredSiteUpdater
import app.storage.dao.StoreBundle
import app.storage.dao.StoreHolder
import app.storage.dao.StoreSession
import database.BaseDatabase

/**
 * The database for this app
 */
abstract class NorsarixDatabase : BaseDatabase() {
    abstract val favoriteProjectDao: StoreBundle
    abstract val solroLinRequestDao: MonitoredSiteUpdater
    abstract val monitoredSiteDao: StoreHolder
    abstract val submittedSurveyDao: StoreSession
}
