// Stand-in for ImageSelector 2.x's navigator (com.yuyh.library.imgsel.ISNav): toListActivity starts the
// stand-in's ISListActivity for a result; it answers RESULT_OK with a "result" ArrayList<String> holding the
// path of the chosen image.
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.ui.ISListActivity;

public class ISNav {
    private static final ISNav INSTANCE = new ISNav();
    private ImageLoader imageLoader;

    public static ISNav getInstance() {
        return INSTANCE;
    }

    public void init(ImageLoader loader) {
        imageLoader = loader;
    }

    /** source: an androidx Fragment or an Activity, which receives the result in onActivityResult. */
    public void toListActivity(Object source, ISListConfig config, int requestCode) {
        // config is dropped here; the library hands it to its list screen.
        if (source instanceof Fragment) {
            Fragment fragment = (Fragment) source;
            fragment.startActivityForResult(new Intent(fragment.requireContext(), ISListActivity.class), requestCode);
        } else if (source instanceof Activity) {
            Activity activity = (Activity) source;
            activity.startActivityForResult(new Intent(activity, ISListActivity.class), requestCode);
        }
    }
}
