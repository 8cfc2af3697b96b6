package update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

import app.support.ConfirmDialog;

/**
 * The main screen's update check, on Bugly's upgrade service. A newer version found by the
 * check is offered in a confirm dialog on the screen; confirming opens the download link. The
 * screen is held until release.
 */
public class UpdateChecker {

    private static UpdateChecker instance;

    public Activity activity;

    public static UpdateChecker getInstance(Activity activity) {
        if (instance == null) {
            instance = new UpdateChecker();
        }
        instance.activity = activity;
        return instance;
    }

    public void check() {
        Beta.upgradeListener = (ret, info, isManual, isSilence) -> onUpgrade(info);
        Beta.checkUpgrade(false, true);
    }

    private void onUpgrade(UpgradeInfo info) {
        if (info == null || activity == null) {
            return;
        }
        ConfirmDialog.showDialog(activity, info.title + "\n" + info.newFeature, () -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(info.apkUrl));
            activity.startActivity(intent);
        });
    }

    public void release() {
        Beta.upgradeListener = null;
        activity = null;
    }
}
