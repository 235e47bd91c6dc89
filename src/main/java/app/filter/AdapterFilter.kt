/*
 * Filters an adapter's items by a text query. performFiltering caches a copy of the adapter's
 * objects under its lock and keeps items whose lowercase text, or any space-separated word of it,
 * starts with the lowercase query. publishResults then swaps the adapter's objects for that result
 * and notifies its observable. The adapter is held weakly, so neither step does anything once it
 * is gone.
 */
package app.filter

import android.widget.Filter
import java.lang.ref.WeakReference
import java.util.Locale

class AdapterFilter(adapter: FilterableAdapter) : Filter() {
    private val adapterRef = WeakReference(adapter)
    private val items by lazy { ArrayList<Any?>() }

    override fun performFiltering(sequence: CharSequence?): FilterResults {
        val results = FilterResults()

        val adapter = adapterRef.get() ?: return results
        // The copy is taken only while the cache is empty, so later queries filter the unfiltered
        // list rather than an earlier result.
        if (items.isEmpty()) {
            synchronized(adapter.lock) { items.addAll(adapter.objects) }
        }
        if (sequence.isNullOrEmpty()) {
            val list = synchronized(adapter.lock) { items.toMutableList() }
            results.values = list
            results.count = list.size
            // Emptying the cache makes the next filtering copy the adapter's objects again.
            items.clear()
        }
        else {
            val query = sequence.toString().lowercase(Locale.getDefault())
            val source = synchronized(adapter.lock) { items.toMutableList() }
            val size = source.size
            val filtered = mutableListOf<Any?>()
            for (i in 0 until size) {
                val item = source[i]
                val itemText = item.toString().lowercase(Locale.getDefault())
                var matches = false

                // For example, the query "ba" matches "Bar" directly and "foo bar" through its
                // second word.
                if (itemText.startsWith(query)) matches = true
                else {
                    // Also match when any single word of the item starts with the query
                    val words = itemText.split(Regex(" "))
                    val suggestion = words.dropLastWhile { w -> w.isEmpty() }.toTypedArray()
                    if (suggestion.any { word -> word.startsWith(query) }) matches = true
                }

                if (matches) filtered.add(item)
            }

            results.values = filtered
            results.count = filtered.size
        }
        return results
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults) {
        // An empty FilterResults, as returned when the adapter is gone, has no list and leaves the
        // adapter unchanged.
        val itemsResult = results.values as? List<Any?> ?: return

        val adapter = adapterRef.get() ?: return

        adapter.apply {
            objects.run {
                clear()
                addAll(itemsResult)
            }
            observable.notifyChanged()
        }
    }
}
