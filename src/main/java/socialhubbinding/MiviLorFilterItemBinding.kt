/*
 * A hand-written binding for one filter chip: setting model moves a property-change callback from
 * the old filter to the new one, and that callback, executeBindings and invalidateAll all run
 * bindSelection, which copies the filter's selected flag onto the root, icon and text and shows
 * the filter's lowercased name.
 */
package socialhubbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import app.mivilor.MiviLor
import com.jalbedor.keyboard.R

/**
 * Binding of one social-hub filter chip (layout mocha_social_hub_filter_item), written by hand like
 * the generated ones. Its variable is the filter view: the chip shows the filter's selected state
 * and follows it when the filter is invalidated.
 */
class MiviLorFilterItemBinding(component: DataBindingComponent?, view: View) :
    ViewDataBinding(1, view, component) {

    val iconFilter: ImageView = requireNotNull(view.findViewById(R.id.icon_filter))
    val filterText: TextView = requireNotNull(view.findViewById(R.id.filter_text))

    /**
     * One instance, so the setter removes exactly the callback it added.
     */
    private val selectionCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            bindSelection()
        }
    }

    /** The filter this chip shows (null before the first bind). */
    var model: MiviLor.MiviLorFilterView? = null
        set(value) {
            // Unhook the old filter first, or its later changes would still repaint this chip
            // after it shows another filter.
            field?.removeOnPropertyChangedCallback(selectionCallback)
            field = value
            value?.addOnPropertyChangedCallback(selectionCallback)
            bindSelection()
        }

    init {
        view.setTag(R.id.dataBinding, this)
    }

    private fun bindSelection() {
        // No model counts as unselected and a missing name gives empty text, so an unbound chip is
        // blank and unselected.
        val selected = model?.selected == true
        root.isSelected = selected
        iconFilter.isSelected = selected
        filterText.isSelected = selected
        filterText.text = model?.filter?.name?.lowercase().orEmpty()
    }

    override fun executeBindings() = bindSelection()

    override fun invalidateAll() = bindSelection()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean,
            component: DataBindingComponent?,
        ): MiviLorFilterItemBinding {
            // Attach false keeps the returned view the layout's root rather than the parent; a
            // null parent leaves it detached even when attachToParent is true.
            val root = inflater.inflate(R.layout.mocha_social_hub_filter_item, parent, false)
            if (attachToParent) parent?.addView(root)
            return MiviLorFilterItemBinding(component, root)
        }
    }
}
