// Stand-in for JPush's result of a tag/alias operation (cn.jpush.android.api.JPushMessage).
package cn.jpush.android.api;

/**
 * Only the error code here, while JPush's also carries alias, tags and sequence.
 */
public class JPushMessage {
    private final int errorCode;

    public JPushMessage(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "JPushMessage{errorCode=" + errorCode + "}";
    }
}
