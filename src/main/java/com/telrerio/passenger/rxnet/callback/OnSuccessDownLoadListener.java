/*
 * Download callbacks for errors, start, byte progress with total and done flag, and the saved
 * path.
 */
package com.telrerio.passenger.rxnet.callback;

public interface  OnSuccessDownLoadListener<T> {

    void onError(java.lang.Exception t);


    void  onStart();

    void  update(long pro, long progressMax, boolean done);

    void onComplete(String path);

}
