/*
 * Drives a fragment's profile page. setupLayout sizes the status-bar spacer and sends every click
 * reported by the binding to handleMenuClick. refreshProfile fills the avatar, nickname and phone
 * from UserSession, or shows placeholders when no one is logged in. Most menu entries check
 * UserSession.isLoggedIn(): if true they launch an activity by intent action with a fade,
 * otherwise they show a ConfirmDialog whose confirm action opens the login screen. The VIP entries
 * fetch a string list once through ApiClient, cache it in vipItems and pass it to a lazily built
 * VipCheckDialog, which calls back into openVipCenter.
 */
package app.ui;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.ParentBinding;
import com.alveren.sprout.view.VipCheckDialog;

import app.support.ConfirmDialog;
import app.support.StatusBarHelper;
import app.support.UserSession;

import app.api.ApiClient;

import app.net.ApiSubscriber;

import app.util.ToastUtils;

import dialog.LoadingDialog;

import app.response.KeywordList;
import app.response.UserInfo;

/**
 * Every navigation goes through fragment.startActivity and fragment.getActivity(), so these paths
 * need the fragment attached to an activity, because getActivity() returns null otherwise.
 */
public class MinePageController {
    public Fragment fragment;
    public ParentBinding binding;
    /**
     * Built on the first showVipDialog call and reused after that, so it keeps the vipItems array
     * it was constructed with.
     */
    public VipCheckDialog vipDialog;
    /**
     * A new instance is created for each network fetch in loadVipData and dismissed in both
     * onError and onNext.
     */
    public LoadingDialog loadingDialog;
    /**
     * Cache of the VIP list. Null or empty makes loadVipData fetch from the server; any other
     * value is reused without a request.
     */
    public String[] vipItems;

