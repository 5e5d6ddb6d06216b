/*
 * Names the four content tabs; ordinals follow declaration order, with Themes at 0.
 */
package app.content

enum class ContentTab {
  Themes,
  Stickers,
  Home,
  Shop
}
