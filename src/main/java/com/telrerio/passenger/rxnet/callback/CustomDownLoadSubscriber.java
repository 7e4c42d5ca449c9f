/*
 * Saves a streamed HTTP response body to a file and reports progress, completion and errors to an
 * OnSuccessDownLoadListener on the Android main thread. onSubscribe registers the disposable with
 * RetrofitManager under the request's tag. onNext writes the whole body synchronously, then calls
 * stopLoading to remove that tag and hide the loader, and only then releases the request. onError
 * forwards the exception to the download listener and also builds an HttpFailure, with a code
 * chosen by exception type, for the request's OnFailureListener. The lastRefreshUiTime field
 * limits how often progress callbacks fire across chunks.
 */
package com.telrerio.passenger.rxnet.callback;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.ALog;
import com.google.gson.JsonSyntaxException;
import com.telrerio.passenger.rxnet.HttpFailure;
import com.telrerio.passenger.rxnet.LHLoader;
import com.telrerio.passenger.rxnet.LHRequest;
import com.telrerio.passenger.rxnet.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

/**
 * customer下载回调
 */
public class CustomDownLoadSubscriber<T> implements Observer<ResponseBody> {
    /**
     * Supplies the tag, the progress-loader flag and the failure listener; onNext sets it to null
     * once the file is written.
     */
    private LHRequest<T> request;
    private OnSuccessDownLoadListener onSuccessDownLoadListener;
    /**
     * Milliseconds of the last progress dispatch; it starts at 0, so the first chunk read always
     * triggers an update.
     */
    private long lastRefreshUiTime;
    private String name;
    private String path;
    private static String APK_CONTENTTYPE = "application/vnd.android.package-archive";
    private static String PNG_CONTENTTYPE = "image/png";
    private static String JPG_CONTENTTYPE = "image/jpg";
    /**
     * Static, so a suffix chosen by one download stays set for every instance and is reused when a
     * later call has an empty name.
     */
    private static String fileSuffix = "";
    private Context context;


    public CustomDownLoadSubscriber(LHRequest<T> request, String name, String path, Context context, OnSuccessDownLoadListener onSuccessDownLoadListener) {
        this.request = request;
        this.name = name;
        this.path = path;
        this.onSuccessDownLoadListener = onSuccessDownLoadListener;
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Registering under the tag lets RetrofitManager dispose the download by tag; stopLoading
        // removes the entry again.
        RetrofitManager.getInstance().add(request.getTag(), d);
    }

    @Override
    public void onNext(ResponseBody responseBody) {
        // The write blocks on the delivering thread and its boolean result is ignored, so failures
        // surface only through finalonError.
        writeResponseBodyToDisk(path, name, context, responseBody);
        stopLoading();
        // Cleared only after stopLoading, which still reads the tag and progress flag.
        request = null;
    }

