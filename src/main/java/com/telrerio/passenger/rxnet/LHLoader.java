/*
 * Tracks the loading dialogs opened through showLoading so that a single stopLoading call closes
 * all of them. The list is static, is shared by every caller and has no locking. Both methods show
 * or cancel dialogs, so they belong on the UI thread.
 */
package com.telrerio.passenger.rxnet;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LHLoader {

  private static List<LoadingDialog> mDialogList = new ArrayList<>();

  private static final class LoadingContainerHolder {
    private static final LHLoader mInstance = new LHLoader();
  }

  private LHLoader() {
  }

  public static LHLoader getInstance() {
    return LoadingContainerHolder.mInstance;
  }

  /**
   * 显示加载进度条
   *
   * @param context
   */
  public static void showLoading(Context context) {
    LoadingDialog dialog = new LoadingDialog(context);
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
    mDialogList.add(dialog);
  }

  /**
   * 关闭加载进度条
   */
  public static void stopLoading() {
    Iterator<LoadingDialog> iterator = mDialogList.iterator();
    while (iterator.hasNext()) {
      LoadingDialog dialog = iterator.next();
      if (dialog != null && dialog.isShowing()) {
        dialog.cancel();
      }
      // Each entry is removed whether or not it was still showing, so the list is empty
      // afterwards.
      iterator.remove();
    }
  }


}
