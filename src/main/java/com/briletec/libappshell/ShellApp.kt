/*
 * One process-wide flag, kept in a companion object so that all screens read and write the same
 * value.
 */
package com.briletec.libappshell

/** State of the shell library shared by its screens. */
class ShellApp {
    companion object {
        /** A permission request was made through ShellAct. */
        var isPermissionRequested = false
    }
}
