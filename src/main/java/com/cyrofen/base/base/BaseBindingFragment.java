package com.cyrofen.base.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.base.kt.BaseViewModel;

import java.lang.reflect.ParameterizedType;

/**
 * A page built on a view binding (the class's first type argument, inflated as the page's view)
 * and a view model (the second, kept by the page).
 */
public abstract class BaseBindingFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment {
    private VB binding;
    private VM viewModel;

    private Class<?> typeArgument(int index) {
        return (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[index];
    }

    /** The layout comes from the binding. */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected View createContentView(LayoutInflater inflater, FrameLayout root) {
        try {
            binding = (VB) typeArgument(0).getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, root, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no view binding for " + getClass().getName(), e);
        }
        return binding.getRoot();
    }

    public VB getBinding() {
        return binding;
    }

    @SuppressWarnings("unchecked")
    public VM getViewModel() {
        if (viewModel == null) {
            viewModel = (VM) new ViewModelProvider(this).get((Class<? extends BaseViewModel>) typeArgument(1));
        }
        return viewModel;
    }
}
