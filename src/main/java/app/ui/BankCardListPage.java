/*
 * Drives the bank-card list screen. It loads the user's cards from the server into a RecyclerView,
 * lets the user pick one to hand back to the caller, and opens the add-card screen. init must run
 * first; it creates the cards list and the adapter that loadBankCards and the callbacks then
 * share. Each load rebuilds cards in place with one entry per card, or with a single marker entry
 * for an empty list or a failure, so after a load the adapter has at least one row. Picking a card
 * finishes the activity with RESULT_OK and the card in the "card" extra.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alveren.sprout.R;
import com.alveren.sprout.adapter.BankCardAdapter;
import com.alveren.sprout.databinding.BankListBinding;

import app.api.ApiClient;
import app.response.BankCardResponse;
import app.response.CardSelection;
import app.support.StatusBarHelper;

import app.net.ApiSubscriber;

import java.util.ArrayList;
import java.util.List;

import event.EventMessage;

public class BankCardListPage {


    public AppCompatActivity activity;
    public BankListBinding binding;
    public BankCardAdapter adapter;
    /**
     * Shared with the adapter. It is only cleared and refilled, never replaced, so the adapter
     * sees each change once notifyDataSetChanged is called.
     */
    public List<CardSelection> cards;

    public BankCardListPage(BankListBinding binding, AppCompatActivity activity) {
        this.activity = activity;
        this.binding = binding;
    }

    private void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) {
            activity.finish();
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out);
        } else if (id == R.id.add_card_button) {
            // Opens the add screen by action string with plain startActivity. The list learns of a
            // new card through onBankCardAdded, not through a result.
            Intent intent = new Intent("com.alveren.sprout.ADD_BANK_CARD");
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
        }
    }


    private void onCardSelected(int i) {
        Intent intent = new Intent();
        // The picked entry's card goes back under "card", the key WithdrawalPage.onActivityResult
        // reads for request 88.
        intent.putExtra("card", cards.get(i).getCard());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out);
    }

    public void onBankCardAdded(EventMessage eventMessage) {
        // 836 is the code AddBankCardPage posts after a successful bind; events with any other
        // code are ignored.
        if (eventMessage.code == 836) {
            loadBankCards();
        }
    }

    public void init() {
        int statusBarHeight = StatusBarHelper.getStatusBarHeight();
        ViewGroup.LayoutParams lp = binding.dividerView.getLayoutParams();
        lp.height = statusBarHeight;
        binding.dividerView.setLayoutParams(lp);

        binding.setOnClickListener(this::onClick);
        cards = new ArrayList<>();
        adapter = new BankCardAdapter(activity, cards, this::onCardSelected);
        binding.listBanks.setLayoutManager(new LinearLayoutManager(activity));
        binding.listBanks.setAdapter(adapter);
        // State 3 is set before the first load; every response path in loadBankCards switches to
        // state 0.
        binding.stateView.setViewState(3);
        loadBankCards();
    }

    public final void loadBankCards() {
        ApiClient.requestBankCards(new ApiSubscriber<BankCardResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                binding.stateView.setViewState(0);
                // On a network error the list becomes a single entry with count 103, the same
                // marker used when the server reports failure.
                cards.clear();
                CardSelection selection = new CardSelection();
                selection.setCount(103);
                cards.add(selection);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNext(BankCardResponse bankCardResponse) {
                // Clearing first means a reload after a card is added replaces the old rows
                // instead of appending to them.
                cards.clear();
                binding.stateView.setViewState(0);
                if (bankCardResponse.isSuccess()) {

                    //没有银行卡
                    if (bankCardResponse.getData().getCardList().isEmpty()) {
                        CardSelection selection = new CardSelection();
                        // 102 marks an empty card list and 101 marks a real card entry; only 101
                        // entries get a card set.
                        selection.setCount(102);
                        cards.add(selection);
                    } else {
                        for (BankCardResponse.BankCard item : bankCardResponse.getData().getCardList()) {
                            CardSelection selection = new CardSelection();
                            selection.setCount(101);
                            selection.setCard(item);
                            cards.add(selection);
                        }
                    }
                } else {
                    CardSelection selection = new CardSelection();
                    selection.setCount(103);
                    cards.add(selection);
                }
                adapter.notifyDataSetChanged();

            }
        });
    }

}
