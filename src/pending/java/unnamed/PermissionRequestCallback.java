/*
 * Callback contract with one method that is handed a permission request code.
 */
package unnamed;

public interface PermissionRequestCallback {
    void validateRequestPermissionsRequestCode(int requestCode);
}
