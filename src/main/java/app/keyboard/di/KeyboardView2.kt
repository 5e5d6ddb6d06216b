/*
 * View contract a KeyboardPresenter drives: params, item list, icon and presenter attachment.
 */
package app.keyboard.di

import android.graphics.drawable.Drawable

interface KeyboardView2<V, PARAMS> {

    fun bindParams(params: PARAMS)
    fun setItems(items: List<V>)
    fun showIcon(icon: Drawable, infoType: Int)
    fun attachPresenter(presenter: KeyboardPresenter<V, PARAMS>)

}
