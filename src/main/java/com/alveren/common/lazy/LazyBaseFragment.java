package com.alveren.common.lazy;

import androidx.fragment.app.Fragment;

/**
 * A pager page whose content is loaded when it first becomes the visible page.
 * LazyFragmentPagerAdapter resumes only the current page, so the first onResume of a view calls
 * lazyLoad once; a page whose view is destroyed and made again loads again.
 */
public abstract class LazyBaseFragment extends Fragment {

    /**
     * True once lazyLoad has run for the current view.
     */
    public boolean loaded = false;

    public abstract void lazyLoad();

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loaded = false;
    }
}
