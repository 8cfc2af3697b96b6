/*
 * Runs a login screen that uses a phone number and an SMS code. sendCode asks the server for a
 * code and starts a one-second countdown on the send button, and login submits phone, code and
 * client id, then stores the returned user. The constructor creates the countdown handler, and
 * init must run before any click because it sets entryType and installs the click listener and the
 * agreement text. After a successful login, the flow either opens an add-baby screen for a result
 * or finishes at once, and both paths end in finishLogin. REQUEST_CODE_ADD_BABY serves both as the
 * activity request code and as the countdown message's what value.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.alveren.sprout.R;
import com.alveren.sprout.databinding.LoginBinding;

import app.support.PreferenceHelper;
import app.support.StatusBarHelper;
import app.support.UserSession;
import app.api.ApiClient;
import rx.Subscriber;
import base.BaseResponse;
import event.EventMessage;
import app.support.AppUtils;
import app.util.ToastUtils;
import dialog.LoadingDialog;
import org.greenrobot.eventbus.EventBus;
import app.response.UserInfoResponse;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class LoginPresenter {

    public static final int REQUEST_CODE_ADD_BABY = 101;

    public LoadingDialog loadingDialog;

    public AppCompatActivity activity;
    public LoginBinding binding;

    /**
     * Set by init. The value 2 sends a finished login to the main screen, and any other value just
     * closes this screen.
     */
    public int entryType = 1;

    public CountdownHandler countdownHandler;
    /**
     * Seconds left on the send button. CountdownHandler lowers it and puts it back to 60 when it
     * reaches zero.
     */
    public int countdown = 60;

    public LoginPresenter(AppCompatActivity activity, LoginBinding binding) {
        this.activity = activity;
        this.binding = binding;
        countdownHandler = new CountdownHandler(this);
    }

    public void init(int entryType) {
        this.entryType = entryType;
        int statusBarHeight = StatusBarHelper.getStatusBarHeight();
        ViewGroup.LayoutParams layoutParams = binding.overlayView.getLayoutParams();
        layoutParams.height = statusBarHeight;
        binding.overlayView.setLayoutParams(layoutParams);

        binding.setOnClickListener(view -> handleClick(view));

        // 点击事件的多色文本
        SpannableStringBuilder clickableSpan = new SpannableStringBuilder();
        // The span offsets below index into this exact string, so changing the text means
        // recomputing them.
        String text = "登录即代表你同意《用户协议》、《隐私协议》";
        clickableSpan.append(text);
        ClickableSpan privacy = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent("com.alveren.sprout.WEB_VIEW");
                intent.putExtra("url", "https://app.example/app/pages/privacy");
                intent.putExtra("title", "隐私协议");
                activity.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overrides the default ClickableSpan look, which underlines. The separate
                // ForegroundColorSpan on the same range also sets the text color.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan agreement = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent("com.alveren.sprout.WEB_VIEW");
                intent.putExtra("url", "https://app.example/app/pages/agreement");
                intent.putExtra("title", "用户协议");
                activity.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        // 《用户协议》 《隐私协议》 的 位置
        clickableSpan.setSpan(privacy, 15, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // End offsets are exclusive. 8..14 covers indices 8 to 13, the six characters 《用户协议》, and
        // 15..21 covers 《隐私协议》 up to the last index, 20. The 、 at index 14 stays plain.
        clickableSpan.setSpan(agreement, 8, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan redSpan1 = new ForegroundColorSpan(activity.getResources().getColor(R.color.app_theme_color));
        ForegroundColorSpan redSpan2 = new ForegroundColorSpan(activity.getResources().getColor(R.color.app_theme_color));
        clickableSpan.setSpan(redSpan1, 15, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        clickableSpan.setSpan(redSpan2, 8, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.titleText.setText(clickableSpan);
        // Without LinkMovementMethod, taps on the text never reach the ClickableSpan onClick
        // handlers.
        binding.titleText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void handleClick(View view) {
        int id = view.getId();
        if (id == R.id.login) {
            // 处理登录
            login();
        } else if (id == R.id.registerButton) {
            // 处理发送验证码
            sendCode();
        } else if (id == R.id.skip) {
            // 处理关闭
            Intent intent = new Intent("com.alveren.sprout.MAIN");
            // Skip opens the main screen and closes login without signing in.
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.anim_enter, R.anim.no_anim);
            activity.finish();
        }
    }

    public final void login() {
        // The keyboard is hidden for both fields before validation, so it is dismissed even when a
        // toast stops the login.
        AppUtils.hideKeyboard(activity, binding.passwordInput);
        AppUtils.hideKeyboard(activity, binding.usernameInput);
        // The phone number comes from passwordInput and the code from usernameInput, the same
        // field use as in sendCode.
        String phone = binding.passwordInput.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(activity, "请输入电话号码");
            return;
        }
        String code = binding.usernameInput.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(activity, "请输入验证码");
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("clientId", AppUtils.getClientId(activity));
        loadingDialog = new LoadingDialog();
        loadingDialog.show(activity);
        ApiClient.requestLogin(params, new Subscriber<UserInfoResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                loadingDialog.dismiss();
                ToastUtils.showResource(activity, R.string.network_error);
            }

            @Override
            public void onNext(UserInfoResponse response) {
                loadingDialog.dismiss();

                // The server message is toasted on both success and failure.
                ToastUtils.show(activity, response.getMessage());
                if (response.isSuccess()) {
                    // The push id upload runs without waiting and starts before the user is saved.
                    uploadPushId();
                    // 保存用户信息
                    PreferenceHelper.saveLoginUser(response.getData());
                    // 重置一下User
                    UserSession.refreshUser();
                    // Event code 829 is posted on the default EventBus only after the user is
                    // saved and the session is refreshed.
                    EventMessage msg = new EventMessage();
                    msg.code = 829;
                    EventBus.getDefault().post(msg);

                    // Users without a baby go through the add-baby screen first. onActivityResult
                    // calls finishLogin only on RESULT_OK, so backing out of that screen leaves
                    // login open.
                    if (!response.getData().isHasBaby()) {
                        Intent intent = new Intent("com.alveren.sprout.ADD_BABY");
                        activity.startActivityForResult(intent, REQUEST_CODE_ADD_BABY);
                        activity.overridePendingTransition(R.anim.anim_enter, R.anim.no_anim);
                    } else {
                        finishLogin();
                    }
                }
            }
        });
    }

    public final void finishLogin() {
        // For entry type 2, the main screen starts and this one finishes with the enter animation.
        // Otherwise the screen closes with the top-to-bottom exit.
        if (entryType == 2) {
            Intent intent = new Intent("com.alveren.sprout.MAIN");
            activity.startActivity(intent);
            activity.finish();
            activity.overridePendingTransition(R.anim.anim_enter, R.anim.no_anim);
        } else {
            activity.finish();
            activity.overridePendingTransition(R.anim.no_anim, R.anim.top_to_bottom);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_ADD_BABY) {
                finishLogin();
            }
        }
    }

    /**
     * Removing the pending tick stops the countdown. The button stays disabled, and countdown
     * keeps its current value.
     */
    public void cancelCountdown() {
        if (countdownHandler != null) {
            countdownHandler.removeMessages(REQUEST_CODE_ADD_BABY);
        }
    }

    /**
     * The handler is static and holds the presenter through a WeakReference, so queued ticks do
     * not keep it alive. A tick that arrives after the presenter is collected is dropped.
     */
    public static class CountdownHandler extends Handler {

        public WeakReference<LoginPresenter> activityRef;

        public CountdownHandler(LoginPresenter presenter) {
            this.activityRef = new WeakReference<>(presenter);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == REQUEST_CODE_ADD_BABY) {
                LoginPresenter presenter = activityRef.get();
                if (presenter == null) {
                    return;
                }
                // Each tick lowers the count and reschedules itself 1000 ms later. Once the count
                // has reached zero, the button is enabled again and the count resets to 60.
                if (presenter.countdown > 0) {
                    presenter.countdown--;
                    // The first tick runs right after a successful send, so the button shows 59s
                    // at once and 0s about 59 seconds later. The tick one second after that
                    // re-enables it.
                    presenter.binding.registerButton.setText(presenter.countdown + "s");
                    presenter.countdownHandler.sendEmptyMessageDelayed(REQUEST_CODE_ADD_BABY, 1000);
                } else {
                    presenter.binding.registerButton.setEnabled(true);
                    presenter.countdown = 60;
                    presenter.binding.registerButton.setText("发送验证码");
                }
            }

        }
    }

    public final void sendCode() {
        String phone = binding.passwordInput.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(activity, "请输入手机号码");
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", "1");

        // The button is disabled before the request so repeated taps cannot send twice. It comes
        // back on error, on an unsuccessful response, or when the countdown finishes.
        binding.registerButton.setEnabled(false);
        loadingDialog = new LoadingDialog();
        loadingDialog.show(activity);
        ApiClient.requestSendSms(params, new Subscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                binding.registerButton.setEnabled(true);
                loadingDialog.dismiss();
                ToastUtils.showResource(activity, R.string.network_error);
            }

            @Override
            public void onNext(BaseResponse response) {
                loadingDialog.dismiss();
                ToastUtils.show(activity, response.getMessage());
                if (response.isSuccess()) {
                    // 倒计时
                    countdownHandler.sendEmptyMessage(REQUEST_CODE_ADD_BABY);

                } else {
                    binding.registerButton.setEnabled(true);
                }
            }
        });
    }

    public final void uploadPushId() {
        // The upload happens only when a push id is stored under jpush_push_id, and its results
        // and errors are ignored.
        String pushId = PreferenceHelper.getPushString(activity, "jpush_push_id");
        if (!TextUtils.isEmpty(pushId)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("pushId", pushId);
            ApiClient.requestWritePush(params, new Subscriber<BaseResponse>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(BaseResponse response) {

                }
            });
        }
    }
}
