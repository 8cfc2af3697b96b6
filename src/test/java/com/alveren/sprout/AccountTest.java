/*
 * Robolectric tests of the account screens. Each screen is built and started, then driven by
 * clicking views and reading its binding. The test server inherited from AppTest records each
 * request body by path. A test therefore counts the requests before and after an action to see
 * what was sent, and checks fields of the newest one. Screens load asynchronously, so each step
 * waits with waitFor on a state view or dialog text before asserting, and confirm dialogs are
 * closed with tapConfirmOk.
 */
package com.alveren.sprout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.alveren.sprout.activity.BabyInfoActivity;
import com.alveren.sprout.activity.CustomerServiceActivity;
import com.alveren.sprout.activity.FeedBackActivity;
import com.alveren.sprout.activity.MainActivity;
import com.alveren.sprout.activity.SettingActivity;
import com.alveren.sprout.activity.ShowWXActivity;
import com.alveren.sprout.activity.WebActivity;
import com.alveren.sprout.activity.YSHZActivity;
import com.alveren.sprout.fragments.ParentFragment;
import com.zhihu.matisse.ui.MatisseActivity;

import app.support.UserSession;

/** The account screens reached from the mine page: baby info, settings, feedback, survey, service. */
public class AccountTest extends AppTest {

    /**
     * setup() runs the whole start-up, so the views exist and the start-up loads have begun before
     * the test touches them.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * If the screen has no view with this id, the click throws and the test fails.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Checks the baby form. A missing name and then a missing birthday each stop with a toast and
     * send no update. A filled form is saved, the screen finishes with RESULT_OK, and a fresh
     * screen shows the saved values.
     */
    @Test
    public void babyInfoIsSavedAndReadBack() {
        loggedIn("13900001501");
        BabyInfoActivity activity = open(BabyInfoActivity.class, new Intent("com.alveren.sprout.ADD_BABY"));
        waitFor(() -> activity.binding.multiStateView.viewState == 0);
        assertEquals("", activity.binding.editText.getText().toString());

        click(activity, R.id.btn_commit);
        assertEquals("请输入宝宝姓名", ShadowToast.getTextOfLatestToast());
        activity.binding.editText.setText("小禾");
        click(activity, R.id.btn_commit);
        assertEquals("请选择宝宝生日", ShadowToast.getTextOfLatestToast());
        // Neither refused attempt reached the update endpoint.
        assertTrue(server.received("/app/account/update-children").isEmpty());

        activity.binding.radioButtonSecond.setChecked(true);
        click(activity, R.id.tv_birthday);
        // Submitting the date picker without scrolling keeps its default date. That is why the
        // expected text is today's date in year-month-day form.
        ShadowDialog.getLatestDialog().findViewById(com.bigkoo.pickerview.R.id.btnSubmit).performClick();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, activity.binding.textViewFirst.getText().toString());
        click(activity, R.id.btn_commit);
        waitFor(() -> dialogText().contains("填写成功！|"));
        tapConfirmOk();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // A second screen loads the data again, so matching values show the save was stored, not
        // just kept in the first screen.
        BabyInfoActivity again = open(BabyInfoActivity.class, new Intent("com.alveren.sprout.ADD_BABY"));
        waitFor(() -> again.binding.multiStateView.viewState == 0);
        assertEquals("小禾", again.binding.editText.getText().toString());
        assertEquals(today, again.binding.textViewFirst.getText().toString());
        // The second radio button, chosen before saving, comes back selected, and the first does
        // not.
        assertTrue(again.binding.radioButtonSecond.isChecked());
        assertFalse(again.binding.radioButtonFirst.isChecked());
    }

    /**
     * A single picked picture is uploaded exactly once, and the feedback request carries the text,
     * the type and that upload's key as images.
     */
    @Test
    public void feedbackWithAPictureReachesTheServer() throws IOException {
        loggedIn("13900001502");
        FeedBackActivity activity = open(FeedBackActivity.class, new Intent("com.alveren.sprout.FEED_BACK"));
        activity.binding.feedbackEdit.setText("希望多一些睡前故事");
        activity.binding.contactEdit.setText("13900001502");
        activity.binding.typeThreeCheck.setChecked(true);

        // Clicking the first item of the image list starts the Matisse picker for a result. The
        // test waits until that item is laid out.
        waitFor(() -> activity.binding.imageRecycler.findViewHolderForAdapterPosition(0) != null);
        activity.binding.imageRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), picker.intent.getComponent().getClassName());
        File picture = new File(activity.getCacheDir(), "drawing.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // The file is 8 bytes long. The size recorded for the upload is checked against this
            // count below.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
        }
        ArrayList<Uri> picked = new ArrayList<>(Arrays.asList(Uri.fromFile(picture)));
        // Delivers the picker's result as if the user had chosen the file, using the same extra
        // that Matisse returns.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, picked));
        // The one picked picture adds one item to the item already shown, giving 2.
        assertEquals(2, activity.binding.imageRecycler.getAdapter().getItemCount());

        // Uploads made by earlier tests are counted first, so only this test's upload is examined.
        int uploads = server.received("/upload").size();
        click(activity, R.id.tv_sent);
        waitFor(() -> dialogText().contains("反馈成功|"));
        List<Map<String, Object>> upload = server.received("/upload");
        assertEquals(uploads + 1, upload.size());
        assertEquals(8, ((Number) upload.get(uploads).get("size")).intValue());
        List<Map<String, Object>> sent = server.received("/app/suggest/index");
        Map<String, Object> feedback = sent.get(sent.size() - 1);
        assertEquals("希望多一些睡前故事", feedback.get("content"));
        // The third type checkbox is sent as the string "3".
        assertEquals("3", feedback.get("type"));
        // images is the image host prefix joined to the upload's key, so the feedback points at
        // the file just uploaded.
        assertEquals("https://imgpro.example/" + upload.get(uploads).get("key"), feedback.get("images"));
        tapConfirmOk();
        assertTrue(activity.isFinishing());
    }

    /**
     * Of two picked files, the empty one fails to upload. The feedback is still sent, carrying
     * only the picture that uploaded.
     */
    @Test
    public void feedbackSendsOnlyThePicturesThatUploaded() throws IOException {
        loggedIn("13900001504");
        FeedBackActivity activity = open(FeedBackActivity.class, new Intent("com.alveren.sprout.FEED_BACK"));
        activity.binding.feedbackEdit.setText("希望多一些睡前故事");
        waitFor(() -> activity.binding.imageRecycler.findViewHolderForAdapterPosition(0) != null);
        activity.binding.imageRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        File drawing = new File(activity.getCacheDir(), "drawing2.png");
        try (FileOutputStream out = new FileOutputStream(drawing)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
        }
        // An empty file, which the upload refuses.
        File empty = new File(activity.getCacheDir(), "empty.png");
        new FileOutputStream(empty).close();
        ArrayList<Uri> picked = new ArrayList<>(Arrays.asList(Uri.fromFile(drawing), Uri.fromFile(empty)));
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, picked));

        int uploads = server.received("/upload").size();
        click(activity, R.id.tv_sent);
        waitFor(() -> dialogText().contains("反馈成功|"));
        List<Map<String, Object>> upload = server.received("/upload");
        // Exactly one new upload is recorded for the two picked files.
        assertEquals(uploads + 1, upload.size());
        List<Map<String, Object>> sent = server.received("/app/suggest/index");
        // images holds only the one key, with nothing added for the empty file.
        assertEquals("https://imgpro.example/" + upload.get(uploads).get("key"), sent.get(sent.size() - 1).get("images"));
    }

    /**
     * Sending with no text shows a dialog and sends nothing. After the dialog is confirmed, the
     * screen stays open.
     */
    @Test
    public void emptyFeedbackIsRefusedWithoutARequest() {
        loggedIn("13900001503");
        // The baseline is taken before the screen opens, so any request the screen made would be
        // counted.
        int sent = server.received("/app/suggest/index").size();
        FeedBackActivity activity = open(FeedBackActivity.class, new Intent("com.alveren.sprout.FEED_BACK"));
        click(activity, R.id.tv_sent);
        waitFor(() -> dialogText().contains("请输入反馈内容|"));
        assertEquals(sent, server.received("/app/suggest/index").size());
        tapConfirmOk();
        assertFalse(activity.isFinishing());
    }

    /**
     * Follows the real path from the mine tab through settings to logout. It then checks the
     * session, the settings screen and the mine page, and that the same settings entry now leads
     * to login.
     */
    @Test
    public void logoutClearsTheSessionAndTheMinePageThenOpensLogin() {
        loggedIn("13900001504");
        MainActivity main = open(MainActivity.class, new Intent("com.alveren.sprout.MAIN"));
        main.binding.mineTab.performClick();
        // Index 3 of the main screen's fragments is the page reached by the mine tab.
        ParentFragment mine = (ParentFragment) main.fragments.get(3);
        View settingEntry = mine.binding.getRoot().findViewById(R.id.settingTextView);
        settingEntry.performClick();
        // The intent started by the settings entry is used to open the settings screen, so the
        // test follows the real navigation.
        SettingActivity activity = open(SettingActivity.class, shadowOf(main).getNextStartedActivity());
        waitFor(() -> activity.binding.wechatLayout.getVisibility() == View.VISIBLE);
        assertEquals("用户1504", activity.binding.nicknameText.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.logoutButton.getVisibility());

        click(activity, R.id.logoutButton);
        // Confirming the logout dialog empties the session: the user is null and the session is no
        // longer logged in.
        tapConfirmOk();
        assertFalse(UserSession.isLoggedIn());
        assertNull(UserSession.getUser());
        assertEquals(View.GONE, activity.binding.logoutButton.getVisibility());
        // the mine page shows the logged-out profile, and its entries now lead to login
        assertEquals(main.getString(R.string.user_name_not_login), mine.binding.userNameTextView.getText().toString());
        // The same entry, clicked after logout, asks to log in. Confirming starts the login
        // action.
        settingEntry.performClick();
        tapConfirmOk();
        assertEquals("com.alveren.sprout.LOGIN", shadowOf(main).getNextStartedActivity().getAction());
        // A settings screen opened while logged out hides the logout button from the start.
        SettingActivity after = open(SettingActivity.class, new Intent("com.alveren.sprout.SETTING"));
        assertEquals(View.GONE, after.binding.logoutButton.getVisibility());
    }

    /**
     * Writes data into the cache folder and checks that settings shows 1MB. Tapping the cache row
     * then deletes the folder's contents and shows 0MB.
     */
    @Test
    public void clearingTheCacheEmptiesItsFolder() throws IOException {
        loggedIn("13900001505");
        Application app = RuntimeEnvironment.getApplication();
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "cached.bin"))) {
            // Exactly 1024 * 1024 bytes, so the size text is the whole number 1MB.
            out.write(new byte[1024 * 1024]);
        }
        SettingActivity activity = open(SettingActivity.class, new Intent("com.alveren.sprout.SETTING"));
        assertEquals("1MB", activity.binding.cacheSizeText.getText().toString());
        click(activity, R.id.cacheLayout);
        assertEquals("0MB", activity.binding.cacheSizeText.getText().toString());
        assertEquals(0, app.getCacheDir().listFiles().length);
    }

    /**
     * With the ideas field empty, submit is refused with a toast and no request. Once that field
     * and a source radio are set, the survey is sent with the typed address and the chosen source.
     */
    @Test
    public void surveyAsksForEachFieldThenSends() {
        loggedIn("13900001506");
        YSHZActivity activity = open(YSHZActivity.class, new Intent("com.alveren.sprout.YSHZ"));
        activity.binding.thirdEdit.setText("王老师");
        activity.binding.fourthEdit.setText("教师");
        activity.binding.firstEdit.setText("杭州");
        click(activity, R.id.submit);
        assertEquals("请输入您的想法", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("/app/setting/cooperation").isEmpty());

        activity.binding.secondEdit.setText("开设亲子阅读课");
        activity.binding.firstRadio.setChecked(true);
        click(activity, R.id.submit);
        waitFor(() -> dialogText().contains("提交成功|"));
        // get(0) is this test's request, because the refused attempt sent nothing to this path.
        Map<String, Object> sent = server.received("/app/setting/cooperation").get(0);
        assertEquals("杭州", sent.get("address"));
        assertEquals("传统行业", sent.get("source"));
        tapConfirmOk();
        assertTrue(activity.isFinishing());
    }

    /**
     * Calling first asks for the call permission and starts no call until it is granted. The
     * WeChat entry opens the code image screen, which closes from its back button.
     */
    @Test
    public void customerServiceShowsThePhoneAndTheWeChatCode() {
        loggedIn("13900001507");
        CustomerServiceActivity activity = open(CustomerServiceActivity.class, new Intent("com.alveren.sprout.CUSTOMER_SERVICE"));
        waitFor(() -> activity.binding.stateView.viewState == 0);
        assertEquals("400-800-1234", activity.binding.titleView.getText().toString());
        click(activity, R.id.phone_text);
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.CALL_PHONE));
        assertNotEquals(Intent.ACTION_CALL, shadowOf(activity).getNextStartedActivity().getAction());

        // The permission is granted on the application shadow, so the second click starts a call
        // intent with the tel: URI.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(activity, R.id.phone_text);
        assertEquals(Uri.parse("tel:400-800-1234"), shadowOf(activity).getNextStartedActivity().getData());
        click(activity, R.id.wx_text);
        Intent wx = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.alveren.sprout.SHOW_WX_IMAGE", wx.getAction());
        // Only the end of the url is checked, which leaves the host to the test server.
        assertTrue(wx.getStringExtra("url").endsWith("img/kefu_qrcode.png"));

        ShowWXActivity code = open(ShowWXActivity.class, wx);
        click(code, R.id.back_img);
        assertTrue(code.isFinishing());
    }

    /**
     * A url extra is loaded into the web view and the title extra is shown. Without a url, the
     * state view is set to 1 and the title says no url could be loaded.
     */
    @Test
    public void webPageLoadsTheGivenUrlOrSaysItHasNone() {
        // Points the page at a file on the test server, so no outside host is needed.
        String url = server.url() + "/img/banner_1.png";
        WebActivity activity = open(WebActivity.class,
                new Intent("com.alveren.sprout.WEB_VIEW").putExtra("url", url).putExtra("title", "用户协议"));
        assertEquals(url, shadowOf(activity.binding.webView).getLastLoadedUrl());
        assertEquals("用户协议", activity.binding.textView.getText().toString());

        WebActivity none = open(WebActivity.class, new Intent("com.alveren.sprout.WEB_VIEW"));
        assertEquals(1, none.binding.multiStateView.viewState);
        assertEquals("未能获取加载的url", none.titleView.getText().toString());
    }
}
