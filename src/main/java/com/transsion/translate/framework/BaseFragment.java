package com.transsion.translate.framework;

import androidx.fragment.app.Fragment;

/**
 * Gives fragments a common abstract parent; layoutId is the layout that the fragment's view is
 * inflated from.
 */
public abstract class BaseFragment extends Fragment {
    public BaseFragment(int layoutId) {
        super(layoutId);
    }
}
