package com.transsion.translate.framework;

import androidx.fragment.app.Fragment;

/**
 * Declares nothing of its own; it only gives fragments a common abstract parent.
 */
public abstract class BaseFragment extends Fragment {
}
