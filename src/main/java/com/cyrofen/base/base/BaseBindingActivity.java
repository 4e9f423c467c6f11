package com.cyrofen.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.cyrofen.base.base.kt.BaseViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A screen built on a view binding: the binding of the class's first type argument is inflated
 * the first time it is read (in init at the latest) and becomes the content.
 */
public abstract class BaseBindingActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity {
    private VB binding;

    @SuppressWarnings("unchecked")
    public VB getBinding() {
        if (binding == null) {
            try {
                Type type = getClass().getGenericSuperclass();
                Class<?> cls = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
                binding = (VB) cls.getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no view binding for " + getClass().getName(), e);
            }
            setContentView(binding.getRoot());
        }
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBinding();
    }
}
