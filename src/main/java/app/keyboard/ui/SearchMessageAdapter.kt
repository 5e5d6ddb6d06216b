/*
 * Shows exactly one message row: a text view with a string resource, an icon drawn above the text,
 * and a text color.
 */
package app.keyboard.ui

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalbedor.keyboard.R

class SearchMessageAdapter : RecyclerView.Adapter<SearchMessageAdapter.MessageViewHolder>() {

    /**
     * Must hold a valid string resource before binding; setting these fields does not notify the
     * adapter, so changes appear only on the next bind.
     */
    var messageResId: Int = 0
    var icon: Drawable? = null
    var textColor: Int = 0

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): MessageViewHolder {
        val textView =
            LayoutInflater.from(parent.context).inflate(R.layout.mocha_vibes_search_message, parent, false) as TextView
        return MessageViewHolder(textView)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        // A null icon clears the top drawable.
        holder.messageView.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null)
        holder.messageView.setText(messageResId)
        holder.messageView.setTextColor(textColor)
    }

    override fun getItemCount(): Int = 1

    class MessageViewHolder(val messageView: TextView) : RecyclerView.ViewHolder(messageView)
}
