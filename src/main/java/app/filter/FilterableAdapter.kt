package app.filter

import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over a list that AdapterFilter narrows: the list, the lock that its
 * readers hold, and the observable that tells the view the list changed.
 */
abstract class FilterableAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    val lock = Any()
    val objects: MutableList<Any?> = ArrayList()
    val observable = Observable()

    inner class Observable {
        fun notifyChanged() = notifyDataSetChanged()
    }

    override fun getItemCount(): Int = objects.size

    /** Shows items in place of the whole list. */
    fun setData(items: List<Any?>) {
        synchronized(lock) {
            objects.clear()
            objects.addAll(items)
        }
        notifyDataSetChanged()
    }

    // One filter for the adapter's life: it keeps the whole list while a query narrows objects.
    private val filter by lazy { AdapterFilter(this) }

    override fun getFilter(): Filter = filter
}
