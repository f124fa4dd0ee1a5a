/*
 * RecyclerView view holder whose whole item view is one TextView.
 */
package unnamed

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class TextViewHolder(@JvmField val textView: TextView) : RecyclerView.ViewHolder(textView)
