/*
 * Binds each entry of the caller-filled items list to an item_server row inflated with the
 * activity's layout inflater. Nothing here calls a notify method, so whoever changes items must
 * notify the adapter afterwards.
 */
package adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mileno.speedfast.R
import com.mileno.speedfast.bean.ServerItem

/** Rows of the server picker: flag and name, the selected server marked; a tap reports its position. */
class ServerAdapter(val activity: Activity) : RecyclerView.Adapter<ServerAdapter.Holder>() {

    val items: MutableList<ServerItem> = ArrayList()
    var onItemClick: ((Int) -> Unit)? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val ivFlag: ImageView = view.findViewById(R.id.ivFlag)
        val tvName: TextView = view.findViewById(R.id.tvName)
        val ivSelect: ImageView = view.findViewById(R.id.ivSelect)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(activity.layoutInflater.inflate(R.layout.item_server, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.ivFlag.setImageResource(item.itemImg)
        holder.tvName.text = item.itemName
        // INVISIBLE rather than GONE keeps the mark's space, so names line up across rows.
        holder.ivSelect.visibility = if (item.select) View.VISIBLE else View.INVISIBLE
        // Each bind replaces the recycled row's listener with one for its new position; while
        // onItemClick is null, taps do nothing.
        holder.itemView.setOnClickListener { onItemClick?.invoke(position) }
    }
}
