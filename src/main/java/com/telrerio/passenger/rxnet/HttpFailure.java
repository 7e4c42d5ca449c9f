/*
 * Mutable failure record: code and msg have getters and setters, while the request is only stored
 * and has no getter here.
 */
package com.telrerio.passenger.rxnet;

/**
 * 请求失败的信息：业务错误码 / 网络错误码 (1000-1003)、提示信息和出错的请求。
 */
public class HttpFailure {
	private int code;
	private String msg;
	private LHRequest<?> request;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setRequest(LHRequest<?> request) {
		this.request = request;
	}
}
