// Stand-in for Material's SearchBar (the served Material 1.4.0 has none): a toolbar with a text
// view, an optional center view and its animation state (t0).
package com.google.android.material.search;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import searchbar.TransitionState;

public class SearchBar extends Toolbar {
    public TransitionState t0 = new TransitionState();
    private final TextView textView;
    private View centerView;

    public SearchBar(Context context) {
        super(context);
        textView = new TextView(context);
        addView(textView);
    }

    public TextView getTextView() {
        return textView;
    }

    public View getCenterView() {
        return centerView;
    }
}
