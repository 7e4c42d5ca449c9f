/*
 * Builds and sends one HTTP request through a fluent chain. Callers set url, params, body, files,
 * listeners and progress, then call exactly one send method: getrequest, postrequest,
 * postBodyRequest, upload or download. Each send method takes the shared HttpService from
 * RetrofitCreator, runs the call on the io scheduler and delivers results on the main thread. The
 * send method passes this request object to a CustomSubscriber or CustomDownLoadSubscriber, which
 * can read the tag, listeners, type and flags through the getters at the end.
 */
package com.telrerio.passenger.rxnet;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.telrerio.passenger.rxnet.callback.CustomDownLoadSubscriber;
import com.telrerio.passenger.rxnet.callback.CustomSubscriber;
import com.telrerio.passenger.rxnet.callback.OnFailureListener;
import com.telrerio.passenger.rxnet.callback.OnSuccessDownLoadListener;
import com.telrerio.passenger.rxnet.callback.OnSuccessListener;
import com.telrerio.passenger.utils.GsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class LHRequest<T> {
	private static final String TAG = "httpRequest";
	private Type type;//结果类型
	private String tag;
	private String url;
	private String name;
	private String path;
	/**
	 * Holds query or form parameters; entries with null values are removed just before sending.
	 */
	private Map<String, Object> params = new HashMap<>();
	private Object body;
	/**
	 * Created only on the first call to file(). Each key is a form field name and each value is a
	 * local file path.
	 */
	private Map<String, String> files;

	private boolean isShowFailureMsg = true;
	private boolean isShowProgress;
	private Context context;

	private OnSuccessListener<LHResponse<T>> onSuccessListener;
	private OnFailureListener onFailureListener;
	private OnSuccessDownLoadListener<T> onSuccessDownLoadFileListener;

	/**
	 * Used for downloads, where no result type is needed.
	 */
	public LHRequest(String tag, Context context) {
		this.tag = tag;
		this.context = context;
	}

	public LHRequest(String tag, Type type) {
		this.tag = tag;
		this.type = type;
	}

	/**
	 * 显示加载进度
	 *
	 * @param context
	 * @return
	 */
	public LHRequest<T> showProgress(Context context) {
		// This context is also the one later passed to the download subscriber.
		this.context = context;
		isShowProgress = true;
		return this;
	}

	public LHRequest<T> hideProgress() {
		isShowProgress = false;
		return this;
	}

	/**
	 * 设置请求连接
	 *
	 * @param url
	 * @return
	 */
	public LHRequest<T> url(String url) {
		this.url = url;
		return this;
	}

	/**
	 * 文件名称
	 *
	 * @param name
	 * @return
	 */
	public LHRequest<T> setName(String name) {
		this.name = name;
		return this;
	}

	/**
	 * 文件路径
	 */
	public LHRequest<T> setPath(String path) {
		this.path = path;
		return this;
	}

	/**
	 * 添加参数
	 * @param key   键
	 * @param value 值
	 * @return
	 */
	public LHRequest<T> param(String key, Object value) {
		params.put(key, value);
		return this;
	}

	/**
	 * 添加body
	 * @param body
	 * @return
	 */
	public LHRequest<T> body(Object body) {
		this.body = body;
		return this;
	}

	/**
	 * 添加文件参数
	 * @param key  键
	 * @param path 路径
	 * @return
	 */
	public LHRequest<T> file(String key, String path) {
		// A null key or path is ignored without error, so a list that contains null paths still
		// builds.
		if (key == null || path == null) {
			return this;
		}
		if (files == null) {
			files = new HashMap<>();
		}
		// A repeated key replaces the earlier path.
		files.put(key, path);
		return this;
	}

	/**
	 * 添加文件集合参数
	 *
	 * @param lst 路径集合
	 * @return
	 */
	public LHRequest<T> imgList(List<String> lst) {
		if (lst != null) {
			for (int i = 0; i < lst.size(); i++) {
				// Keys become img[0], img[1] and so on; for example, three paths give img[0] to
				// img[2].
				file("img" + "[" + i + "]", lst.get(i));
			}
		}
		return this;
	}

	/**
	 * 添加文件集合参数
	 *   @param key 键
	 * @param lst 路径集合
	 * @return
	 */
	public LHRequest<T> fileList(String key, List<String> lst) {
		if (lst != null) {
			for (int i = 0; i < lst.size(); i++) {
				// Calling this twice with the same key overwrites the entries whose indexes match.
				file(key + "[" + i + "]", lst.get(i));
			}
		}
		return this;
	}

	public LHRequest<T> onSuccess(OnSuccessListener<LHResponse<T>> onSuccessListener) {
		this.onSuccessListener = onSuccessListener;
		return this;
	}


	public LHRequest<T> onFailure(OnFailureListener onFailureListener) {
		this.onFailureListener = onFailureListener;
		return this;
	}

	public void getrequest() {
		// Nulls are removed from the params map itself, not from a copy. Retrofit's @QueryMap
		// throws on a null value.
		Iterator<Map.Entry<String, Object>> it = params.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, Object> entry = it.next();
			if (entry.getValue() == null) {
				it.remove();
			}
		}

		// The subscriber receives this whole request, so it can reach the listeners, tag and flags
		// through the getters below.
		RetrofitCreator.getHttpService().get(url, params)
				.subscribeOn(Schedulers.io())//在子线程获取数据
				.observeOn(AndroidSchedulers.mainThread())//在主线程使用结果
				.subscribe(new CustomSubscriber<T>(this,type));
	}

	public void postrequest() {
		Iterator<Map.Entry<String, Object>> it = params.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, Object> entry = it.next();
			if (entry.getValue() == null) {
				it.remove();
			}
		}
		// The parameters go into the URL query even though the method is POST.
		RetrofitCreator.getHttpService().post(url, params)
				.subscribeOn(Schedulers.io())//在子线程获取数据
				.observeOn(AndroidSchedulers.mainThread())//在主线程使用结果
				.subscribe(new CustomSubscriber<T>(this,type));
	}

	public void postBodyRequest() {
		// Only body is sent by this call; params is cleaned but not passed on.
		Iterator<Map.Entry<String, Object>> it = params.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, Object> entry = it.next();
			if (entry.getValue() == null) {
				it.remove();
			}
		}
		RetrofitCreator.getHttpService().post(url, body)
				.subscribeOn(Schedulers.io())//在子线程获取数据
				.observeOn(AndroidSchedulers.mainThread())//在主线程使用结果
				.subscribe(new CustomSubscriber<T>(this, type));
	}

	public void upload() {
		Iterator<Map.Entry<String, Object>> it = params.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, Object> entry = it.next();
			if (entry.getValue() == null) {
				it.remove();
			}
		}
		// Each remaining parameter becomes a text/plain part through toString(); for example, the
		// number 12 becomes the text "12".
		Map<String, RequestBody> map = new HashMap<>();
		for (String key : params.keySet()) {
			if (params.get(key) == null) {
				continue;
			}
			map.put(key, getRequestBody(params.get(key)));
		}
		Log.i(TAG, GsonUtils.toString(params));
		List<MultipartBody.Part> lst = new ArrayList<>();
		if (files != null) {
			for (Map.Entry<String, String> entry : files.entrySet()) {
				String value = entry.getValue();
				// Null or empty paths are skipped. Any other path is wrapped in a File without
				// checking that it exists.
				if (TextUtils.isEmpty(value)) {
					continue;
				}
				// The map key becomes the form field name, and the file's own name becomes the
				// filename of the part.
				lst.add(getMultipart(new File(value), entry.getKey()));
			}
		}
		RetrofitCreator.getHttpService().upload(url, map, lst)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new CustomSubscriber<T>(this,type));
	}

	/**
	 * 执行文件下载任务
	 */
	public void download(OnSuccessDownLoadListener onSuccessDownLoadFileListener) {
		// Ignores params and any listeners set on the builder; the download goes to name and path,
		// and only the listener passed here is handed to the subscriber.
		RetrofitCreator.getHttpService().download(url)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())//在主线程使用结果
				.subscribe(new CustomDownLoadSubscriber<T>(this,name,path,context,onSuccessDownLoadFileListener));

	}

	public String getTag() {
		return tag;
	}

	public String getUrl() {
		return url;
	}

	public Map<String, Object> getParams() {
		return params;
	}


	public OnSuccessListener<LHResponse<T>> getOnSuccessListener() {
		return onSuccessListener;
	}

	public OnFailureListener getOnFailureListener() {
		return onFailureListener;
	}

	public boolean isShowProgress() {
		return isShowProgress;
	}

	public Context getContext() {
		return context;
	}
	public Type getType() {
		return type;
	}
	public boolean isShowFailureMsg() {
		return isShowFailureMsg;
	}

	private static MultipartBody.Part getMultipart(final File resFile, String name) {
		final MultipartBody.Part formData = MultipartBody.Part.createFormData(name, resFile.getName(), getImageBody(resFile));
		return formData;
	}

	private static RequestBody getImageBody(File resFile) {
		// Every file is labelled image/jpg, whatever its actual type.
		return RequestBody.create(MediaType.parse("image/jpg"), resFile);
	}

	private static RequestBody getRequestBody(Object object) {
		// Sends the value's toString() result as plain text.
		return RequestBody.create(MediaType.parse("text/plain"), object.toString());
	}

}
