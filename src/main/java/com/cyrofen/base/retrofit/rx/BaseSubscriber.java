package com.cyrofen.base.retrofit.rx;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.retrofit.RetrofitTemp;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/** Subscriber of an unwrapped Flowable request (RxDefaultTransformer): the same four outcomes as ApiCallback. */
public abstract class BaseSubscriber<T> implements Subscriber<T> {

    public abstract void onSuccess(T data);

    public abstract void onFail(Throwable e, int httpCode);

    public abstract void onOtherRet(BaseEntity data, int ret);

    public abstract void onAfter();

    @Override
    public void onSubscribe(Subscription s) {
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
            onAfter();
        }
    }

    @Override
    public void onComplete() {
        onAfter();
    }
}
