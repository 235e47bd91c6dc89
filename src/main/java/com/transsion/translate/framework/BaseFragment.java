package com.transsion.translate.framework;

import androidx.fragment.app.r_2;

/**
 * Declares nothing of its own; it only gives fragments a common abstract parent.
 */
public abstract class BaseFragment extends r_2 {
}
