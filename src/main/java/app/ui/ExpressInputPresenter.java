/*
 * Collects the express company and tracking number for a refund and posts them. init stores
 * refundId, sizes inputContainer to the status bar height and wires clicks; submit checks both
 * fields and sends them with the refund id. On a successful response a confirm dialog is shown,
 * and its action returns both values to the caller with RESULT_OK and closes the screen.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.alveren.sprout.R;
import com.alveren.sprout.databinding.InputExpressBinding;

import app.api.ApiClient;
import app.support.ConfirmDialog;
import app.support.StatusBarHelper;

import rx.Subscriber;

import java.util.HashMap;
import java.util.Map;

import base.BaseResponse;

import app.util.ToastUtils;

import dialog.LoadingDialog;

public class ExpressInputPresenter {

    public AppCompatActivity activity;
    public InputExpressBinding binding;
    /**
     * Set by init and sent as refundId, so init must run before submit.
     */
    public String refundId;
    public LoadingDialog dialog;

    public ExpressInputPresenter(AppCompatActivity activity, InputExpressBinding binding){
        this.activity = activity;
        this.binding = binding;
    }
    public void init(String refundId){
        this.refundId = refundId;

        int height = StatusBarHelper.getStatusBarHeight();
        ViewGroup.LayoutParams params = binding.inputContainer.getLayoutParams();
        params.height = height;
        binding.inputContainer.setLayoutParams(params);

        binding.setOnClickListener(view -> onClick(view));
    }

    private void onClick(View view){
        switch (view.getId()) {
            // 返回按钮
            case R.id.btn_back:
                activity.finish();
                activity.overridePendingTransition(R.anim.no_anim, R.anim.anim_exit);
                break;
            // 上传快递信息
            case R.id.btn_upload:
                submit();
                break;
        }
    }

    public final void submit(){
        String company = binding.expressionInput.getText().toString();
        // The company is checked before the number. The first empty field gets a toast and nothing
        // is sent.
        if(TextUtils.isEmpty(company)){
            ToastUtils.showToast(activity, "请输入快递公司");
            return;
        }

        String expressNo = binding.resultInput.getText().toString();
        if(TextUtils.isEmpty(expressNo)){
            ToastUtils.showToast(activity, "请输入快递单号");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("refundId", refundId);
        params.put("expressNumber", expressNo);
        params.put("expressCompany", company);

        // The loading dialog is dismissed in both callbacks.
        dialog = new LoadingDialog();
        dialog.show(activity);
        ApiClient.requestRefundExpress(params, new Subscriber<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                dialog.dismiss();
                // A failed response only closes the loading dialog, with no message shown.
                if(response.isSuccess()){
                    // The dialog's action puts companyName and expressNumber in the result intent
                    // before finishing.
                    ConfirmDialog.showDialogWithVisibility(activity, "输入快递信息成功", () -> {
                        Intent intent = new Intent();
                        intent.putExtra("companyName", company);
                        intent.putExtra("expressNumber", expressNo);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                        activity.overridePendingTransition(R.anim.no_anim, R.anim.anim_exit);
                    } ,false);
                }
            }

            @Override
            public void onError(Throwable e) {
                dialog.dismiss();
                ToastUtils.showToast(activity, R.string.network_error);
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
