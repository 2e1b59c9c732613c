/*
 * Sets up and checks the SQLite schema for four tables: favorite_project, org_join_request,
 * monitored_sites and submitted_surveys. The class overrides methods of y_2 that each take a
 * connection. Method a creates the tables and writes a room_master_table row. Method b drops the
 * four tables. Method g rebuilds an expected description of each table and compares it with the
 * one read from the connection. A column change therefore has to be made both in a's CREATE
 * statement and in the matching i_2 entries in g, or g reports a mismatch.
 */
package app.db.schema

import com.obleza.android.service.db.NorsarixDatabase_Impl
import ct.d_2
import app.bridge.x_2
import k7.y_2
import p7.i_2
import p7.l_2
import input.keyevent.c_2
import u7.a_2

/**
 * The first string passed to y_2 is the same literal that a writes into room_master_table, so
 * editing one without the other leaves them different; the 7 and the second string are passed
 * through as given.
 */
class AppDatabaseOpenDelegate(
    private val database: NorsarixDatabase_Impl
) : y_2(7, "865fc1f28f0991290789fc345c116a59", "d32b229c071a9fd3d951313129a3e67a") {
    /**
     * Every statement uses IF NOT EXISTS, so a table that already exists keeps its rows and its
     * columns, even when those columns differ from the ones declared here.
     */
    override fun a(connection: a_2) {
        // Rows are unique by the trio user_id, project_id, org_id, so the same project can appear
        // once for each pairing of user and org.
        q9.a_2.e(connection, "CREATE TABLE IF NOT EXISTS `favorite_project` (`user_id` INTEGER NOT NULL, `project_id` INTEGER NOT NULL, `org_id` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `project_id`, `org_id`))")
        // A user can hold several rows, one for each distinct owner_email.
        q9.a_2.e(connection, "CREATE TABLE IF NOT EXISTS `org_join_request` (`user_id` INTEGER NOT NULL, `owner_email` TEXT NOT NULL, PRIMARY KEY(`user_id`, `owner_email`))")
        // Only site_id forms the key. The columns color, visit_lat, visit_lon and visit_time allow
        // NULL, while is_inside is a NOT NULL INTEGER, so each row needs a value for it.
        q9.a_2.e(connection, "CREATE TABLE IF NOT EXISTS `monitored_sites` (`site_id` INTEGER NOT NULL, `org_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `radius` INTEGER NOT NULL, `color` INTEGER, `is_inside` INTEGER NOT NULL, `visit_lat` REAL, `visit_lon` REAL, `visit_time` INTEGER, PRIMARY KEY(`site_id`))")

        // The primary key is section_title alone, so two rows with the same section_title cannot
        // coexist, even when their form_id or org_id differ.
        q9.a_2.e(connection, "CREATE TABLE IF NOT EXISTS `submitted_surveys` (`form_id` TEXT NOT NULL, `org_id` INTEGER NOT NULL, `section_title` TEXT NOT NULL, PRIMARY KEY(`section_title`))")

        q9.a_2.e(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps room_master_table at one row with id 42, overwriting the stored
        // hash on each run instead of adding rows.
        q9.a_2.e(
            connection,
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '865fc1f28f0991290789fc345c116a59')"
        )
    }

    /**
     * Drops only the four data tables, leaving room_master_table and its row in place; IF EXISTS
     * turns the drop of an absent table into a no-op.
     */
    override fun b(connection: a_2) {
        q9.a_2.e(connection, "DROP TABLE IF EXISTS `favorite_project`")
        q9.a_2.e(connection, "DROP TABLE IF EXISTS `org_join_request`")
        q9.a_2.e(connection, "DROP TABLE IF EXISTS `monitored_sites`")

        q9.a_2.e(connection, "DROP TABLE IF EXISTS `submitted_surveys`")
    }

    override fun c(connection: a_2) {
    }

    override fun d(connection: a_2) {
        database.m(connection)
    }

    override fun e(connection: a_2) {
    }

    override fun f(connection: a_2) {
        c_2.u(connection)
    }

    /**
     * Checks the tables in the same order that a creates them and returns at the first mismatch,
     * so a report names at most one table even when several differ. The result is either a failure
     * with an Expected/Found message and false, or null with true once all four tables match.
     */
    override fun g(connection: a_2): x_2 {
        // The keys of this map are column names. The boolean in each i_2 matches the CREATE
        // statement: true for NOT NULL columns. The integer that follows it is the column's
        // 1-based position in PRIMARY KEY, or 0 when the column is outside the key. Here user_id,
        // project_id and org_id get 1, 2 and 3, matching PRIMARY KEY(user_id, project_id, org_id).
        val _columnsFavoriteProject = mutableMapOf<String, i_2>()
        _columnsFavoriteProject.put(
            "user_id",
            i_2(
                "user_id",
                "INTEGER",
                true,
                1,
                null,
                1
            )
        )
        _columnsFavoriteProject.put(
            "project_id",
            i_2(
                "project_id",
                "INTEGER",
                true,
                2,
                null,
                1
            )
        )
        _columnsFavoriteProject.put(
            "org_id",
            i_2(
                "org_id",
                "INTEGER",
                true,
                3,
                null,
                1
            )
        )
        // Both sets are typed Nothing, so they stay empty and cannot take elements; this matches
        // the CREATE statement, which declares no foreign keys or indices.
        val _foreignKeysFavoriteProject = mutableSetOf<Nothing>()
        val _indicesFavoriteProject = mutableSetOf<Nothing>()
        val _infoFavoriteProject = l_2(
            "favorite_project",
            _columnsFavoriteProject,
            _foreignKeysFavoriteProject,
            _indicesFavoriteProject
        )
        // The description read for the table name is compared with the expected one through l_2's
        // equals. On a difference, both are string-concatenated into the message, so they can be
        // compared side by side.
        val _existingFavoriteProject = d_2.F(connection, "favorite_project")
        if (!_infoFavoriteProject.equals(_existingFavoriteProject)) {
            return x_2(
                "favorite_project(com.obleza.android.service.db.entity.FavoriteProject).\n" +
                        " Expected:\n" + _infoFavoriteProject + "\n" +
                        " Found:\n" + _existingFavoriteProject,
                false
            )
        }
        // org_join_request follows the same pattern: user_id at key position 1 and owner_email at
        // 2, both NOT NULL.
        val _columnsSolroLinRequest = mutableMapOf<String, i_2>()
        _columnsSolroLinRequest.put(
            "user_id",
            i_2(
                "user_id",
                "INTEGER",
                true,
                1,
                null,
                1
            )
        )
        _columnsSolroLinRequest.put(
            "owner_email",
            i_2(
                "owner_email",
                "TEXT",
                true,
                2,
                null,
                1
            )
        )
        val _foreignKeysSolroLinRequest = mutableSetOf<Nothing>()
        val _indicesSolroLinRequest = mutableSetOf<Nothing>()
        val _infoSolroLinRequest = l_2(
            "org_join_request",
            _columnsSolroLinRequest,
            _foreignKeysSolroLinRequest,
            _indicesSolroLinRequest
        )
        val _existingSolroLinRequest = d_2.F(connection, "org_join_request")
        if (!_infoSolroLinRequest.equals(_existingSolroLinRequest)) {
            return x_2(
                "org_join_request(com.obleza.android.service.db.entity.SolroLinRequest).\n" +
                        " Expected:\n" + _infoSolroLinRequest + "\n" +
                        " Found:\n" + _existingSolroLinRequest,
                false
            )
        }
        val _columnsMonitoredSites = mutableMapOf<String, i_2>()
        _columnsMonitoredSites.put(
            "site_id",
            i_2(
                "site_id",
                "INTEGER",
                true,
                1,
                null,
                1
            )
        )
        // From here on, the monitored_sites columns take key position 0, because site_id alone
        // forms the key.
        _columnsMonitoredSites.put(
            "org_id",
            i_2(
                "org_id",
                "INTEGER",
                true,
                0,
                null,
                1
            )
        )
        _columnsMonitoredSites.put(
            "name",
            i_2(
                "name",
                "TEXT",
                true,
                0,
                null,
                1
            )
        )
        _columnsMonitoredSites.put(
            "lat",
            i_2(
                "lat",
                "REAL",
                true,
                0,
                null,
                1
            )
        )
        _columnsMonitoredSites.put(
            "lon",
            i_2(
                "lon",
                "REAL",
                true,
                0,
                null,
                1
            )
        )
        _columnsMonitoredSites.put(
            "radius",
            i_2(
                "radius",
                "INTEGER",
                true,
                0,
                null,
                1
            )
        )
        // color is the first column marked false, matching its nullable declaration; visit_lat,
        // visit_lon and visit_time below follow the same rule.
        _columnsMonitoredSites.put(
            "color",
            i_2(
                "color",
                "INTEGER",
                false,
                0,
                null,
                1
            )
        )
        _columnsMonitoredSites.put(
            "is_inside",
            i_2(
                "is_inside",
                "INTEGER",
                true,
                0,
                null,
                1
            )
        )
        _columnsMonitoredSites.put(
            "visit_lat",
            i_2(
                "visit_lat",
                "REAL",
                false,
                0,
                null,
                1
            )
        )
        _columnsMonitoredSites.put(
            "visit_lon",
            i_2(
                "visit_lon",
                "REAL",
                false,
                0,
                null,
                1
            )
        )
        _columnsMonitoredSites.put(
            "visit_time",
            i_2(
                "visit_time",
                "INTEGER",
                false,
                0,
                null,
                1
            )
        )
        val _foreignKeysMonitoredSites = mutableSetOf<Nothing>()
        val _indicesMonitoredSites = mutableSetOf<Nothing>()
        val _infoMonitoredSites = l_2(
            "monitored_sites",
            _columnsMonitoredSites,
            _foreignKeysMonitoredSites,
            _indicesMonitoredSites
        )
        val _existingMonitoredSites = d_2.F(connection, "monitored_sites")
        if (!_infoMonitoredSites.equals(_existingMonitoredSites)) {
            return x_2(
                "monitored_sites(com.obleza.android.service.db.entity.MonitoredJobSite).\n" +
                        " Expected:\n" + _infoMonitoredSites + "\n" +
                        " Found:\n" + _existingMonitoredSites,
                false
            )
        }
        // Although form_id is declared first, it gets key position 0, while section_title below
        // gets 1, matching PRIMARY KEY(section_title).
        val _columnsSubmittedSurveys = mutableMapOf<String, i_2>()
        _columnsSubmittedSurveys.put(
            "form_id",
            i_2(
                "form_id",
                "TEXT",
                true,
                0,
                null,
                1
            )
        )
        _columnsSubmittedSurveys.put(
            "org_id",
            i_2(
                "org_id",
                "INTEGER",
                true,
                0,
                null,
                1
            )
        )
        _columnsSubmittedSurveys.put(
            "section_title",
            i_2(
                "section_title",
                "TEXT",
                true,
                1,
                null,
                1
            )
        )
        val _foreignKeysSubmittedSurveys = mutableSetOf<Nothing>()
        val _indicesSubmittedSurveys = mutableSetOf<Nothing>()
        val _infoSubmittedSurveys = l_2(
            "submitted_surveys",
            _columnsSubmittedSurveys,
            _foreignKeysSubmittedSurveys,
            _indicesSubmittedSurveys
        )
        val _existingSubmittedSurveys = d_2.F(connection, "submitted_surveys")
        if (!_infoSubmittedSurveys.equals(_existingSubmittedSurveys)) {
            return x_2(
                "submitted_surveys(com.obleza.android.service.db.entity.SubmittedSurveyFormInfo).\n" +
                        " Expected:\n" + _infoSubmittedSurveys + "\n" +
                        " Found:\n" + _existingSubmittedSurveys,
                false
            )
        }
        // This point is reached only after all four comparisons pass.
        return x_2(null, true)
    }
}
