/*
 * Enumerates three permission states: GRANTED, NOT_GRANTED and PENDING.
 */
package unnamed;

public enum PermissionState {
   GRANTED,
   NOT_GRANTED,
   PENDING;
}
