/*
 * Runs a version check as soon as an instance is built. The server's answer reaches onNext on the
 * main thread. A versionCode higher than the installed one opens a dialog whose confirm button
 * hands downloadUrl to an ACTION_VIEW intent.
 */
package cn.lanvilor.inputmethod.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import cn.lanvilor.inputmethod.bean.BaseEntity;
import cn.lanvilor.inputmethod.net.MethodsRequest;
import cn.lanvilor.inputmethod.net.retrofit.BaseObserver;
import cn.lanvilor.inputmethod.utils.MyUtils;

/**
 * Asks the server for the newest version; when it is newer than this one, offers its download.
 * With showLatest, says so when this version is the newest.
 */
public class UpdateHelper {

    /**
     * Filled by Gson from the answer's data object, by field name.
     */
    public static class VersionVo {
        int versionCode;
        String downloadUrl;
    }

    public UpdateHelper(final Activity activity, FragmentManager fragmentManager, final boolean showLatest) {
        MethodsRequest.getVersion(new BaseObserver<BaseEntity<VersionVo>>(activity) {
            @Override
            public void onNext(BaseEntity<VersionVo> entity) {
                // A failed answer, or an activity that is finishing, ends here with no dialog and
                // no toast.
                if (!MyUtils.isResponseSuccess(entity) || activity.isFinishing()) {
                    return;
                }
                final VersionVo version = entity.getData();
                // Example: a server code of 12 against an installed 11 offers the update, while 11
                // against 11 falls through to the showLatest toast.
                if (version.versionCode > currentVersion(activity)) {
                    new AlertDialog.Builder(activity)
                            .setTitle("发现新版本")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("更新", (dialog, which) -> activity.startActivity(
                                    new Intent(Intent.ACTION_VIEW, Uri.parse(version.downloadUrl))))
                            .show();
                } else if (showLatest) {
                    MyUtils.showToast(activity, "已是最新版本", Toast.LENGTH_SHORT);
                }
            }
        });
    }

    private static long currentVersion(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Reading 0 when the package can't be found means any server code above 0 offers an
            // update.
            return 0;
        }
    }
}
