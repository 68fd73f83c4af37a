/*
 * The result event carries a request code and a list of permissions.
 */
package app.shell.config

/** Events of the permission requests, posted on app.bus.EventBus. */
class PermissionEvents {
    class PermissionResultEvent(val requestCode: Int, val perms: List<String>)
}
