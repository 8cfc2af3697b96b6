/*
 * Drives a feedback screen: it sets up the views, keeps the four type checkboxes mutually
 * exclusive, and shows a three-column grid of picked images led by a placeholder cell that opens
 * the image picker. Submitting checks the text, fills the shared params map and shows a loading
 * dialog, then either posts at once or first fetches an upload token and uploads each local image.
 * Each finished upload sends a numbered message to UploadHandler, which joins the collected URLs
 * into params and calls postFeedback once the count reaches imageCount. initView must run before
 * submit or onActivityResult, because it creates mediaItems and the adapter.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.imagepick.ImagePick;
import app.imagepick.PickMode;

import com.alveren.sprout.R;
import com.alveren.sprout.adapter.MediaFileAdapter;
import com.alveren.sprout.databinding.FeedBackBinding;

import app.support.AppUtils;
import app.support.ConfirmDialog;
import app.support.StatusBarHelper;
import app.api.ApiClient;
import app.response.TokenResponse;

import rx.Subscriber;
import upload.QiniuUploader;
import base.BaseResponse;
import util.DensityUtils;
import app.util.ToastUtils;
import common.GlideEngine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import dialog.LoadingDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class FeedBackPresenter {
  public AppCompatActivity activity;
  public FeedBackBinding binding;

  /**
   * Grid contents: picked images plus, while fewer than three images are held, the chooseItem
   * placeholder at index 0.
   */
  public List<ImagePick> mediaItems;
  public MediaFileAdapter mediaAdapter;
  public ImagePick chooseItem;
  /**
   * Number of real images at submit time; UploadHandler compares each finished-upload count
   * against it.
   */
  public int imageCount = 0;
  public HashMap params;

  public List<ImagePick> localItems; // 本地上传的
  /**
   * One slot per local image, filled by index as uploads succeed; a failed upload leaves its slot
   * null.
   */
  public String[] imageUrls;
  /**
   * The no-argument Handler constructor binds to the looper of the thread that builds the
   * presenter, so upload results are handled on that thread.
   */
  public UploadHandler uploadHandler = new UploadHandler(this);
  public AtomicInteger uploadCount;
  public LoadingDialog loadingDialog;

  public FeedBackPresenter(AppCompatActivity activity, FeedBackBinding binding) {
    this.activity = activity;
    this.binding = binding;
  }

  /**
   * Receives every click routed through the binding; ids other than back and send are ignored.
   */
  private void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.configuration_back:
        activity.finish();
        activity.overridePendingTransition(R.anim.anim_slide_no, R.anim.anim_slide_close);
        break;
      case R.id.tv_sent:
        submit();
        break;
      default:
        break;
    }
  }

  /**
   * Wired to typeOneCheck; checking it clears the other three so at most one type stays selected,
   * while unchecking leaves all boxes unchecked.
   */
  private void onFirstTypeChecked(CompoundButton compoundButton, boolean isChecked) {
    if (isChecked) {
      binding.typeThreeCheck.setChecked(false);
      binding.typeTwoCheck.setChecked(false);
      binding.typeFourCheck.setChecked(false);
    }
  }

  /**
   * Wired to typeFourCheck in initView; it clears boxes one, two and three.
   */
  private void onSecondTypeChecked(CompoundButton compoundButton, boolean isChecked) {
    if (isChecked) {
      binding.typeThreeCheck.setChecked(false);
      binding.typeOneCheck.setChecked(false);
      binding.typeTwoCheck.setChecked(false);
    }
  }

  private void onThirdTypeChecked(CompoundButton compoundButton, boolean isChecked) {
    if (isChecked) {
      binding.typeOneCheck.setChecked(false);
      binding.typeTwoCheck.setChecked(false);
      binding.typeFourCheck.setChecked(false);
    }
  }

  /**
   * Wired to typeTwoCheck in initView; it clears boxes one, three and four.
   */
  private void onFourthTypeChecked(CompoundButton compoundButton, boolean isChecked) {
    if (isChecked) {
      binding.typeThreeCheck.setChecked(false);
      binding.typeFourCheck.setChecked(false);
      binding.typeOneCheck.setChecked(false);
    }
  }

  public final void submit() {
    params = new HashMap();
    // Falls back to 1 when no box is checked; because the boxes exclude each other, at most one
    // branch below changes it.
    int type = 1;
    if (binding.typeOneCheck.isChecked()) {
      type = 1;
    }
    if (binding.typeTwoCheck.isChecked()) {
      type = 2;
    }
    if (binding.typeThreeCheck.isChecked()) {
      type = 3;
    }
    if (binding.typeFourCheck.isChecked()) {
      type = 4;
    }

    String feedback = binding.feedbackEdit.getText().toString();
    if (TextUtils.isEmpty(feedback)) {
      ConfirmDialog.showDialogWithVisibility(activity, "请输入反馈内容", () -> {
      }, false);
      return;
    }
    String phone = binding.contactEdit.getText().toString();
    params.put("type", type);
    params.put("content", feedback);
    params.put("contact", phone);
    loadingDialog = new LoadingDialog();
    loadingDialog.show(activity);
    imageCount = 0;
    // The placeholder is not an image, so placeholder plus two pictures gives 3 - 1 = 2.
    imageCount = mediaItems.size();
    if (mediaItems.contains(chooseItem)) {
      imageCount -= 1;
    }
    // With no images the token request is skipped and params go straight to the server.
    if (imageCount > 0) {
      uploadImages();
    } else {
      postFeedback();
    }
  }

  public final void uploadImages() {
    localItems = new ArrayList<>();
    for (ImagePick item : mediaItems) {
      if (item.getMode() == PickMode.LOCAL_IMAGE) {
        localItems.add(item);
      }
    }
    // Reset per submit so message counts start again from 1.
    uploadCount = new AtomicInteger();
    uploadCount.set(0);
    ApiClient.requestUploadToken(new Subscriber<TokenResponse>() {
      @Override
      public void onError(Throwable e) {
        loadingDialog.dismiss();
        ToastUtils.show(activity, "获取图片上传凭证出错");
      }

      @Override
      public void onCompleted() {

      }

      @Override
      public void onNext(TokenResponse response) {
        if (response.isSuccess()) {
          String token = response.getData().getToken();
          if (!localItems.isEmpty()) {
            imageUrls = new String[localItems.size()];
            for (int i = 0; i < localItems.size(); i++) {
              // Copied into an effectively final local so each callback writes its own slot,
              // keeping URLs in pick order whichever upload finishes first.
              int index = i;
              QiniuUploader.upload(AppUtils.getFilePath(localItems.get(i).getUri()),
                  token, (s, responseInfo, jsonObject) -> {
                    // Counted before checking success, so failed uploads still advance toward
                    // imageCount; the atomic increment gives each callback a distinct count.
                    int done = uploadCount.incrementAndGet();
                    if (responseInfo.isOK()) {
                      // The URL is built from the key passed back by the upload callback.
                      String imageUrl = "https://imgpro.example/" + s;
                      imageUrls[index] = imageUrl;
                    }
                    // 每张图片上传结束都通知一次
                    uploadHandler.sendMessage(uploadHandler.obtainMessage(88888, done, 0));
                  });
            }
          }
        } else {
          loadingDialog.dismiss();
          ToastUtils.show(activity, response.getMessage());
        }
      }
    });
  }

  public void initView() {
    // Sizes a spacer view to the status bar height so content starts below it.
    int statusBarHeight = StatusBarHelper.getStatusBarHeight();
    ViewGroup.LayoutParams params = binding.statusBarView.getLayoutParams();
    params.height = statusBarHeight;
    binding.statusBarView.setLayoutParams(params);

    binding.setOnClickListener(view -> onViewClicked(view));
    binding.typeOneCheck.setOnCheckedChangeListener((buttonView, isChecked) -> onFirstTypeChecked(buttonView
        , isChecked));
    binding.typeFourCheck.setOnCheckedChangeListener((buttonView, isChecked) -> onSecondTypeChecked(buttonView
        , isChecked));
    binding.typeThreeCheck.setOnCheckedChangeListener((buttonView, isChecked) -> onThirdTypeChecked(buttonView
        , isChecked));
    binding.typeTwoCheck.setOnCheckedChangeListener((buttonView, isChecked) -> onFourthTypeChecked
        (buttonView, isChecked));

    mediaItems = new ArrayList<>();
    chooseItem = new ImagePick(PickMode.CHOOSE_IMAGE, null, null);
    mediaItems.add(0, chooseItem);
    mediaAdapter = new MediaFileAdapter(activity, mediaItems, new MediaFileAdapter
        .AddImageListener() {
      @Override
      public void onChooseImage() {
        // Remaining picks out of three: with the placeholder plus one image, size 2 gives 3 - (2 -
        // 1) = 2.
        int maxCount = 3 - mediaItems.size();
        if (mediaItems.contains(chooseItem)) {
          maxCount = 3 - (mediaItems.size() - 1);
        }
        // 打开图片选择，结果在 onActivityResult 中返回
        Matisse.from(activity)
            .choose(MimeType.ofImage(), false)
            .capture(true)
            .maxSelectable(maxCount)
            .captureStrategy(new CaptureStrategy(true, "com.alveren.sprout.fileprovider"))
            .gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.dp_60))
            .restrictOrientation(-1)
            .thumbnailScale(0.87f)
            .imageEngine(new GlideEngine())
            .forResult(200);
      }
    });
    // Gap between cells and below each row, converted from 16 dp to pixels.
    int space = DensityUtils.dpToPx(activity, 16.0F);
    RecyclerView.ItemDecoration mItemDecoration = new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView
          parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = layoutParams.getViewLayoutPosition();
        // Each cell gets column pixels of horizontal padding split by column index. With space 48,
        // column is 32: column 0 gets left 0/right 32, column 1 gets 16/16, column 2 gets 32/0, so
        // every gap between cells totals 48 and all cells stay equal width.
        int columnNumber = position % 3;
        int column = space * 2 / 3;
        int left = (space - column) * columnNumber;
        outRect.set(left, 0, column - left, space);
      }
    };
    binding.imageRecycler.addItemDecoration(mItemDecoration);
    binding.imageRecycler.setLayoutManager(new GridLayoutManager(activity, 3));
    binding.imageRecycler.setAdapter(mediaAdapter);
  }

  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    // Request code 200 matches the forResult call in onChooseImage.
    if (requestCode == 200 && resultCode == AppCompatActivity.RESULT_OK) { // data取出选中图片路径
      List<Uri> result = Matisse.obtainResult(data);
      if (result != null) {
        for (int i = 0; i < result.size(); i++) {
          ImagePick imagePick = new ImagePick(PickMode.LOCAL_IMAGE, result.get(i), null);
          // New images are appended, so a placeholder already at index 0 stays first.
          mediaItems.add(imagePick);
        }
        // The count includes the placeholder, so placeholder plus three images (4 entries) drops
        // it and no further picks are offered. Otherwise it is put back at index 0 so it stays the
        // first cell.
        if (mediaItems.size() > 3) {
          mediaItems.remove(chooseItem);
        } else {
          if (!mediaItems.contains(chooseItem)) {
            mediaItems.add(0, chooseItem);
          }
        }
        // The whole list is rebound because the placeholder may have been removed or inserted.
        mediaAdapter.notifyDataSetChanged();
      }
    }
  }

  public static class UploadHandler extends Handler {
    /**
     * Held weakly so pending upload messages do not keep a finished screen's presenter alive.
     */
    public WeakReference<FeedBackPresenter> presenter;

    public UploadHandler(FeedBackPresenter presenter) {
      this.presenter = new WeakReference<>(presenter);
    }

    @Override
    public void handleMessage(Message msg) {
      FeedBackPresenter feedBack = presenter.get();
      if (feedBack == null) {
        return;
      }
      // 所有图片上传结束后拼接地址并提交反馈
      if (msg.what == 88888 && msg.arg1 == feedBack.imageCount) {
        if (feedBack.imageUrls != null) {
          // Joins non-null URLs with commas in slot order; if every upload failed the images key
          // is left out.
          String imagesInfo = "";
          for (int i = 0; i < feedBack.imageUrls.length; i++) {
            String imageUrl = feedBack.imageUrls[i];
            if (imageUrl == null) {
              continue;
            }
            if (TextUtils.isEmpty(imagesInfo)) {
              imagesInfo = imageUrl;
            } else {
              imagesInfo += "," + imageUrl;
            }
          }
          if (!TextUtils.isEmpty(imagesInfo)) {
            feedBack.params.put("images", imagesInfo);
          }
        }
        // Feedback is posted even when some or all uploads failed.
        feedBack.postFeedback();
      }
    }
  }

  public final void postFeedback() {
    ApiClient.requestSuggestions(params, new Subscriber<BaseResponse>() {
      @Override
      public void onError(Throwable e) {
        ToastUtils.show(activity, R.string.post_feedback_error);
        // Guarded because a post without images can run before any dialog was created.
        if (loadingDialog != null) {
          loadingDialog.dismiss();
        }
      }

      @Override
      public void onCompleted() {

      }

      @Override
      public void onNext(BaseResponse response) {
        if (loadingDialog != null) {
          loadingDialog.dismiss();
        }
        if (response.isSuccess()) {
          // On success the confirm action closes the screen with the same slide animation as the
          // back button.
          ConfirmDialog.showDialogWithVisibility(activity, "反馈成功", () -> {
            activity.finish();
            activity.overridePendingTransition(R.anim.anim_slide_no, R.anim.anim_slide_close);
          }, false);
        } else {
          ToastUtils.show(activity, response.getMessage());
        }
      }
    });
  }
}
