package com.eltalin.bdsh.base;

import android.support.v4.app.Fragment;

/**
 * Base of the pages hosted by the main screen.
 */
public abstract class BaseFragment extends Fragment {
}
