package socialhubbinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.jalbedor.keyboard.R

/**
 * A binding with no bound variables, written by hand like the generated ones: it only holds its
 * layout's views (the subclasses look them up), so there is nothing to bind.
 */
abstract class ViewsBinding(component: DataBindingComponent?, view: View) : ViewDataBinding(0, view, component) {

    init {
        view.setTag(R.id.dataBinding, this)
    }

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean = false
}
