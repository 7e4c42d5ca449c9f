/*
 * Defines the envelope that server replies are parsed into; a code of 401 is read as an expired
 * login token.
 */
package com.telrerio.passenger.rxnet;

/**
 * 接口返回结果集合
 */

public class LHResponse<T> {
	public boolean success;  //是否请求成功
	public T data;  //{},[]
	public int code;  //状态码
	public String msg;//消息

	public boolean isSuccess() {
		return success;
	}

	public boolean isTokenTimeOut() {
		if (code == 401) {
			return true;
		} else {
			return false;
		}
	}

	public T getData() {
		return data;
	}


}
