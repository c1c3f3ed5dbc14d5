/*
 * Adds no members; it only renames EasyPermissions.PermissionCallbacks in this package.
 */
package com.melvelia.main.permission;

public interface AppPermissionCallbacks extends pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {
}
