/*
 * Loads customer service contact data and shows a loading, content or error state for it. The
 * phone row dials the returned number directly once the call permission is held. The wx row opens
 * an image screen for the returned image url. Permission results are routed through
 * EasyPermissions, and a denial shows a dialog.
 */
package com.alveren.sprout.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.api.ApiClient;
import app.response.ServiceInfo;

import com.alveren.common.BaseActivity;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.CustomerServiceBinding;

import app.support.ConfirmDialog;
import app.support.StatusBarHelper;

import app.net.ApiSubscriber;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class CustomerServiceActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{

    public CustomerServiceBinding binding;

    public TextView statusText;
    /**
     * Set only in onNext when the response reports success; the phone and wx click paths read from
     * it.
     */
    public ServiceInfo serviceInfo;


    /**
     * One array serves both the permission check and the request, so the two always cover the same
     * permissions.
     */
    public String[] callPermissions = {
            Manifest.permission.CALL_PHONE,
    };

    /**
     * A single listener bound through the layout, dispatching on the clicked view's id.
     */
    private void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                overridePendingTransition(R.anim.no_anim, R.anim.anim_exit);
                break;
            case R.id.phone_text:
                if (!EasyPermissions.hasPermissions(this, callPermissions)) {
                    // The outcome comes back via onRequestPermissionsResult. onPermissionsGranted
                    // is empty, so after granting the user has to tap again to place the call.
                    EasyPermissions.requestPermissions(this, getString(R.string.ask_call_permission), 10001, callPermissions);
                } else {
                    // ACTION_CALL with a tel: URI dials immediately, without a dialer
                    // confirmation, which is why the CALL_PHONE permission is required.
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + serviceInfo.getData().getKefuPhone()));
                    startActivity(intent);
                }
                break;
            case R.id.wx_text:
                // Uses the same CALL_PHONE check and request code as the phone row before the
                // image screen opens.
                if (!EasyPermissions.hasPermissions(this, callPermissions)) {
                    EasyPermissions.requestPermissions(this, getString(R.string.ask_call_permission), 10001, callPermissions);
                } else {
                    Intent wx = new Intent("com.alveren.sprout.SHOW_WX_IMAGE");
                    wx.putExtra("url", serviceInfo.getData().getKefuImg());
                    startActivity(wx);
                    overridePendingTransition(R.anim.anim_enter, R.anim.no_anim);
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.customer_service);
        // view shown in the error state (1)
        statusText = binding.stateView.getView(1).findViewById(R.id.status_msg_text);
        binding.setOnClickListener(v -> onViewClicked(v));
        int statusBarHeight = StatusBarHelper.getStatusBarHeight();
        ViewGroup.LayoutParams layoutParams = binding.emptyView.getLayoutParams();
        // Sets emptyView's height to the status bar height.
        layoutParams.height = statusBarHeight;
        binding.emptyView.setLayoutParams(layoutParams);
        loadServiceInfo();
    }

    public final void loadServiceInfo() {
        // view states: 0 content, 1 error, 3 loading
        binding.stateView.setViewState(3);
        ApiClient.requestSettings(new ApiSubscriber<ServiceInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A network failure switches to the error state with a reload prompt. This method
                // does not retry by itself.
                binding.stateView.setViewState(1);
                statusText.setText(R.string.network_error_reload);
            }

            @Override
            public void onNext(ServiceInfo result) {
                if (result.isSuccess()) {
                    binding.stateView.setViewState(0);
                    // The title shows the value of getKefuPhone from the response.
                    binding.titleView.setText(result.getData().getKefuPhone());
                    serviceInfo = result;
                } else {
                    // A failure reported by the server shows the server's own message in the error
                    // view.
                    binding.stateView.setViewState(1);
                    statusText.setText(result.getMessage());
                }
            }
        });
    }


    @Override
    public void onPermissionsGranted(int i, List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int i, List<String> list) {
        String msg = "申请权限失败，下次需要您手动在设置中心开启权限哟！";
        // doNothing is the confirm callback, so closing the dialog only dismisses it.
        ConfirmDialog.showDialogWithVisibility(this, msg, () -> doNothing(), false);
    }

    public static void doNothing() {

    }


    @Override
    public void onRequestPermissionsResult(int i, @NonNull String[] permissions, @NonNull int[] ints) {
        super.onRequestPermissionsResult(i, permissions, ints);
        // Passing the result to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(i, permissions, ints, this);
    }
}
