package com.cyrofen.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cyrofen.base.wedgit.LoadingView;

import butterknife.ButterKnife;

/**
 * The base of the app's fragments: the view is the layout of {@link #getLayoutId()} with a
 * {@link LoadingView} layered over it, and {@link #init()} builds the page once the view exists.
 * The context and the loading layer are kept under two names each (mContext / context,
 * mLoadingView / loadingView).
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    protected Context context;
    protected LoadingView mLoadingView;
    public LoadingView loadingView;
    protected View mRootView;
    /** The page's outer layer, holding the layout and the loading layer; floating buttons go over it. */
    protected FrameLayout host;

    public abstract int getLayoutId();

    public abstract void init();

    /** Called when the host asks the page to go back to its top (a tab tapped again). */
    public void scrollToTop() {
    }

    /** Called when the host asks the page to load its first page again. */
    public void loadFirstPage() {
    }

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        mContext = ctx;
        context = ctx;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        mRootView = createContentView(inflater, root);
        root.addView(mRootView);
        // A page with @BindView fields has its <Page>_ViewBinding; pages without one bind nothing.
        ButterKnife.bind(this, mRootView);
        mLoadingView = new LoadingView(inflater.getContext());
        loadingView = mLoadingView;
        root.addView(mLoadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        host = root;
        return root;
    }

    /** The page's own view, in root's layout params; a page on a view binding inflates its binding. */
    protected View createContentView(LayoutInflater inflater, FrameLayout root) {
        return inflater.inflate(getLayoutId(), root, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /** Shows title in titleView when one is given (a page's title passed in by its host). */
    public void setTitleText(TextView titleView, String title) {
        if (titleView != null && !TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    /** Puts another fragment in this one's place in its container. */
    public void replaceFragment(Fragment fragment) {
        View view = getView();
        if (view == null || !(view.getParent() instanceof ViewGroup)) {
            return;
        }
        getParentFragmentManager().beginTransaction()
                .replace(((ViewGroup) view.getParent()).getId(), fragment)
                .commitAllowingStateLoss();
    }

    public void showFragment(Fragment fragment) {
        replaceFragment(fragment);
    }
}
