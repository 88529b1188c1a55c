/*
 * Fragment base that lets xUtils inject and build its view, then calls lazyLoad whenever the
 * fragment resumes.
 */
package com.base.frame.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.xutils.x;

public abstract class XBaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    //当前页显示时加载数据
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just once, so subclasses reload each time the page returns.
        lazyLoad();
    }

    protected abstract void lazyLoad();
}
