/*
 * Three permission states: granted, not granted, or still pending.
 */
package app.permissions

enum class PermissionState {
  GRANTED,
  NOT_GRANTED,
  PENDING
}
