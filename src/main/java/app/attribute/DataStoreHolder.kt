package app.attribute

import app.storage.LocalPrefs

/**
 * Holds the data store used for managing local preferences.
 *
 * @property dataStore An instance of [LocalPrefs] for managing local preferences.
 */
class DataStoreHolder(val dataStore: LocalPrefs)
