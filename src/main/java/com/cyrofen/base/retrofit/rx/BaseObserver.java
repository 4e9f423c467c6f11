/*
 * Maps the end of an rx stream onto four callbacks. Each item goes to onSuccess, an error is split
 * by RetrofitTemp.dispatchError into onOtherRet or onFail, and onAfter follows either kind of end.
 */
package com.cyrofen.base.retrofit.rx;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.retrofit.RetrofitTemp;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of an unwrapped request (RxDefaultTransformer), Observable or Flowable: the same four
 * outcomes as ApiCallback.
 */
public abstract class BaseObserver<T> implements Observer<T>, Subscriber<T> {

    public abstract void onSuccess(T data);

    public abstract void onFail(Throwable e, int httpCode);

    public abstract void onOtherRet(BaseEntity data, int ret);

    public abstract void onAfter();

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSubscribe(Subscription s) {
        // Requesting Long.MAX_VALUE items lifts backpressure, so a Flowable emits everything
        // without waiting for further requests.
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        try {
            RetrofitTemp.dispatchError(e, (entity, ret) -> { onOtherRet(entity, ret); return null; },
                    (t, code) -> { onFail(t, code); return null; });
        } finally {
            // Placed in finally so that onAfter still runs if a handler throws.
            onAfter();
        }
    }

    @Override
    public void onComplete() {
        onAfter();
    }
}
