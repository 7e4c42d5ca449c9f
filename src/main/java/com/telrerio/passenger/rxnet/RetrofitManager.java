/*
 * Maps request tags to RxJava Disposables so that running requests can be cancelled by tag or all
 * at once. A single shared instance is reached through getInstance. The map is a plain HashMap
 * with no locking, so concurrent add, remove and cancel calls are not coordinated.
 */
package com.telrerio.passenger.rxnet;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 请求管理类
 */

public class RetrofitManager {
    
    private Map<String, Disposable> maps = new HashMap<>();

    private static class RetrofitManagerHolder {
        private static final RetrofitManager INSTANCE = new RetrofitManager();
    }

    private RetrofitManager() {
    }

    public static RetrofitManager getInstance() {
        return RetrofitManagerHolder.INSTANCE;
    }

    /**
     * 添加Disposable
     *
     * @param tag
     * @param disposable
     */
    public void add(String tag, Disposable disposable) {
        // Null or empty tags are ignored.
        if (tag != null && !"".equals(tag)) {
            // A second add under the same tag replaces the earlier Disposable, which cancel can
            // then no longer reach.
            maps.put(tag, disposable);
        }
    }

    /**
     * 删除Disposable
     *
     * @param tag
     */
    public void remove(String tag) {
        if (tag != null && !"".equals(tag)) {
            maps.remove(tag);
        }
    }

    /**
     * 取消请求
     *
     * @param tag
     */
    public void cancel(String tag) {
        if (tag != null && !"".equals(tag)) {
            Iterator<Map.Entry<String, Disposable>> iterator = maps.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Disposable> entry = iterator.next();
                // Matching is by substring, so cancel("order") also disposes tags such as
                // "orderList" and "orderDetail".
                if (entry.getKey().contains(tag)) {
                    Disposable disposable = entry.getValue();
                    // An entry with a null Disposable stays in the map.
                    if (disposable == null) {
                        continue;
                    }
                    // Disposing stops the request and its callbacks. Removing through the iterator
                    // avoids a ConcurrentModificationException while looping.
                    disposable.dispose();
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 取消所有的请求
     */
    public void cancelAll() {
        Iterator<Map.Entry<String, Disposable>> iterator = maps.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Disposable> entry = iterator.next();
            Disposable disposable = entry.getValue();
            disposable.dispose();
            iterator.remove();
        }
    }
}
