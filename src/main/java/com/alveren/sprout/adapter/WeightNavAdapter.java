/*
 * Binds HomeData.NavItem entries into icon-and-label cells from weight_nav_item, with square icons
 * sized so that four fit after 167dp of margins. Clicks go to handleItemClick: an item whose url
 * type is not 1 opens a fixed ZERO_GET_BOOK screen, and any other is parsed by UrlRouter into an
 * action and params and launched as an implicit intent. Two actions require a logged-in session,
 * and without one a confirm dialog offers navigateToLogin instead. The context is cast to Activity
 * for the dialog and for the login transition.
 */
package com.alveren.sprout.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeData;

import com.alveren.sprout.R;
import com.alveren.sprout.databinding.WeightNavItemBinding;

import app.support.ConfirmDialog;
import app.support.UserSession;

import java.util.List;
import java.util.Map;

import util.DensityUtils;
import util.ImageLoader;
import util.UrlRouter;
import app.util.ToastUtils;

public class WeightNavAdapter extends RecyclerView.Adapter<WeightNavAdapter.WeightNavItemViewHolder> {

    public List<HomeData.NavItem> items;

    public Context context;

    public LayoutInflater inflater;

    public int itemSize = 0;

    public WeightNavAdapter(Context context, List<HomeData.NavItem> items) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        int screenWidth = DensityUtils.screenWidth(this.context);
        int rightMarging = DensityUtils.dpToPx(this.context, 167);
        // Example: on a 1080px screen where 167dp is 501px, 579px remain, and 579 / 4 gives a
        // 144px icon side after integer division.
        this.itemSize = (screenWidth - rightMarging) / 4;
    }

    @NonNull
    @Override
    public WeightNavItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        WeightNavItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.weight_nav_item, parent, false);
        return new WeightNavItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull WeightNavItemViewHolder holder, int position) {
        HomeData.NavItem item = this.items.get(position);

        holder.binding.label.setText(item.getName());

        ViewGroup.LayoutParams layoutParams = holder.binding.icon.getLayoutParams();
        // Width and height both take itemSize, so every icon is square.
        layoutParams.width = layoutParams.height = this.itemSize;
        holder.binding.icon.setLayoutParams(layoutParams);
        //加载图片
        ImageLoader.loadIcon(holder.binding.icon, item.getIconLink(), this.context);

        // The lambda captures this position's item, so each bind gives a recycled holder a fresh
        // listener.
        holder.binding.container.setOnClickListener(v -> {
            handleItemClick(item, v);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class WeightNavItemViewHolder extends RecyclerView.ViewHolder {
        public WeightNavItemBinding binding;

        public WeightNavItemViewHolder(WeightNavItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
    private void handleItemClick(HomeData.NavItem item, View view) {
        // Any url type other than 1 ignores the link and opens the same screen with no extras.
        if (item.getUrlType() != 1) {
            Intent intent = new Intent("com.alveren.sprout.ZERO_GET_BOOK");
            this.context.startActivity(intent);
            return;
        }
        UrlRouter.RouteInfo result = UrlRouter.parse(item.getUrlLink());

        // A null parse result stops the click with an error toast and launches nothing.
        if (result == null) {
            ToastUtils.show(this.context, "对不起，出错了！");
            return;
        }

        // 这两个页面需要先登录
        if ("com.alveren.sprout.SIGN_HOME".equals(result.action) || "com.alveren.sprout.MY_BOOK_SHELF".equals(result.action)) {
            // Only these two actions check the session; without a login, the dialog's confirm
            // callback opens login and this method returns without launching the target.
            if (!UserSession.isLoggedIn()) {
                ConfirmDialog.showDialog((Activity)this.context, context.getString(R.string.confirm_login_msg), this::navigateToLogin);
                return;
            }
        }
        // 创建标准的 Intent 并设置 action
        Intent intent = new Intent(result.action);

        // 添加所有参数为 extras
        if (result.params != null) {
            // Each param becomes a String extra under its own key; a param called "name" is
            // overwritten by the item name added next.
            for (Map.Entry<String, String> param : result.params.entrySet()) {
                intent.putExtra(param.getKey(), param.getValue());
            }
        }

        // 添加名称
        intent.putExtra("name", item.getName());

        // Unlike the goods adapters, this launch sets no transition.
        this.context.startActivity(intent);
    }

    /**
     * 导航到登录模块
     */
    private void navigateToLogin() {
        // 使用隐式 Intent 通过 action 导航到登录模块
        Intent intent = new Intent("com.alveren.sprout.LOGIN");
        // The cast requires an Activity context; the enter animation is the same one the goods
        // adapters use.
        this.context.startActivity(intent);
        ((Activity)this.context).overridePendingTransition(R.anim.anim_enter, R.anim.no_anim);
    }
}
