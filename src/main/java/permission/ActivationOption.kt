package permission

/** Names of the notification-permission page's options (1 allow, 2 not allow, 3 cancel, 4 settings). */
object ActivationOption {
  @JvmStatic
  fun analyticsName(option: Int): String = when (option) {
    1 -> "push_notif_allow"
    2 -> "push_notif_not_allow"
    3 -> "push_notif_cancel"
    4 -> "push_notif_go_to_settings"
    else -> throw IllegalArgumentException("option $option")
  }
}
