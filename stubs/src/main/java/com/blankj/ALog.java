// Stand-in for Blankj's ALog (com.blankj.ALog): static varargs logging to android.util.Log, tagged with the
// calling class; several arguments are joined with spaces.
package com.blankj;

import android.util.Log;

public final class ALog {
    private ALog() {
    }

    public static void v(Object... contents) {
        Log.v(tag(), message(contents));
    }

    public static void d(Object... contents) {
        Log.d(tag(), message(contents));
    }

    public static void i(Object... contents) {
        Log.i(tag(), message(contents));
    }

    public static void e(Object... contents) {
        Log.e(tag(), message(contents));
    }

    private static String tag() {
        String name = new Throwable().getStackTrace()[2].getClassName();
        name = name.substring(name.lastIndexOf('.') + 1);
        int inner = name.indexOf('$');
        return inner > 0 ? name.substring(0, inner) : name;
    }

    private static String message(Object... contents) {
        if (contents == null) return "null";
        StringBuilder sb = new StringBuilder();
        for (Object content : contents) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(content);
        }
        return sb.toString();
    }
}
