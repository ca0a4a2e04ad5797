/*
 * Calls onGranted(true) only when the held state marks every permission granted, and otherwise
 * does nothing.
 */
package app.permission.setup

import app.permission.setup.SetupPermissionState

class PermissionGrantedCallback(
    private val state: SetupPermissionState,
    private val onGranted: (Boolean) -> Unit) {

    fun invoke(){
        if(state.allPermissionsAreGranted){
            onGranted(true)
        }
    }

}
