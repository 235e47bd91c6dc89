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

    override fun getFilter(): Filter = AdapterFilter(this)
}
