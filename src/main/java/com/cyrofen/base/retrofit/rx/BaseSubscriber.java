package com.cyrofen.base.retrofit.rx;

/**
 * Subscriber of an unwrapped Flowable request (RxDefaultTransformer): the same four outcomes as
 * ApiCallback, handled as BaseObserver handles them.
 */
public abstract class BaseSubscriber<T> extends BaseObserver<T> {
}