    /**
     * Only stores references; no click listener exists until setupLayout runs.
     */
    public MinePageController(Fragment fragment, ParentBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    /**
     * Dispatches on the clicked view's id, and every branch returns, so no case falls into the
     * next. For gated entries a logged-in user goes straight to the target; a logged-out user gets
     * confirm_login_msg, and confirming starts only the login activity, not the screen that was
     * tapped. Example: tapping myOrderTextView while logged out shows the dialog, and confirming
     * runs openLoginFromOrder. Ids not listed reach default and do nothing.
     */
    private void handleMenuClick(View v) {
        switch (v.getId()) {
            // Portrait, name and phone share one branch, so a tap anywhere on the header opens the
            // same add-baby screen.
            case R.id.user_header_portrait:
            case R.id.show_user_name:
            case R.id.show_phone_text:
                if (UserSession.isLoggedIn()) {
                    // Targets are resolved by implicit action string, so a matching intent filter
                    // must be declared, or Android throws ActivityNotFoundException from
                    // startActivity.
                    Intent intent = new Intent("com.alveren.sprout.ADD_BABY");
                    this.fragment.startActivity(intent);
                    // overridePendingTransition is called right after startActivity so the fade
                    // applies to this launch.
                    this.fragment.getActivity().overridePendingTransition(R.anim.fade_into, R.anim.fade_out);
                    return;
                } else {
                    ConfirmDialog.showDialog(this.fragment.getActivity(), this.fragment.getString(R.string.confirm_login_msg), () -> openLoginFromAddBaby());
                    return;
                }
            case R.id.beasListTextView:
                if (UserSession.isLoggedIn()) {
                    Intent intent = new Intent("com.alveren.sprout.BEAS_LIST");
                    this.fragment.startActivity(intent);
                    this.fragment.getActivity().overridePendingTransition(R.anim.fade_into, R.anim.fade_out);
                    return;
                } else {
                    ConfirmDialog.showDialog(this.fragment.getActivity(), this.fragment.getString(R.string.confirm_login_msg), () -> openLoginFromBeasList());
                    return;
                }
            // The only entry without a login check; guests reach the mall as well.
            case R.id.booksGridView: {
                Intent intent = new Intent("com.alveren.sprout.SHOPPING_MALL");
                this.fragment.startActivity(intent);
                this.fragment.getActivity().overridePendingTransition(R.anim.fade_into, R.anim.fade_out);
                return;
            }
            case R.id.customerServiceTextView:
                if (UserSession.isLoggedIn()) {
                    Intent intent = new Intent("com.alveren.sprout.CUSTOMER_SERVICE");
                    this.fragment.startActivity(intent);
                    this.fragment.getActivity().overridePendingTransition(R.anim.fade_into, R.anim.fade_out);
                    return;
                } else {
                    ConfirmDialog.showDialog(this.fragment.getActivity(), this.fragment.getString(R.string.confirm_login_msg), () -> openLoginFromCustomerService());
                    return;
                }
            case R.id.cashTextView:
                if (UserSession.isLoggedIn()) {
                    Intent intent = new Intent("com.alveren.sprout.MY_CASH");
                    this.fragment.startActivity(intent);
                    this.fragment.getActivity().overridePendingTransition(R.anim.fade_into, R.anim.fade_out);
                    return;
                } else {
                    ConfirmDialog.showDialog(this.fragment.getActivity(), this.fragment.getString(R.string.confirm_login_msg), () -> openLoginFromCash());
                    return;
                }
            case R.id.feedbackTextView:
                if (UserSession.isLoggedIn()) {
                    Intent intent = new Intent("com.alveren.sprout.FEED_BACK");
                    this.fragment.startActivity(intent);
                    this.fragment.getActivity().overridePendingTransition(R.anim.fade_into, R.anim.fade_out);
                    return;
                } else {
                    ConfirmDialog.showDialog(this.fragment.getActivity(), this.fragment.getString(R.string.confirm_login_msg), () -> openLoginFromFeedback());
                    return;
                }
            case R.id.my_book_shelf:
                if (UserSession.isLoggedIn()) {
                    Intent intent = new Intent("com.alveren.sprout.MY_BOOK_SHELF");
                    this.fragment.startActivity(intent);
                    this.fragment.getActivity().overridePendingTransition(R.anim.fade_into, R.anim.fade_out);
                    return;
                } else {
                    ConfirmDialog.showDialog(this.fragment.getActivity(), this.fragment.getString(R.string.confirm_login_msg), () -> openLoginFromBookShelf());
                    return;
                }
            case R.id.myDownloadTextView:
                if (UserSession.isLoggedIn()) {
                    Intent intent = new Intent("com.alveren.sprout.MY_DOWN_LOAD");
                    this.fragment.startActivity(intent);
                    this.fragment.getActivity().overridePendingTransition(R.anim.fade_into, R.anim.fade_out);
                    return;
                } else {
                    ConfirmDialog.showDialog(this.fragment.getActivity(), this.fragment.getString(R.string.confirm_login_msg), () -> openLoginFromDownload());
                    return;
                }
            case R.id.myHistoryTextView:
                if (UserSession.isLoggedIn()) {
                    Intent intent = new Intent("com.alveren.sprout.MY_HISTORY");
                    this.fragment.startActivity(intent);
                    this.fragment.getActivity().overridePendingTransition(R.anim.fade_into, R.anim.fade_out);
                    return;
                } else {
                    ConfirmDialog.showDialog(this.fragment.getActivity(), this.fragment.getString(R.string.confirm_login_msg), () -> openLoginFromHistory());
                    return;
                }
            case R.id.myOrderTextView:
                if (UserSession.isLoggedIn()) {
                    Intent intent = new Intent("com.alveren.sprout.MY_ORDER");
                    this.fragment.startActivity(intent);
                    this.fragment.getActivity().overridePendingTransition(R.anim.fade_into, R.anim.fade_out);
                    return;
                } else {
                    ConfirmDialog.showDialog(this.fragment.getActivity(), this.fragment.getString(R.string.confirm_login_msg), () -> openLoginFromOrder());
                    return;
                }
            case R.id.settingTextView:
                if (UserSession.isLoggedIn()) {
                    Intent intent = new Intent("com.alveren.sprout.SETTING");
                    this.fragment.startActivity(intent);
                    this.fragment.getActivity().overridePendingTransition(R.anim.fade_into, R.anim.fade_out);
                    return;
                } else {
                    ConfirmDialog.showDialog(this.fragment.getActivity(), this.fragment.getString(R.string.confirm_login_msg), () -> openLoginFromSetting());
                    return;
                }
            case R.id.signTextView:
                if (UserSession.isLoggedIn()) {
                    Intent intent = new Intent("com.alveren.sprout.SIGN_HOME");
                    this.fragment.startActivity(intent);
                    this.fragment.getActivity().overridePendingTransition(R.anim.fade_into, R.anim.fade_out);
                    return;
                } else {
                    ConfirmDialog.showDialog(this.fragment.getActivity(), this.fragment.getString(R.string.confirm_login_msg), () -> openLoginFromSignHome());
                    return;
                }
            case R.id.subscribeTextView:
                if (UserSession.isLoggedIn()) {
                    Intent intent = new Intent("com.alveren.sprout.MY_SUBSCRIBE");
                    this.fragment.startActivity(intent);
                    this.fragment.getActivity().overridePendingTransition(R.anim.fade_into, R.anim.fade_out);
                    return;
                } else {
                    ConfirmDialog.showDialog(this.fragment.getActivity(), this.fragment.getString(R.string.confirm_login_msg), () -> openLoginFromSubscribe());
                    return;
                }
            // Both VIP ids share this branch. A logged-in user goes to loadVipData, which may hit
            // the network first, instead of to an activity.
            case R.id.textView4:
            case R.id.vipCenterTextView:
                if (UserSession.isLoggedIn()) {
                    loadVipData();
                    return;
                } else {
                    // openLoginFromDefault behaves exactly like the other openLoginFrom helpers.
                    ConfirmDialog.showDialog(this.fragment.getActivity(), this.fragment.getString(R.string.confirm_login_msg), () -> openLoginFromDefault());
                    return;
                }
            case R.id.ys_hz_btn:
                if (UserSession.isLoggedIn()) {
                    Intent intent = new Intent("com.alveren.sprout.YSHZ");
                    this.fragment.startActivity(intent);
                    this.fragment.getActivity().overridePendingTransition(R.anim.fade_into, R.anim.fade_out);
                    return;
                } else {
                    ConfirmDialog.showDialog(this.fragment.getActivity(), this.fragment.getString(R.string.confirm_login_msg), () -> openLoginFromYshz());
                    return;
                }
            default:
        }
    }

    /**
     * Each openLoginFrom helper builds the same login intent and fade and differs only in name, so
     * the login screen gets no extra telling it which entry was tapped.
     */
    private void openLoginFromSetting() {
        Intent loginIntent = new Intent("com.alveren.sprout.LOGIN");
        fragment.startActivity(loginIntent);
        fragment.getActivity().overridePendingTransition(R.anim.fade_into, R.anim.fade_out);
    }

    private void openLoginFromCustomerService() {
        Intent loginIntent = new Intent("com.alveren.sprout.LOGIN");
        fragment.startActivity(loginIntent);
        fragment.getActivity().overridePendingTransition(R.anim.fade_into, R.anim.fade_out);
    }

    private void openLoginFromFeedback() {
        Intent loginIntent = new Intent("com.alveren.sprout.LOGIN");
        fragment.startActivity(loginIntent);
        fragment.getActivity().overridePendingTransition(R.anim.fade_into, R.anim.fade_out);
    }

    private void openLoginFromOrder() {
        Intent loginIntent = new Intent("com.alveren.sprout.LOGIN");
        fragment.startActivity(loginIntent);
        fragment.getActivity().overridePendingTransition(R.anim.fade_into, R.anim.fade_out);
    }

    private void openLoginFromDefault() {
        Intent loginIntent = new Intent("com.alveren.sprout.LOGIN");
        fragment.startActivity(loginIntent);
        fragment.getActivity().overridePendingTransition(R.anim.fade_into, R.anim.fade_out);
    }

    private void openLoginFromYshz() {
        Intent loginIntent = new Intent("com.alveren.sprout.LOGIN");
        fragment.startActivity(loginIntent);
        fragment.getActivity().overridePendingTransition(R.anim.fade_into, R.anim.fade_out);
    }

    private void openLoginFromCash() {
        Intent loginIntent = new Intent("com.alveren.sprout.LOGIN");
        fragment.startActivity(loginIntent);
        fragment.getActivity().overridePendingTransition(R.anim.fade_into, R.anim.fade_out);
    }

    private void openLoginFromHistory() {
        Intent loginIntent = new Intent("com.alveren.sprout.LOGIN");
        fragment.startActivity(loginIntent);
        fragment.getActivity().overridePendingTransition(R.anim.fade_into, R.anim.fade_out);
    }

    /**
     * Only reached as the VipCheckDialog callback built in showVipDialog, never straight from
     * handleMenuClick.
     */
    private void openVipCenter() {
        Intent vipCenterIntent = new Intent("com.alveren.sprout.VIP_CENTER");
        fragment.startActivity(vipCenterIntent);
        fragment.getActivity().overridePendingTransition(R.anim.fade_into, R.anim.fade_out);
    }

    private void openLoginFromAddBaby() {
        Intent loginIntent = new Intent("com.alveren.sprout.LOGIN");
        fragment.startActivity(loginIntent);
        fragment.getActivity().overridePendingTransition(R.anim.fade_into, R.anim.fade_out);
    }

    private void openLoginFromSignHome() {
        Intent loginIntent = new Intent("com.alveren.sprout.LOGIN");
        fragment.startActivity(loginIntent);
        fragment.getActivity().overridePendingTransition(R.anim.fade_into, R.anim.fade_out);
    }

    private void openLoginFromSubscribe() {
        Intent loginIntent = new Intent("com.alveren.sprout.LOGIN");
        fragment.startActivity(loginIntent);
        fragment.getActivity().overridePendingTransition(R.anim.fade_into, R.anim.fade_out);
    }

    private void openLoginFromBookShelf() {
        Intent loginIntent = new Intent("com.alveren.sprout.LOGIN");
        fragment.startActivity(loginIntent);
        fragment.getActivity().overridePendingTransition(R.anim.fade_into, R.anim.fade_out);
    }

    private void openLoginFromBeasList() {
        Intent loginIntent = new Intent("com.alveren.sprout.LOGIN");
        fragment.startActivity(loginIntent);
        fragment.getActivity().overridePendingTransition(R.anim.fade_into, R.anim.fade_out);
    }

    private void openLoginFromDownload() {
        Intent loginIntent = new Intent("com.alveren.sprout.LOGIN");
        fragment.startActivity(loginIntent);
        fragment.getActivity().overridePendingTransition(R.anim.fade_into, R.anim.fade_out);
    }

    /**
     * Fetches only while the cache is null or empty, and shows a loading dialog during the
     * request. On a success response it stores getData() and shows the VIP dialog. A failure
     * response toasts the server message and leaves the cache as it was, so the next tap asks
     * again. Example: first tap with vipItems null sends the request and caches, say, 3 strings,
     * then shows the dialog; the second tap skips straight to showVipDialog.
     */
    public final void loadVipData() {
        if (this.vipItems == null || this.vipItems.length == 0) {
            this.loadingDialog = new LoadingDialog();
            this.loadingDialog.show(this.fragment.getActivity());
            ApiClient.requestIdioms(new ApiSubscriber<KeywordList>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    // The spinner is dismissed before the network-error toast, so it does not stay
                    // up after a failed request.
                    MinePageController.this.loadingDialog.dismiss();
                    ToastUtils.showTextRes(MinePageController.this.fragment.getActivity(), R.string.error_network);
                }

                @Override
                public void onNext(KeywordList keywordList) {
                    // Dismissed before isSuccess is checked, so server-side failures close the
                    // spinner too.
                    MinePageController.this.loadingDialog.dismiss();
                    if (keywordList.isSuccess()) {
                        // If getData() is null or empty here, the guard at the top of this method
                        // triggers another fetch on the next call.
                        MinePageController.this.vipItems = keywordList.getData();
                        MinePageController.this.showVipDialog();
                        return;
                    }
                    ToastUtils.showText(MinePageController.this.fragment.getActivity(), keywordList.getMessage());
                }
            });
        } else {
            showVipDialog();
        }
    }

    /**
     * Creates the dialog only on the first call, using the current vipItems and openVipCenter as
     * the callback. Every call, including repeats on the cached instance, then runs show and
     * startCheck.
     */
    public final void showVipDialog() {
        if (this.vipDialog == null) {
            this.vipDialog = new VipCheckDialog(this.fragment.getActivity(), this.vipItems, () -> openVipCenter());
        }
        this.vipDialog.show();
        this.vipDialog.startCheck();
    }

    public void setupLayout() {
        // The spacer view gets exactly the status-bar height, so the page content starts below the
        // system bar.
        int headerHeight = StatusBarHelper.getStatusBarHeight();
        ViewGroup.LayoutParams layoutParams = this.binding.statusBarView.getLayoutParams();
        layoutParams.height = headerHeight;
        this.binding.statusBarView.setLayoutParams(layoutParams);
        // One listener set through the binding covers all menu views; handleMenuClick ignores ids
        // it does not list.
        this.binding.setOnClickListener(view -> handleMenuClick(view));
    }

    /**
     * Reads UserSession on every call, so calling it after a login or logout brings the header in
     * line with the current session.
     */
    public void refreshProfile() {
        if (UserSession.isLoggedIn()) {
            UserInfo userInfo = UserSession.getUser();
            // Glide shows the default avatar as a placeholder while getImage() loads into the
            // header image view.
            Glide.with(this.fragment.getActivity()).asBitmap().placeholder(R.drawable.ic_avatar_boy).load(userInfo.getImage()).into(binding.myHeadImageView);
            binding.userNameTextView.setText(userInfo.getNickName());
            binding.userPhoneTextView.setText(userInfo.getPhone());
        } else {
            // The logged-out avatar is decoded synchronously from resources without Glide, and
            // name and phone fall back to fixed string resources.
            binding.myHeadImageView.setImageBitmap(BitmapFactory.decodeResource(fragment.getResources(), R.drawable.ic_avatar_boy));
            binding.userNameTextView.setText(R.string.user_name_not_login);
            binding.userPhoneTextView.setText(R.string.user_phone_not_login);
        }
    }
}
