package com.qualeren.keyboard.framework.kbconfig

import android.annotation.SuppressLint
import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class KeyboardToolbarButton(
  @Json(name = "order")
  public val order: Int,
  @Json(name = "buttonType")
  public val buttonType: String?,
  @Json(name = "title")
  public val title: String?,
  @Json(name = "useTint")
  public val useTint: Boolean,
  @Json(name = "iconResource")
  public val iconResource: String?,
  @Json(name = "url")
  public val url: String?,
  @Json(name = "include")
  public val include: List<String>?,
) {

  /**
   * Tries to resolve the title resource id from the [title] field. Returns [default] if the
   * resource id cannot be found.
   */
  @SuppressLint("DiscouragedApi")
  public fun resolveTitleResId(context: Context, default: Int?): Int {
    // getIdentifier returns 0 when no string resource has this name, and takeIf turns that 0 into
    // null so default applies. The result is 0 when default is also null.
    return title?.let {
      context.resources.getIdentifier(title, "string", context.packageName).takeIf { it != 0 }
    } ?: default ?: 0
  }
}
