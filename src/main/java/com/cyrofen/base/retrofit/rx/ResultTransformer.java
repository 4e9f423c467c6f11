package com.cyrofen.base.retrofit.rx;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.retrofit.RetrofitTemp;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Unwraps the server's envelope for compose(): a reply whose ret is the given success code goes
 * on as its data, any other ends the stream with RetrofitTemp.RetException (see BaseObserver).
 */
public class ResultTransformer<T> implements FlowableTransformer<BaseEntity<T>, T>, ObservableTransformer<BaseEntity<T>, T> {

    private final int successRet;

    public ResultTransformer(int successRet) {
        this.successRet = successRet;
    }

    @Override
    public Publisher<T> apply(Flowable<BaseEntity<T>> upstream) {
        return upstream.map(this::data);
    }

    @Override
    public ObservableSource<T> apply(Observable<BaseEntity<T>> upstream) {
        return upstream.map(this::data);
    }

    private T data(BaseEntity<T> entity) throws RetrofitTemp.RetException {
        if (entity.getRet() != successRet) {
            throw new RetrofitTemp.RetException(entity);
        }
        return entity.getData();
    }
}
