/*
 * RecyclerView adapter that shows a list of strings, one ItemView per row; the row count is the
 * list size.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ItemsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    ItemsBinder {

    private var items: List<String> by AdapterItemsDelegate(emptyList(), emptyList(), this, 7)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ItemViewHolder
        val item = items[position]
        val view = itemHolder.view
        // Holders are recycled, so the view is reset before setupView gets this position's string.
        view.reset()
        view.setupView(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ItemViewHolder(this, ItemView(parent.context))

}
