/*
 * Runs a sign-in and points screen: it loads member data, then shows the points total, a seven-day
 * streak row, a task list and a two-column grid of exchangeable cards. loadSignInfo fills signInfo
 * plus the task and card lists the two adapters hold. The sign-in task goes to completeTask, which
 * updates the streak and task row locally and refreshes only the points text; a card goes through
 * a confirm dialog to exchangeCard, which reloads everything after success. init must run first,
 * as it creates the lists, adapters and messageView that every callback uses.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.sprout.R;
import com.alveren.sprout.adapter.SignCardAdapter;
import com.alveren.sprout.adapter.SignTaskAdapter;
import com.alveren.sprout.databinding.SignHomeBinding;

import app.api.ApiClient;
import app.response.IntegralGoods;
import app.response.MemberCenterResponse;
import app.response.PayStatusResponse;
import app.support.ConfirmDialog;
import app.support.StatusBarHelper;

import app.net.ApiSubscriber;

import base.BaseResponse;

import event.EventMessage;

import util.DensityUtils;
import app.util.ToastUtils;

import dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SignHomeView {
    public AppCompatActivity activity;
    public SignHomeBinding binding;
    public MemberCenterResponse signInfo;
    public List<MemberCenterResponse.TaskItem> tasks;
    public SignTaskAdapter taskAdapter;
    public List<IntegralGoods> cards;
    public SignCardAdapter cardAdapter;
    public TextView messageView;
    public LoadingDialog loadingDialog;
    public RecyclerView.ItemDecoration itemDecoration;
    /**
     * Days in the current sign-in streak; set from the server on load and incremented locally
     * after a successful sign-in.
     */
    public int continuousDays = 0;

    public SignHomeView(AppCompatActivity activity, SignHomeBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    public void init() {
        // Sizes the status-bar spacer to the real status bar height.
        int statusBarHeight = StatusBarHelper.getStatusBarHeight();
        ViewGroup.LayoutParams layoutParams = binding.statusBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        binding.statusBar.setLayoutParams(layoutParams);
        binding.setOnClickListener(this::onClick);
        // Looked up from the stateView's state 1 layout before any request, since the failure
        // branches write to it.
        messageView = binding.stateView.getView(1).findViewById(R.id.txt_message);
        tasks = new ArrayList<>();
        // The adapters keep references to tasks and cards, which is why loadSignInfo clears and
        // refills these same lists and then notifies.
        taskAdapter = new SignTaskAdapter(activity, tasks, this::onTaskClick);
        binding.taskList.setLayoutManager(new LinearLayoutManager(activity));
        binding.taskList.setAdapter(taskAdapter);

        cards = new ArrayList<>();
        cardAdapter = new SignCardAdapter(activity, cards, this::onCardClick);
        // The null check and the decoration count check below keep a second init call from adding
        // spacing twice to the card grid.
        if (itemDecoration == null) {
            int padding = DensityUtils.dp2px(activity, 16.0F);
            itemDecoration = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
                    // Span count is fixed at 2 and must match the GridLayoutManager set below.
                    int spanCount = 2;
                    int column = itemPosition % spanCount;
                    // horizontal spacing each item gives up so both columns keep the same width
                    int itemShare = padding * (spanCount - 1) / spanCount;
                    // With 16dp at a density of 3, padding is 48px and itemShare is 24; column 0
                    // gets left 0 and right 24, column 1 gets left 24 and right 0, giving a 48px
                    // gap between columns and 48px below every row.
                    int left = column * (padding - itemShare);
                    outRect.set(left, 0, itemShare - left, padding);
                }
            };
        }
        binding.cardList.setLayoutManager(new GridLayoutManager(activity, 2));
        if (binding.cardList.getItemDecorationCount() == 0) {
            binding.cardList.addItemDecoration(itemDecoration);
        }
        binding.cardList.setAdapter(cardAdapter);
        loadSignInfo();
    }

    public final void loadSignInfo() {
        // State 3 is set while the request runs; success switches to content (0), failure to state
        // 1 with messageView's text.
        binding.stateView.setViewState(3);
        ApiClient.requestIntegral(new ApiSubscriber<MemberCenterResponse>() {
            @Override
            public void onNext(MemberCenterResponse response) {
                if (response.isSuccess()) {
                    signInfo = response;
                    binding.stateView.setViewState(0);
                    // The points figure is passed as a string into the sign_integral format
                    // resource.
                    binding.integralText.setText(activity.getString(R.string.sign_integral, String.valueOf(signInfo.getData().getMemberCardInfo().getIntegral())));
                    continuousDays = response.getData().getMemberIntegralInfo().getContinuity();
                    updateDayViews();

                    // Each list is cleared before adding so a reload, such as the one after an
                    // exchange, replaces the entries instead of appending them.
                    tasks.clear();
                    tasks.addAll(signInfo.getData().getTaskData());
                    taskAdapter.notifyDataSetChanged();

                    cards.clear();
                    cards.addAll(signInfo.getData().getCards());
                    cardAdapter.notifyDataSetChanged();
                } else {
                    binding.stateView.setViewState(1);
                    messageView.setText(response.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                binding.stateView.setViewState(1);
                messageView.setText(R.string.network_error);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    public final void updateDayViews() {
        // Day slots 1 to 7 each show signed when the streak exceeds the slot number minus one:
        // with continuousDays 3, days 1 to 3 show signed and 4 to 7 unsigned; 0 leaves all
        // unsigned and any value above 7 marks all seven.
        if (continuousDays > 0) {
            binding.dayUnsigned1.setVisibility(View.GONE);
            binding.daySigned1.setVisibility(View.VISIBLE);
        } else {
            binding.dayUnsigned1.setVisibility(View.VISIBLE);
            binding.daySigned1.setVisibility(View.GONE);
        }

        if (continuousDays > 1) {
            binding.dayUnsigned2.setVisibility(View.GONE);
            binding.daySigned2.setVisibility(View.VISIBLE);
        } else {
            binding.dayUnsigned2.setVisibility(View.VISIBLE);
            binding.daySigned2.setVisibility(View.GONE);
        }

        if (continuousDays > 2) {
            binding.dayUnsigned3.setVisibility(View.GONE);
            binding.daySigned3.setVisibility(View.VISIBLE);
        } else {
            binding.dayUnsigned3.setVisibility(View.VISIBLE);
            binding.daySigned3.setVisibility(View.GONE);
        }

        if (continuousDays > 3) {
            binding.dayUnsigned4.setVisibility(View.GONE);
            binding.daySigned4.setVisibility(View.VISIBLE);
        } else {
            binding.dayUnsigned4.setVisibility(View.VISIBLE);
            binding.daySigned4.setVisibility(View.GONE);
        }

        if (continuousDays > 4) {
            binding.dayUnsigned5.setVisibility(View.GONE);
            binding.daySigned5.setVisibility(View.VISIBLE);
        } else {
            binding.dayUnsigned5.setVisibility(View.VISIBLE);
            binding.daySigned5.setVisibility(View.GONE);
        }

        if (continuousDays > 5) {
            binding.dayUnsigned6.setVisibility(View.GONE);
            binding.daySigned6.setVisibility(View.VISIBLE);
        } else {
            binding.dayUnsigned6.setVisibility(View.VISIBLE);
            binding.daySigned6.setVisibility(View.GONE);
        }

        if (continuousDays > 6) {
            binding.dayUnsigned7.setVisibility(View.GONE);
            binding.daySigned7.setVisibility(View.VISIBLE);
        } else {
            binding.dayUnsigned7.setVisibility(View.VISIBLE);
            binding.daySigned7.setVisibility(View.GONE);
        }
    }

    private void onTaskClick(int taskPosition) {
        // The click position indexes tasks directly, as the adapter renders that same list.
        MemberCenterResponse.TaskItem item = tasks.get(taskPosition);
        // Type 9 performs the sign-in; types 8, 10 and 11 open the main screen by action with
        // position 0, 1 and 2; any other type does nothing.
        if (item.getType() == 9) {
            completeTask(taskPosition);
        } else if (item.getType() == 8) {
            Intent intent = new Intent("com.alveren.sprout.MAIN");
            intent.putExtra("position", 0);
            activity.startActivity(intent);
        } else if (item.getType() == 10) {
            Intent intent = new Intent("com.alveren.sprout.MAIN");
            intent.putExtra("position", 1);
            activity.startActivity(intent);
        } else if (item.getType() == 11) {
            Intent intent = new Intent("com.alveren.sprout.MAIN");
            intent.putExtra("position", 2);
            activity.startActivity(intent);
        }
    }

    public final void completeTask(final int taskPosition) {
        ApiClient.requestSignIn(new ApiSubscriber<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()){
                    // Marks the tapped task done in signInfo and redraws only that row, then adds
                    // one to the streak locally instead of reloading the whole page.
                    signInfo.getData().getTaskData().get(taskPosition).setStatus(true);
                    taskAdapter.notifyItemChanged(taskPosition);
                    continuousDays++;
                    updateDayViews();
                    // Only the points text is refreshed from the server; the streak and tasks keep
                    // their local values.
                    refreshIntegral();
                } else {
                    ToastUtils.showText(activity, response.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failure only shows a toast; the task stays as it was and can be tapped again.
                ToastUtils.showRes(activity, R.string.network_error);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    private void onCardClick(int cardPosition) {
        IntegralGoods card = cards.get(cardPosition);
        String cardName = null;
        if (card.getType() == 1) {
            cardName = "周卡";
        } else if (card.getType() == 2) {
            cardName = "月卡";
        } else if (card.getType() == 3) {
            cardName = "季卡";
        } else if (card.getType() == 4) {
            cardName = "年卡";
        }
        // The exchange runs only if the user confirms; the prompt shows the card's point cost.
        ConfirmDialog.showDialog(activity, "需要消费" + card.getExchangeIntegral() + "萌豆，确认兑换吗？", ()->confirmExchange(card));
    }

    private void confirmExchange(IntegralGoods cardId) {
        exchangeCard(cardId);
    }

    public final void exchangeCard(IntegralGoods cardInfo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cardVipId", cardInfo.getId());
        params.put("payType", "5");
        // A new loading dialog is created for each exchange and dismissed in both onNext and
        // onError.
        loadingDialog = new LoadingDialog();
        loadingDialog.show(activity);
        ApiClient.requestBuyVip(params, new ApiSubscriber<PayStatusResponse>() {
            @Override
            public void onNext(PayStatusResponse response) {
                loadingDialog.dismiss();
                if (response.isSuccess()) {
                    // Falls back to the type 1 name for any type outside 1 to 4.
                    String cardName = "周卡";
                    if (cardInfo.getType() == 1) {
                        cardName = "周卡";
                    } else if (cardInfo.getType() == 2) {
                        cardName = "月卡";
                    } else if (cardInfo.getType() == 3) {
                        cardName = "季卡";
                    } else if (cardInfo.getType() == 4) {
                        cardName = "年卡";
                    }
                    ConfirmDialog.showDialogWithVisibility(activity, "兑换"+cardName+"成功", ()->{}, false);
                    // After a successful exchange the whole page reloads so points and cards match
                    // the server, and an event with code 835 is posted on the default EventBus for
                    // its subscribers.
                    loadSignInfo();
                    EventMessage message = new EventMessage();
                    message.code = 835;
                    EventBus.getDefault().post(message);
                } else {
                    ToastUtils.showText(activity, response.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                loadingDialog.dismiss();
                ToastUtils.showRes(activity, R.string.network_error);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    public final void refreshIntegral() {
        // Unlike loadSignInfo, this touches no state view and ignores errors, so a failed refresh
        // just leaves the old points text.
        ApiClient.requestIntegral(new ApiSubscriber<MemberCenterResponse>() {
            @Override
            public void onNext(MemberCenterResponse response) {
                if (response.isSuccess()) {
                    binding.integralText.setText(activity.getString(R.string.sign_integral, String.valueOf(response.getData().getMemberCardInfo().getIntegral())));
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onCompleted() {

            }
        });
    }

    private void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.img_back) {
            activity.finish();
            activity.overridePendingTransition(R.anim.no_anim, R.anim.anim_exit);
        } else if (viewId == R.id.txt_bead) {
            // Opens the screen registered for this action with the enter animation, while back
            // uses the exit animation instead.
            Intent intent = new Intent("com.alveren.sprout.BEAS_LIST");
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.anim_enter, R.anim.no_anim);
        }
    }
}
