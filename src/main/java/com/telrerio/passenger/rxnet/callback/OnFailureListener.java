/*
 * Callback receiving an HttpFailure that describes a failed request.
 */
package com.telrerio.passenger.rxnet.callback;

import com.telrerio.passenger.rxnet.HttpFailure;

/**
 * 请求失败回调
 */
public interface OnFailureListener {

    void onFailure(HttpFailure failure);
}
