/*
 * Lists bank cards from CardSelection entries whose getCount value chooses between a card row and
 * a message row. The message row shows one text for count 102 and another for any other count.
 * Card rows draw a rounded background in the card's own color and report taps by position to
 * CardClickListener. A long press asks for confirmation before sending a delete request, and a
 * successful delete removes the entry from the list passed in and notifies the RecyclerView.
 */
package com.alveren.sprout.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.BankCardItemBinding;
import com.alveren.sprout.databinding.LittleKnowledgeEmptyItemBinding;

import app.support.ConfirmDialog;

import app.net.ApiSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiClient;

import app.response.BankCardResponse;
import app.response.CardSelection;

import base.BaseResponse;

import app.support.AppUtils;
import util.DensityUtils;
import app.util.ToastUtils;

import dialog.LoadingDialog;

public class BankCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * deleteCard removes entries from this list in place, so the list given to the constructor is
     * changed by this adapter.
     */
    public List<CardSelection> cards;
    public Context context;
    public LayoutInflater inflater;

    public BankCardAdapter(Context context, List<CardSelection> cards, CardClickListener listener) {
        this.context = context;
        this.cards = cards;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    public interface CardClickListener {
        void onItemClick(int position);
    }

    /**
     * Set from the constructor and called without a null check on every card tap.
     */
    public CardClickListener listener;
    /**
     * Created anew by each deleteCard call and dismissed from that request's callbacks.
     */
    public LoadingDialog loadingDialog;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Count 101 builds a card row; anything else builds the message row, whose text
        // onBindViewHolder picks.
        if (viewType == 101) {
            BankCardItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.bank_card_item, parent, false);
            viewHolder = new BankItemViewHolder(binding);
        } else {
            LittleKnowledgeEmptyItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.little_knowledge_empty_item, parent, false);
            viewHolder = new BankCardErrorViewHolder(binding);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CardSelection cardSelection = cards.get(position);
        if (holder instanceof BankItemViewHolder) {
            BankCardResponse.BankCard card = cardSelection.getCard();
            BankItemViewHolder viewHolder = (BankItemViewHolder) holder;
            viewHolder.binding.textName.setText(card.getBankName());
            // Whatever getCardNumber returns follows three masked groups, so 1234 appears as ****
            // **** **** 1234.
            viewHolder.binding.textNumber.setText("**** **** **** " + card.getCardNumber());
            // Color.parseColor throws IllegalArgumentException for a string it cannot read, so
            // each card's color must be a valid color string such as #RRGGBB. The value 16.0 is
            // passed through DensityUtils.dpToPx to AppUtils.createRoundedDrawable for the
            // corners.
            GradientDrawable drawable = AppUtils.createRoundedDrawable(Color.parseColor(card.getColor()), DensityUtils.dpToPx(context, 16.0F));
            viewHolder.binding.layoutCard.setBackground(drawable);
            viewHolder.binding.layoutCard.setOnClickListener(v -> {
                onCardClick(position, v);
            });
            // Returning true consumes the long press, so the release is not treated as a click and
            // the click listener does not run.
            viewHolder.binding.layoutCard.setOnLongClickListener(v -> {
                onCardLongClick(position, v);
                return true;
            });
            // The type label is the same fixed text for every card.
            viewHolder.binding.textType.setText("储蓄卡");
            Glide.with(context).asBitmap().load(card.getImage()).into(viewHolder.binding.imageIcon);
        } else if (holder instanceof BankCardErrorViewHolder) {
            // Count 102 gets one message, and any other count that reaches this branch gets the
            // other.
            if (cardSelection.getCount() == 102) {
                ((BankCardErrorViewHolder) holder).binding.emptyText.setText("暂无银行卡");
            } else {
                ((BankCardErrorViewHolder) holder).binding.emptyText.setText("获取银行卡失败");
            }
        }
    }

    private void onCardClick(int position, View v) {
        listener.onItemClick(position);
    }

    private boolean onCardLongClick(int position, View v) {
        // The cast requires the adapter's context to be an AppCompatActivity. deleteCard runs only
        // from the dialog's callback.
        ConfirmDialog.showDialog((AppCompatActivity) context, "确定解绑当前银行卡吗？", () -> {
            confirmDelete(position);
        });
        return false;
    }

    private void confirmDelete(int position) {
        deleteCard(position);
    }

    /**
     * Shows a loading dialog and posts the card id under id. The server message is toasted on any
     * response, but only a successful one removes the card locally.
     */
    public final void deleteCard(int position) {
        Map<String, String> bodies = new HashMap<>();
        bodies.put("id", cards.get(position).getCard().getId());
        loadingDialog = new LoadingDialog();
        loadingDialog.show(context);
        ApiClient.requestDeleteBankCard(bodies, new ApiSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                ToastUtils.showToast(context, R.string.error_tip);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                loadingDialog.dismiss();
                ToastUtils.showToast(context, baseResponse.getMessage());
                if (baseResponse.isSuccess()) {
                    // Removing from the list before notifying keeps getItemCount in step with the
                    // removal. For example, deleting position 1 of 5 cards leaves 4, and the range
                    // call below rebinds positions 1 to 3.
                    cards.remove(position);
                    notifyItemRemoved(position);
                    // rebind the following items so their listeners get the shifted positions
                    notifyItemRangeChanged(position, cards.size() - position);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's count is both the view type here and the message selector in
        // onBindViewHolder.
        return cards.get(position).getCount();
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    public class BankItemViewHolder extends RecyclerView.ViewHolder {
        public BankCardItemBinding binding;

        public BankItemViewHolder(@NonNull BankCardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class BankCardErrorViewHolder extends RecyclerView.ViewHolder {
        public LittleKnowledgeEmptyItemBinding binding;

        public BankCardErrorViewHolder(@NonNull LittleKnowledgeEmptyItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
