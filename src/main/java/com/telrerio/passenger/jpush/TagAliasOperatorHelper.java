/*
 * Lazily creates one shared helper and forwards alias requests to JPush, passing the caller's
 * sequence number through unchanged. The static sequence field is public and is not incremented
 * anywhere here, so callers have to advance it themselves. The handleAction parameter of the same
 * name shadows that field.
 */
package com.telrerio.passenger.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送别名操作：action 2 设置别名，3 删除别名。
 * 结果由 JPushReceiver.onAliasOperatorResult 收到。
 */
public class TagAliasOperatorHelper {

    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;

    /**
     * 请求序号，每次操作前自增，回调里用它对应是哪一次请求
     */
    public static int sequence = 1;

    private static TagAliasOperatorHelper instance;

    private TagAliasOperatorHelper() {
    }

    public static TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    /**
     * Only alias operations are supported; a bean that is not an alias action, or another action,
     * does nothing.
     */
    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        if (!tagAliasBean.isAliasAction) {
            return;
        }
        // Example: action 2 calls setAlias with the bean's alias, while action 3 calls deleteAlias
        // and ignores the alias; any other value makes no call.
        switch (tagAliasBean.action) {
            case ACTION_SET:
                JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
                break;
            case ACTION_DELETE:
                // Deleting needs no alias, so the alias may be null for this action.
                JPushInterface.deleteAlias(context, sequence);
                break;
        }
    }

    public static class TagAliasBean {
        /**
         * These fields are package-private and are set from outside the package only through the
         * setters. action defaults to zero, which matches neither case.
         */
        int action;
        String alias;
        boolean isAliasAction;

        public void setAction(int action) {
            this.action = action;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public void setAliasAction(boolean aliasAction) {
            isAliasAction = aliasAction;
        }
    }
}
