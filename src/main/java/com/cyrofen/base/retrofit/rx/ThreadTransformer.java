package com.cyrofen.base.retrofit.rx;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * For compose(): the work runs off the main thread (mode 0: the io scheduler, else the
 * computation scheduler) and the result arrives on the main thread.
 */
public class ThreadTransformer<T> implements FlowableTransformer<T, T>, ObservableTransformer<T, T> {

    private final Scheduler worker;

    public ThreadTransformer(int mode) {
        worker = mode == 0 ? Schedulers.io() : Schedulers.computation();
    }

    @Override
    public Publisher<T> apply(Flowable<T> upstream) {
        return upstream.subscribeOn(worker).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.subscribeOn(worker).observeOn(AndroidSchedulers.mainThread());
    }
}
