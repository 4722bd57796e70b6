// Stand-in for the stark framework's permission helper: maps its media permission names and asks via utilcodex.
package stark.common.basic.utils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class StkPermissionHelper {

    private static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";
    private static final String ACCESS_ALL_MEDIA = "stark.permission.ACCESS_ALL_MEDIA";

    private final String[] mPermissions;
    private String mDesc;
    private ACallback mCallback;

    private StkPermissionHelper(String[] permissions) {
        mPermissions = permissions;
    }

    public static StkPermissionHelper permission(String... names) {
        return new StkPermissionHelper(toSystemPermissions(names));
    }

    public StkPermissionHelper reqPermissionDesc(String desc) {
        mDesc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        mCallback = callback;
        return this;
    }

    public void request() {
        if (isGranted(mPermissions)) {
            if (mCallback != null) {
                mCallback.onGranted();
            }
            return;
        }
        if (!TextUtils.isEmpty(mDesc)) {
            ToastUtils.showLong(mDesc);
        }
        PermissionUtils.permission(mPermissions).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                if (mCallback != null) {
                    mCallback.onGranted();
                }
            }

            @Override
            public void onDenied() {
                if (mCallback != null) {
                    mCallback.onDenied();
                }
            }
        }).request();
    }

    public static boolean hasGrantMediaImgVideoPermission() {
        return isGranted(toSystemPermissions(ACCESS_IMAGE_VIDEO));
    }

    private static boolean isGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(Utils.getApp(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static String[] toSystemPermissions(String... names) {
        boolean mediaSplit = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        List<String> result = new ArrayList<>();
        for (String name : names) {
            if (ACCESS_IMAGE_VIDEO.equals(name) || ACCESS_ALL_MEDIA.equals(name)) {
                if (mediaSplit) {
                    result.add(Manifest.permission.READ_MEDIA_IMAGES);
                    result.add(Manifest.permission.READ_MEDIA_VIDEO);
                    if (ACCESS_ALL_MEDIA.equals(name)) {
                        result.add(Manifest.permission.READ_MEDIA_AUDIO);
                    }
                } else {
                    result.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            } else {
                result.add(name);
            }
        }
        return result.toArray(new String[0]);
    }

    public abstract static class ACallback {
        public void onGranted() {
        }

        public void onDenied() {
        }
    }
}
