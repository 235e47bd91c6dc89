/*
 * Wraps a view that has already been inflated elsewhere and resolves the picker's background,
 * sheet container, filter box and list once.
 */
package databinding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.collo.translateapp.R;

/**
 * The views of layout fragment_language_old (the language picker), looked up once.
 */
public final class FragmentLanguageOldBinding {
    public final ConstraintLayout rootLayout;
    public final View viewBg;
    public final View container;
    public final EditText etLanguageFilter;
    public final RecyclerView recyclerView;

    private FragmentLanguageOldBinding(ConstraintLayout root) {
        rootLayout = root;
        viewBg = root.findViewById(R.id.view_bg);
        container = root.findViewById(R.id.container);
        etLanguageFilter = root.findViewById(R.id.et_language_filter);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    /**
     * bind only casts: the view passed must be the layout's ConstraintLayout root, not a child, or
     * ClassCastException follows; ids missing under it leave null fields.
     */
    public static FragmentLanguageOldBinding bind(View view) {
        return new FragmentLanguageOldBinding((ConstraintLayout) view);
    }
}
