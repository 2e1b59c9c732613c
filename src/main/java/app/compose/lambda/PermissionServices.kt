/*
 * Passes the organization manager and permission manager as one argument.
 */
package app.compose.lambda

import app.session.OrganizationManager
import app.sync.PermissionManager

class PermissionServices(val sessionServiceApi: OrganizationManager, val permissionService: PermissionManager)
