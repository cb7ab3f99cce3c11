package com.zaldalia.android.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Fragment for pager pages: lazyLoad() runs once, when the view exists and the page is first
 * visible (a pager marks its current page with setUserVisibleHint; elsewhere the hint is true).
 */
public abstract class BaseFrag1 extends Fragment {
    private boolean isViewCreated;
    private boolean isLoaded;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        if (isViewCreated && !isLoaded && getUserVisibleHint()) {
            isLoaded = true;
            lazyLoad();
        }
    }

    protected abstract void lazyLoad();
}
