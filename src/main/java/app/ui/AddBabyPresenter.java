/*
 * Drives a screen for editing a child's name, gender and birthday. bind sizes the status-bar
 * spacer, routes clicks, builds a date picker and fetches the current record, whose fields fill
 * the form on success. The picker and the server both write the shared birthday string. submit
 * checks that string and the name, then posts name, gender and birthday behind a loading dialog. A
 * successful submit closes the activity with result -1, while failures show a toast or an error
 * state.
 */
package app.ui;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alveren.sprout.R;
import com.alveren.sprout.databinding.AddBabyBinding;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import app.picker.listener.SelectListener;
import app.picker.listener.DateListener;

import app.support.ConfirmDialog;
import app.support.StatusBarHelper;

import app.net.ApiSubscriber;

import com.bigkoo.pickerview.view.TimePickerView;

import app.api.ApiClient;

import base.BaseResponse;

import util.Logger;
import app.util.ToastUtils;

import dialog.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.response.MemberInfoResponse;

public class AddBabyPresenter {
    public AppCompatActivity activity;
    public AddBabyBinding binding;
    public TimePickerView timePicker;
    public LoadingDialog loadingDialog;

    public TextView birthdayView;
    public MemberInfoResponse babyInfo;
    /**
     * Birthday as yyyy-MM-dd text. loadBabyInfo writes it from the server record and the picker
     * callback writes it too; submit reads it and refuses to send while it is null or empty.
     */
    public String birthday;

    public AddBabyPresenter(AppCompatActivity activity, AddBabyBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    /**
     * Must run once after construction. onClick uses the timePicker built here and the load
     * callbacks use birthdayView, so both are set before loadBabyInfo starts the request.
     */
    public void bind() {
        // Stretches the baseView spacer to the status bar height so content starts below it.
        int statusHeight = StatusBarHelper.getStatusBarHeight();
        ViewGroup.LayoutParams params = binding.baseView.getLayoutParams();
        params.height = statusHeight;
        binding.baseView.setLayoutParams(params);

        binding.setOnClickListener(this::onClick);

        initTimePicker();

        // Text view inside the multi-state view's state 1; the load callbacks switch to state 1
        // and write an error message into it.
        birthdayView = binding.multiStateView.getView(1).findViewById(R.id.tv_multi_state_text);

        // 加载宝宝信息
        loadBabyInfo();
    }

    private void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_return || id == R.id.btn_close) {
            // -1 is the value of Activity.RESULT_OK, so closing reports the same result to the
            // caller as a successful submit does.
            activity.setResult(-1);
            activity.finish();
        } else if (id == R.id.btn_commit) {
            submit();
        } else if (id == R.id.tv_birthday) {
            // The clicked view is handed to the picker so onDateSelected receives it and can match
            // its id.
            timePicker.show(view);
        }
    }

    /**
     * Builds a year-month-day dialog picker whose confirm callback formats the date into birthday
     * and the visible text; cancel and scroll changes only log. The picker's container and dialog
     * window are then moved to the bottom of the screen.
     */
    public final void initTimePicker() {
        timePicker = new TimePickerBuilder(activity, new DateListener() {
            @Override
            public void onDateSelected(Date date, View v) {
                if (v.getId() == R.id.tv_birthday) {
                    birthday = formatBirthday(date);
                    binding.textViewFirst.setText(birthday);
                }
            }
        }).setTimeSelectChangeListener(new SelectListener() {
            @Override
            public void onSelectChanged(Date date) {
                Logger.log("onTimeSelectChanged");
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.log("onCancelClickListener");
                    }
                })
                .setItemVisibleCount(6)
                .setLineSpacingMultiplier(2.0F)
                .isAlphaGradient(true)
                .build();

        // 设置底部显示
        Dialog dialog = timePicker.getDialog();
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                //修改动画样式
                dialogWindow.setWindowAnimations(R.style.BottomToTopDialogAnimStyle);
                //改成Bottom,底部显示
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * Fetches the child record. Success fills name, birthday and gender into the form; an error or
     * an unsuccessful response switches to state 1 with a message.
     */
    public final void loadBabyInfo() {
        binding.multiStateView.setViewState(3);

        ApiClient.requestChildren(new ApiSubscriber<MemberInfoResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                binding.multiStateView.setViewState(1);
                birthdayView.setText(R.string.normal_error_tip);
            }

            @Override
            public void onNext(MemberInfoResponse response) {
                if (response.isSuccess()) {
                    babyInfo = response;
                    binding.multiStateView.setViewState(0);
                    // A successful response with null data leaves the form empty, so submit will
                    // then require a typed name and a picked birthday.
                    if (response.getData() != null) {
                        binding.editText.setText(response.getData().getName());
                        birthday = response.getData().getBirthday();
                        binding.textViewFirst.setText(response.getData().getBirthday());
                        // Gender 1 checks the first button and 2 the second; any other value
                        // leaves both unchecked.
                        binding.radioButtonFirst.setChecked(response.getData().getGender() == 1);
                        binding.radioButtonSecond.setChecked(response.getData().getGender() == 2);
                    }
                } else {
                    binding.multiStateView.setViewState(1);
                    birthdayView.setText(response.getMessage());
                }
            }
        });
    }

    /**
     * Validates, then posts name, gender and birthday; the loading dialog stays up until either
     * callback dismisses it.
     */
    public final void submit() {
        // 验证数据
        String studentName = binding.editText.getText().toString();
        if (TextUtils.isEmpty(studentName)) {
            ToastUtils.show(activity, "请输入宝宝姓名");
            return;
        }
        if (TextUtils.isEmpty(birthday)) {
            ToastUtils.show(activity, "请选择宝宝生日");
            return;
        }

        // 准备请求数据
        Map<String, Object> params = new HashMap<>();
        params.put("name", studentName);
        // Anything but the first button being checked, including neither, sends gender 2.
        params.put("gender", binding.radioButtonFirst.isChecked() ? 1 : 2);
        params.put("birthday", birthday);

        loadingDialog = new LoadingDialog();
        loadingDialog.show(activity);

        ApiClient.requestUpdateChildren(params, new ApiSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                ToastUtils.show(activity, R.string.normal_error_tip);
            }

            @Override
            public void onNext(BaseResponse response) {
                loadingDialog.dismiss();
                if (response.isSuccess()) {
                    // The screen closes through finishWithSuccess, passed as the confirm dialog's
                    // callback.
                    ConfirmDialog.showDialog(activity, "填写成功！", this::finishWithSuccess);
                } else {
                    ToastUtils.show(activity, response.getMessage());
                }
            }

            // Ends with result -1 and a fade; overridePendingTransition is called right after
            // finish so the fade applies to this exit.
            private void finishWithSuccess() {
                activity.setResult(-1);
                activity.finish();
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
    }

    // 日期格式化为 yyyy-MM-dd
    public final String formatBirthday(Date birth) {
        // A new SimpleDateFormat per call, using the default time zone and locale; the pattern
        // zero-pads month and day to two digits.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String format1 = format.format(birth);
        return format1;
    }
}
