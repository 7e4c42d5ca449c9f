/*
 * On the first onStart of each activity instance, this finds which of the listed permissions are
 * not yet granted and requests only those, in one system request. The flag is cleared before the
 * check, so later onStart calls on the same instance never ask again, including the one after the
 * permission dialog closes. A recreated instance starts with the flag set to true again.
 * Subclasses may replace needPermissions before onStart to change the set.
 */
package com.telrerio.passenger;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动时申请定位、电话、存储权限（只申请尚未授予的，只问一次）
 */
public class CheckPermissionsActivity extends AppCompatActivity {

    private static final int PERMISSION_REQUEST_CODE = 0;

    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    private boolean isNeedCheck = true;

    @Override
    protected void onStart() {
        super.onStart();
        if (isNeedCheck) {
            isNeedCheck = false;
            checkPermissions(needPermissions);
        }
    }

    private void checkPermissions(String... permissions) {
        List<String> needRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                needRequest.add(permission);
            }
        }
        // When every listed permission is already granted, no request is made and no dialog
        // appears.
        if (!needRequest.isEmpty()) {
            ActivityCompat.requestPermissions(this, needRequest.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
    }
}
