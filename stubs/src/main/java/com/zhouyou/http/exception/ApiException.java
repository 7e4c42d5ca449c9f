// Stand-in for RxEasyHttp's request failure (com.zhouyou.http.exception.ApiException).
package com.zhouyou.http.exception;

public class ApiException extends Exception {
    private final int code;

    /** code: the HTTP status, or -1 when no answer came. */
    public ApiException(Throwable cause, int code) {
        super(cause.getMessage(), cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
