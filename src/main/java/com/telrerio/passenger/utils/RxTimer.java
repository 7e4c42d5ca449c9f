package com.telrerio.passenger.utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * RxJava 定时器
 */
public class RxTimer {

    private Disposable disposable;

    /**
     * Calls the action every given milliseconds on the main thread, first after one period; the
     * number counts the ticks from 0. An interval this timer was running is cancelled first.
     */
    public void interval(long milliseconds, RxAction rxAction) {
        // Without this, the previous subscription would keep firing next to the new one.
        cancel();
        disposable = Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rxAction::action);
    }

    /**
     * Does nothing if no interval was started or it was already cancelled.
     */
    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public interface RxAction {
        void action(long number);
    }
}
