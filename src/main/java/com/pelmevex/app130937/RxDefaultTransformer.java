package com.pelmevex.app130937;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.retrofit.RetrofitTemp;

import io.reactivex.Flowable;
import io.reactivex.Observable;

/**
 * Unwraps the server's envelope: a reply with ret 0 goes on as its data; any other ret ends the
 * stream with RetrofitTemp.RetException, which the base observers hand to onOtherRet.
 */
public class RxDefaultTransformer {

    public static <T> Flowable<T> applyDefaultTransform(Flowable<BaseEntity<T>> upstream) {
        return upstream.map(RxDefaultTransformer::data);
    }

    public static <T> Observable<T> applyDefaultTransform(Observable<BaseEntity<T>> upstream) {
        return upstream.map(RxDefaultTransformer::data);
    }

    private static <T> T data(BaseEntity<T> entity) throws RetrofitTemp.RetException {
        if (entity.getRet() != 0) {
            throw new RetrofitTemp.RetException(entity);
        }
        return entity.getData();
    }
}
