/*
 * Parses a JSON string response with Gson into an LHResponse of the given type and routes it by
 * outcome. A successful response goes to the request's success listener. An expired token shows a
 * toast and calls AppData.quitApp(). Any other server error, parse failure or network error goes
 * to the failure listener as an HttpFailure with a code. onSubscribe shows the loader and
 * registers the disposable by tag; onNext and onError both call stopLoading first to undo that.
 */
package com.telrerio.passenger.rxnet.callback;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.telrerio.passenger.AppData;
import com.telrerio.passenger.BaseApplication;
import com.telrerio.passenger.rxnet.HttpFailure;
import com.telrerio.passenger.rxnet.LHLoader;
import com.telrerio.passenger.rxnet.LHRequest;
import com.telrerio.passenger.rxnet.LHResponse;
import com.telrerio.passenger.rxnet.RetrofitManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.net.SocketException;
import java.net.SocketTimeoutException;

/**
 * customer的请求回调
 */
public class CustomSubscriber<T> implements Observer<String> {

    private LHRequest<T> request;
    /**
     * The full generic type Gson needs to build LHResponse<T>, since T itself is erased at
     * runtime.
     */
    private final Type type;

    public CustomSubscriber(LHRequest<T> request, Type type) {
        this.request = request;
        this.type = type;

    }
    @Override
    public void onSubscribe(Disposable d) {
        // The loader appears only when it is requested and a context exists.
        if (request.isShowProgress() && request.getContext() != null) LHLoader.showLoading(request.getContext());
        RetrofitManager.getInstance().add(request.getTag(), d);
    }

    @Override
    public void onNext(String entity) {
        // Runs before parsing, so the loader is hidden and the tag removed even when parsing
        // fails.
        stopLoading();

        LHResponse response = null;
        Gson gson = new Gson();
        try {
            // Any exception from Gson becomes failure 1003 and ends processing.
            response = gson.fromJson(entity, type);
        } catch (Exception e) {
            e.printStackTrace();
            dealFaliure(1003, "数据解析失败");
            return;
        }

        // Gson returns null for empty input; no listener is then called.
        if (response == null) return;

        // Unchecked cast; the registered listener must accept LHResponse<T>.
        OnSuccessListener<LHResponse<T>> onSuccessListener = (OnSuccessListener<LHResponse<T>>) request.getOnSuccessListener();
        if (response.isSuccess()) {
            if (onSuccessListener != null) {
                onSuccessListener.success(request, response);
            }
        } else {
            // token已过期
            if (response.isTokenTimeOut()) {
                // On token expiry the user is logged out and the failure listener is not called.
                Toast.makeText(BaseApplication.getInstance(), "登录已失效，请重新登录", Toast.LENGTH_SHORT).show();
                AppData.quitApp();

            } else {
                //失败
                dealFaliure(response.code, response.msg);
            }

        }

        // Reached only after a non-null parsed response; the early returns keep the request.
        request = null;
    }

    @Override
    public void onError(Throwable t) {
        stopLoading();
        if (t instanceof SocketTimeoutException) {
            dealFaliure(1001, "网络请求超时");

        } else if (t instanceof SocketException) {
            dealFaliure(1002, "网络请求无响应，请检查网络链接");
        } else if (t instanceof JsonSyntaxException) {
            dealFaliure(1003, "数据解析失败");

        } else {
            dealFaliure(1000, "网络请求出错");
        }

        t.printStackTrace();
    }


    @Override
    public void onComplete() {

    }

    /**
     * 停止请求
     */
    private void stopLoading() {
        RetrofitManager.getInstance().remove(request.getTag());
        if (request.isShowProgress()) LHLoader.stopLoading();
    }

    /**
     * 处理请求出错
     *
     * @param code
     * @param errormsg
     */
    private void dealFaliure(int code, String errormsg) {
        if (request.isShowFailureMsg() && !TextUtils.isEmpty(errormsg)) {

        }
        OnFailureListener onFailureListener = request.getOnFailureListener();
        if (onFailureListener != null) {
            HttpFailure failure = new HttpFailure();
            failure.setCode(code);
            failure.setMsg(errormsg);
            failure.setRequest(request);
            onFailureListener.onFailure(failure);
        }
    }
}
