/*
 * Wraps a list of permission entries and answers whether user motion is granted and whether both
 * location permissions are granted.
 */
package app.permissions

data class State(val data: List<PermissionEntry>) {
    fun hasUserMotion(): Boolean {
        // A missing entry counts as not granted, and with duplicates only the first USER_MOTION
        // entry is checked.
        return data.firstOrNull { it.type == PermissionType.USER_MOTION }?.granted ?: false
    }

    fun hasAllLocationPermissions(): Boolean {
        // 2 marks foreground location, 4 marks background location; both must be granted
        var result = 0
        for (entry in data) {
            if (entry.type == PermissionType.BACKGROUND_LOCATION) {
                if (entry.granted) {
                    result = result or 4
                }
            } else if (entry.type == PermissionType.FOREGROUND_LOCATION && entry.granted) {
                result = result or 2
            }
        }
        // Foreground alone gives 2 and background alone gives 4, so only both reach 6.
        return result == 6
    }
}
