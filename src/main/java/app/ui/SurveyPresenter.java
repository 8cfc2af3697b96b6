/*
 * Collects a cooperation request form and submits it to the server. initView sizes the status-bar
 * spacer and installs the click listener. submit checks four text fields in turn and stops at the
 * first empty one with a toast, then sends them together with a source chosen by firstRadio. A
 * successful reply shows a confirmation dialog whose action closes the screen, while failures
 * leave the form open.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alveren.sprout.R;
import com.alveren.sprout.activity.YSHZActivity;
import com.alveren.sprout.databinding.HzYsBinding;

import app.support.ConfirmDialog;
import app.support.StatusBarHelper;
import app.api.ApiClient;
import rx.Subscriber;
import base.BaseResponse;
import app.util.ToastUtils;
import dialog.LoadingDialog;

import java.util.HashMap;

public class SurveyPresenter {

    public YSHZActivity activity;
    public HzYsBinding binding;

    public LoadingDialog loadingDialog;

    public SurveyPresenter(YSHZActivity activity, HzYsBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    public void initView() {
        int height = StatusBarHelper.getStatusBarHeight();
        ViewGroup.LayoutParams lp = binding.spacer.getLayoutParams();
        lp.height = height;
        binding.spacer.setLayoutParams(lp);

        binding.setOnClickListener(view -> handleClick(view));

    }

    private void handleClick(View view) {
        int id = view.getId();
        if (id == R.id.close) {
            activity.finish();
            activity.overridePendingTransition(R.anim.no_anim, R.anim.anim_exit);
        } else if (id == R.id.submit) {
            // 处理提交
            submit();
        }
    }

    public final void submit() {
        // Field names do not match the order they are read in: thirdEdit holds the name,
        // fourthEdit the profession, firstEdit the city and secondEdit the description.
        String name = binding.thirdEdit.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(activity, "请输入姓名");
            return;
        }

        String profession = binding.fourthEdit.getText().toString();
        if (TextUtils.isEmpty(profession)) {
            ToastUtils.show(activity, "请输入职业");
            return;
        }

        String address = binding.firstEdit.getText().toString();
        if (TextUtils.isEmpty(address)) {
            ToastUtils.show(activity, "请输入城市名");
            return;
        }

        String description = binding.secondEdit.getText().toString();
        if (TextUtils.isEmpty(description)) {
            ToastUtils.show(activity, "请输入您的想法");
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("profession", profession);
        params.put("address", address);
        params.put("description", description);
        // Any state other than firstRadio being checked, including no selection at all, sends the
        // second option.
        params.put("source", binding.firstRadio.isChecked() ? "传统行业" : "互联网");
        loadingDialog = new LoadingDialog();
        loadingDialog.show(activity);
        ApiClient.requestCooperation(params, new Subscriber<BaseResponse>() {

            // This close step uses the same exit animation as the close button.
            private void closeScreen() {
                activity.finish();
                activity.overridePendingTransition(R.anim.no_anim, R.anim.anim_exit);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // An error only dismisses the dialog and shows a toast, so the entered values stay
                // for a retry.
                loadingDialog.dismiss();
                ToastUtils.showResource(activity, R.string.network_error);
            }

            @Override
            public void onNext(BaseResponse response) {
                loadingDialog.dismiss();
                if (response.isSuccess()) {
                    // On success the screen closes only through the dialog's callback, not right
                    // away.
                    ConfirmDialog.showDialogWithVisibility(activity, "提交成功", () -> {
                        closeScreen();
                    }, false);
                } else {
                    ToastUtils.show(activity, response.getMessage());
                }
            }
        });

    }

}