    @Override
    public void onError(Throwable t) {
        // Only Exceptions reach the download listener; other Throwables go only to the failure
        // listener below.
        if (t instanceof java.lang.Exception) {
            finalonError((java.lang.Exception) t);
        }
        // Codes: 1001 for a timeout, 1002 for other socket errors, 1003 for JSON parse errors,
        // 1000 for anything else.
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
     * dir is the target directory (the request's path) and name the file name.
     */
    private boolean writeResponseBodyToDisk(String dir, String name, Context context, ResponseBody body) {
        // The outer catch handles IOExceptions thrown while closing the streams in the inner
        // finally.
        try {
            String path = null;
            if (!TextUtils.isEmpty(name)) {
                // A name that already has a dot, such as "a.b", is kept; "update" served as the
                // APK content type becomes "update.apk".
                if (!name.contains(".")) {//如果name中原本不存在后缀
                    String mediaType = body.contentType().toString();
                    if (mediaType.equals(APK_CONTENTTYPE)) {
                        fileSuffix = ".apk";
                    } else if (mediaType.equals(PNG_CONTENTTYPE)) {
                        fileSuffix = ".png";
                    } else if (mediaType.equals(JPG_CONTENTTYPE)) {
                        fileSuffix = ".jpg";
                    } else {
                        // Falls back to the media subtype, so "application/pdf" gives ".pdf".
                        fileSuffix = "." + body.contentType().subtype();//以文件的子类型为后缀
                    }
                    name = name + fileSuffix;
                }
            } else {
                // An empty name becomes the current time in milliseconds plus the current
                // fileSuffix.
                name = System.currentTimeMillis() + fileSuffix;
            }
            if (dir == null) {
                // With no directory, the file goes into the app's external files directory.
                path = context.getExternalFilesDir(null) + File.separator + name;
            } else {
                File f = new File(dir);
                if (!f.exists()) {
                    f.mkdirs();
                }
                // Collapses doubled separators, so dir "/sdcard/dl/" and name "a.apk" give
                // "/sdcard/dl/a.apk" instead of "/sdcard/dl//a.apk".
                path = (dir + File.separator + name).replaceAll("//", "/");
            }

            ALog.i("path:-->" + path);

            File file = null;
            InputStream inputStream = null;
            FileOutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[1024 * 128];

                // OkHttp reports -1 when the length is unknown; the ratio below is then never 1
                // and done is never true.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                file = new File(path);
                ALog.d("file length: " + fileSize);

                inputStream = body.byteStream();
                // Opens the file for writing, replacing any existing content.
                outputStream = new FileOutputStream(file);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;
                    // Copied into a final local so the anonymous Consumer can capture the count at
                    // this moment.
                    final long finalFileSizeDownloaded = fileSizeDownloaded;
                    ALog.i("file download: " + finalFileSizeDownloaded + " of " + fileSize);

                    //为了防止过于频繁的刷新UI线程,限制200ms刷新一次
                    if (System.currentTimeMillis() - lastRefreshUiTime >= 200 || finalFileSizeDownloaded * 1.0f / fileSize == 1) {
                        if (onSuccessDownLoadListener != null)
                            Observable.just(fileSizeDownloaded).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long downloaded) throws Exception {
                                    onSuccessDownLoadListener.update(finalFileSizeDownloaded, fileSize, finalFileSizeDownloaded == fileSize);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {

                                }
                            });
                        lastRefreshUiTime = System.currentTimeMillis();
                    }


                }

                // Flushes before completion is announced so the reported file holds every byte
                // read.
                outputStream.flush();
                ALog.i("file downloaded: " + fileSizeDownloaded + " of " + fileSize);
                if (onSuccessDownLoadListener != null) {
                    String finalPath = path;
                    Observable.just(path).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            onSuccessDownLoadListener.onComplete(finalPath);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });

                    ALog.i("file downloaded: " + fileSizeDownloaded + " of " + fileSize);
                    ALog.i("file downloaded: is sucess");
                }


                return true;
            } catch (IOException e) {
                // Reports read or write failures and returns false; the finally block still closes
                // both streams.
                finalonError(e);
                return false;
            } finally {
                // A failure while closing propagates to the outer catch.
                if (outputStream != null) {
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            }
        } catch (IOException e) {
            finalonError(e);
            return false;
        }
    }

    /**
     * The emitted new Exception only triggers delivery on the main thread; the listener receives
     * the captured parameter t.
     */
    private void finalonError(final java.lang.Exception t) {//必须要final
        if (onSuccessDownLoadListener == null)
            return;
        Observable.just(new Exception()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<java.lang.Exception>() {
            @Override
            public void accept(java.lang.Exception s) throws Exception {
                if (onSuccessDownLoadListener != null) {

                    onSuccessDownLoadListener.onError(t);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    /**
     * 停止请求
     */
    private void stopLoading() {
        // Undoes onSubscribe's registration and hides the loader if the request asked for one.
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

        // Builds an HttpFailure from the code, the message and the request, and hands it to the
        // request's failure listener if one is set.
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
