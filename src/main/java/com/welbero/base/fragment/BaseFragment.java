/*
 * Base for fragments whose onCreateView fills mContext and mRootLayout before calling the
 * subclass's initView, so initView can already use both.
 */
package com.welbero.base.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment基类: inflates getLayoutId() into mRootLayout, sets mContext, then calls initView().
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected View mRootLayout;

    public abstract Integer getLayoutId();

    public abstract void initView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        // Passing false leaves attaching to the fragment manager, which adds the returned view to
        // container itself.
        mRootLayout = inflater.inflate(getLayoutId(), container, false);
        initView();
        return mRootLayout;
    }
}
