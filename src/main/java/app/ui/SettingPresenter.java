/*
 * Runs a settings screen. initView sizes the status-bar spacer, wires clicks, and shows the cache
 * size, the app version and a logout button that depends on login state. It then calls
 * loadUserInfo to fetch settings from the server. onClick handles the taps: it closes the screen,
 * clears the cache, or asks for confirmation before logout. logout clears the session and stored
 * preferences and announces this on the event bus with code 830.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.alveren.sprout.R;
import com.alveren.sprout.databinding.SettingBinding;

import app.api.ApiClient;
import app.response.ServiceInfo;
import app.support.CacheManager;
import app.support.ConfirmDialog;
import app.support.PreferenceHelper;
import app.support.StatusBarHelper;
import app.support.UserSession;

import app.net.ApiSubscriber;

import event.EventMessage;

import app.support.AppUtils;
import util.ImageLoader;
import app.util.ToastUtils;

import dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

import base.AppContext;

public class SettingPresenter {
    public AppCompatActivity activity;
    public SettingBinding binding;
    public LoadingDialog loadingDialog;

    public SettingPresenter(AppCompatActivity activity, SettingBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    /**
     * Runs only as the confirm dialog's positive action. The session and preferences are cleared
     * before code 830 is posted, and the button is then hidden because no login remains.
     */
    private void logout() {
        UserSession.logout();
        PreferenceHelper.clearPrefs(activity);
        EventMessage eventMessage = new EventMessage();
        eventMessage.code = 830;
        EventBus.getDefault().post(eventMessage);
        binding.logoutButton.setVisibility(View.GONE);
    }

    private void onClick(View v) {
        int id = v.getId();
        // Closing uses the same finish-plus-animation pair as the membership screen's back button.
        if (id == R.id.backButton) {
            activity.finish();
            activity.overridePendingTransition(R.anim.no_anim, R.anim.close_exit_anim);
        } else if (id == R.id.logoutButton) {
            //弹出确认退出登录对话框
            ConfirmDialog.showDialog(activity, "确定退出登录吗？", this::logout);
        } else if (id == R.id.cacheLayout) {
            // The loading dialog is shown and dismissed around the clear call, and the size label
            // is set to 0MB directly rather than measured again.
            loadingDialog = new LoadingDialog();
            loadingDialog.show(activity);
            CacheManager.clearCache(AppContext.getInstance());

            loadingDialog.dismiss();
            binding.cacheSizeText.setText("0MB");
        }
    }

    public void initView() {
        int statusBarHeight = StatusBarHelper.getStatusBarHeight();
        ViewGroup.LayoutParams layoutParams = binding.statusBar.getLayoutParams();
        // The spacer view takes the system status bar height, so the content below it starts under
        // the bar.
        layoutParams.height = statusBarHeight;
        binding.statusBar.setLayoutParams(layoutParams);

        binding.setOnClickListener(this::onClick);

        // Logout is offered only while the session reports a logged-in user.
        binding.logoutButton.setVisibility(UserSession.isLoggedIn() ? View.VISIBLE : View.GONE);
        String cacheSize = CacheManager.getCacheSize(AppContext.getInstance());
        binding.cacheSizeText.setText(cacheSize);
        String versionName = AppUtils.getVersionName(AppContext.getInstance());
        // The version is shown with a V prefix, so 1.2.0 becomes V1.2.0.
        binding.versionText.setText("V" + versionName);


        loadUserInfo();
    }

    /**
     * Shows a loading dialog until a response or an error arrives. The WeChat row appears only
     * when the third-party WEIXIN value equals 10, and its avatar and nickname come from the local
     * session's user rather than from the response. Any other value hides the row. A failed
     * response shows its own message; a network error shows the shared error string.
     */
    public final void loadUserInfo() {
        loadingDialog = new LoadingDialog();
        loadingDialog.show(activity);
        ApiClient.requestSettings(new ApiSubscriber<ServiceInfo>() {
            @Override
            public void onNext(ServiceInfo response) {
                loadingDialog.dismiss();
                if (response.isSuccess()) {
                    if (response.getData().getThird().getWEIXIN() == 10) {
                        binding.wechatLayout.setVisibility(View.VISIBLE);
                        ImageLoader.load(binding.avatarView, UserSession.getUser().getImage(), activity);
                        binding.nicknameText.setText(UserSession.getUser().getNickName());
                    }else{
                        binding.wechatLayout.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.showToast(activity, response.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                loadingDialog.dismiss();
                ToastUtils.showToast(activity, R.string.network_error);
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
