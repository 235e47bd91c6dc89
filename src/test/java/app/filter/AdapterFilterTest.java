/*
 * Drives the adapter's filter directly: it calls performFiltering and then publishResults with the
 * same query, in the order the filter's worker thread and the UI thread would run them, and reads
 * back the adapter's object list. The cases show matching at the start of the text or of any word,
 * matching in any case, and an empty query bringing back the full list.
 */
package app.filter;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The search rules of AdapterFilter: word starts, any case, and an empty query brings all back. */
@RunWith(RobolectricTestRunner.class)
public class AdapterFilterTest {
    /**
     * Filtering never creates or binds views, so creation throws and binding does nothing.
     */
    private final FilterableAdapter adapter = new FilterableAdapter() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }
    };

    private List<Object> search(String query) {
        AdapterFilter filter = (AdapterFilter) adapter.getFilter();
        // publishResults must follow performFiltering, since it applies the results computed there
        // to the adapter's list.
        filter.publishResults(query, filter.performFiltering(query));
        return adapter.getObjects();
    }

    @Test
    public void matchesTheStartOfTheTextOrOfAnyWordInAnyCase() {
        adapter.setData(List.of("English", "Simplified Chinese", "Traditional Chinese", "Spanish"));

        assertEquals(List.of("English"), search("EN"));
        assertEquals(List.of("Simplified Chinese", "Traditional Chinese"), search("chi"));
        // nese occurs inside Chinese but starts no word, so nothing matches.
        assertEquals(List.of(), search("nese"));
        // each query searches the whole list, not the last result
        assertEquals(List.of("Simplified Chinese", "Spanish"), search("s"));
        // The empty query restores every item in the original order.
        assertEquals(List.of("English", "Simplified Chinese", "Traditional Chinese", "Spanish"), search(""));
    }
}
