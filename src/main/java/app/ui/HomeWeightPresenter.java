/*
 * Drives a home tab that lists widget rows for one age group. init picks the banner and its height
 * for the group and wires the list, play button and pull-to-refresh. loadWeights fetches the
 * template and rebuilds the rows. onEvent handles EventBus codes: 906 reloads, 901 shows the play
 * bar and starts its decoration loops, and 903 hides it. saveChildAge is the age dialog's
 * callback; it stores the age and posts 906 only when the age changed, which leads back to
 * loadWeights.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ApiClient;
import base.AppContext;
import event.EventMessage;
import app.home.WidgetFactory;
import app.home.WidgetItem;
import app.home.WidgetType;
import app.response.AudioPlayType;
import app.response.TemplateResponse;
import app.support.LoopAnimator;
import app.support.PreferenceHelper;
import app.support.StatusBarHelper;
import util.DensityUtils;

import com.alveren.sprout.R;
import com.alveren.sprout.adapter.WeightAdapter;
import com.alveren.sprout.databinding.HomeWeightBinding;
import com.alveren.sprout.fragments.HomeWeightFragment;
import com.alveren.sprout.view.ChooseAgeDialog;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

public class HomeWeightPresenter {

    public HomeWeightBinding binding;
    public HomeWeightFragment fragment;

    /**
     * Passed to init and sent as the type parameter. The values "1", "2" and "3" choose the
     * banner, and "2" also chooses the top widget's label.
     */
    public String ageGroup;
    public TextView titleText;
    public TextView subtitleText;

    public List<WidgetItem> weightList;

    public WeightAdapter weightAdapter;
    public ChooseAgeDialog ageDialog;

    /**
     * Set by the first pull-to-refresh and never cleared in this class. It decides whether
     * loadWeights shows the full-page state and whether it finishes the refresh.
     */
    public boolean ageSet = false;

    public HomeWeightPresenter(HomeWeightBinding binding, HomeWeightFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Resumes the last stored playback. The stored type picks the intent action, and the two
     * stored ids go to different extras. Types 1 and 3 send goodsId and courseId; type 2 sends
     * courseId and chapterId. No stored data, or any other type, does nothing.
     */
    private void onPlayClick(View view) {
        AudioPlayType data = PreferenceHelper.getAudioPlayType();
        if (data == null) {
            return;
        }
        if (data.getType() == 1) {
            Intent intent = new Intent("com.alveren.sprout.AUDIO_PLAY");
            intent.putExtra("goodsId", data.getFirstId());
            intent.putExtra("courseId", data.getSecondId());
            fragment.getActivity().startActivity(intent);
            fragment.getActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.hold_transition);
        } else if (data.getType() == 2){
            Intent intent = new Intent("com.alveren.sprout.LOCAL_AUDIO_PLAY");
            intent.putExtra("courseId", data.getFirstId());
            intent.putExtra("chapterId", data.getSecondId());
            fragment.getActivity().startActivity(intent);
            fragment.getActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.hold_transition);
        } else if (data.getType() == 3) {
            Intent intent = new Intent("com.alveren.sprout.KNOW_LEDGE_PLAY");
            intent.putExtra("goodsId", data.getFirstId());
            intent.putExtra("courseId", data.getSecondId());
            fragment.getActivity().startActivity(intent);
            fragment.getActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.hold_transition);
        }
    }

    /**
     * Static so it can serve as the dialog callback. Example: with 2 stored, saving 2 returns
     * without an event. Saving 3 writes 3 and posts 906, which onEvent answers with loadWeights.
     */
    public static void saveChildAge(int age) {
        int childAge = PreferenceHelper.getIntPref(AppContext.getContext(), "CHILD_AGE");
        if (childAge == age) {
            return;
        }
        PreferenceHelper.putIntPref(AppContext.getContext(), "CHILD_AGE", age);
        EventMessage message = new EventMessage();
        message.code = 906;
        EventBus.getDefault().post(message);
    }

    public void onEvent(EventMessage data){
        if (data.code == 906) {
            loadWeights();
        } else if (data.code == 901) {
            binding.playLayout.setVisibility(View.VISIBLE);
            // The two decorations loop with mirrored horizontal values, 50 and -50, and the same
            // -200.
            LoopAnimator.startLoop(binding.leftDecor, 50, -200);
            LoopAnimator.startLoop(binding.rightDecor, -50, -200);
        } else if (data.code == 903) {
            binding.playLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the error and empty text views first because loadWeights writes into them. init
     * itself sends no request.
     */
    public void init(String ageGroup) {
        this.ageGroup = ageGroup;
        // state 1 is the error page, state 2 the empty page
        titleText = binding.stateView.getView(1).findViewById(R.id.common_error_text);
        subtitleText = binding.stateView.getView(2).findViewById(R.id.common_empty_text);

        int statusBarHeight = StatusBarHelper.getStatusBarHeight();
        ViewGroup.LayoutParams layoutParams = binding.headerView.getLayoutParams();
        layoutParams.height = statusBarHeight;
        binding.headerView.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams imageLp = binding.bannerImage.getLayoutParams();
        // The first banner is the default, so any ageGroup other than "2" or "3" keeps it. A value
        // outside "1" to "3" also keeps the layout's existing height.
        Bitmap bitmap = BitmapFactory.decodeResource(AppContext.getContext().getResources(), R.mipmap.home_one_banner);
        // Group "1" also sets and then hides the tag text.
        if ("1".equals(ageGroup)){
            imageLp.height = DensityUtils.dp2px(AppContext.getContext(), 177);
            binding.tagText.setText("精选");
            binding.tagText.setVisibility(View.GONE);
        } else if ("2".equals(ageGroup)){
            imageLp.height = DensityUtils.dp2px(AppContext.getContext(), 251);
            bitmap = BitmapFactory.decodeResource(AppContext.getContext().getResources(), R.mipmap.home_two_banner);
        } else if ("3".equals(ageGroup)){
            imageLp.height = DensityUtils.dp2px(AppContext.getContext(), 250);
            bitmap = BitmapFactory.decodeResource(AppContext.getContext().getResources(), R.mipmap.home_three_banner);
        }
        binding.bannerImage.setLayoutParams(imageLp);
        binding.bannerImage.setImageBitmap(bitmap);
        weightList = new ArrayList<>();
        weightAdapter = new WeightAdapter(fragment.getActivity(), weightList, this::onAgeClick, ageGroup);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        binding.recyclerView.setAdapter(weightAdapter);
        binding.playButton.setOnClickListener(this::onPlayClick);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshEvent) {
                ageSet = true;
                loadWeights();
            }
        });
        // Only pull-to-refresh is enabled; the list is never paged.
        binding.refreshLayout.setEnableLoadMore(false);
    }

    public void loadWeights() {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("type", ageGroup);
        // Before any pull-to-refresh, the whole state view shows state 3 while loading. Afterwards
        // the current view stays, and only the refresh is finished when the response arrives.
        if (!ageSet) {
            binding.stateView.setViewState(3);
        }
        ApiClient.requestWidget(paramMap, new Subscriber<TemplateResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // An error switches to state 1 even during a pull-to-refresh, replacing the rows
                // that were showing.
                binding.stateView.setViewState(1);
                titleText.setText(R.string.common_service_error);
                if (ageSet){
                    binding.refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onNext(TemplateResponse rsp) {
                if (ageSet){
                    binding.refreshLayout.finishRefresh();
                }
                if (rsp.isSuccess()){
                    // An empty template list shows state 2 and leaves the old rows in weightList.
                    if (!rsp.getData().getTemplateWidget().isEmpty()){
                        binding.stateView.setViewState(0);
                        weightList.clear();
                        List<WidgetItem> widgets = WidgetFactory.buildWidgets(rsp.getData().getTemplateWidget());
                        // Only the first TOP widget is renamed: one label for group "2" and
                        // another for every other group.
                        for (int j = 0; j < widgets.size(); j++) {
                            if (WidgetType.TOP == widgets.get(j).getWidgetType()) {
                                String name = "2".equals(ageGroup) ? "故事" : "绘本";
                                widgets.get(j).setName(name);
                                break;
                            }
                        }
                        weightList.addAll(widgets);
                        // A BOTTOM_HINT item is appended after the server widgets, so it is always
                        // the last row.
                        WidgetItem item = new WidgetItem();
                        item.setWidgetType(WidgetType.BOTTOM_HINT);
                        weightList.add(item);
                        weightAdapter.notifyDataSetChanged();
                    } else {
                        binding.stateView.setViewState(2);
                    }
                } else {
                    binding.stateView.setViewState(1);
                    titleText.setText(rsp.getMessage());
                }
            }
        });
    }

    private void onAgeClick(){
        showAgeDialog();
    }

    /**
     * The dialog is created once, with saveChildAge as its callback, and reused on later clicks.
     */
    public final void showAgeDialog() {
        if (ageDialog == null){
            ageDialog = new ChooseAgeDialog(fragment.getActivity(), HomeWeightPresenter::saveChildAge);
        }
        ageDialog.show();
    }
}
