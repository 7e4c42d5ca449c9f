/*
 * Callback receiving the originating request and its successful result entity.
 */
package com.telrerio.passenger.rxnet.callback;

import com.telrerio.passenger.rxnet.LHRequest;

/**
 * 请求成功回调
 */
public interface OnSuccessListener<T> {

    void success(LHRequest from,T entity);


}
