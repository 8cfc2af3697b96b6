/*
 * Shows a read-only list of privileges, each row an icon and a title from
 * PrivilegeResponse.PrivilegeItem, inflated through data binding with no click handling.
 */
package com.alveren.sprout.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.sprout.R;
import com.alveren.sprout.databinding.VipPermissionItemBinding;

import java.util.List;

import util.ImageLoader;

import app.response.PrivilegeResponse;

public class VipPermissionAdapter extends RecyclerView.Adapter<VipPermissionAdapter.VipPermissionViewHolder> {
    public Context context;
    public List<PrivilegeResponse.PrivilegeItem> items;
    public LayoutInflater inflater;

    /**
     * The list is kept by reference, so the caller must notify the adapter after changing it.
     * getItemCount reads its size on each call, and a null list would throw there.
     */
    public VipPermissionAdapter(Context context, List<PrivilegeResponse.PrivilegeItem> items){
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public class VipPermissionViewHolder extends RecyclerView.ViewHolder{
        public VipPermissionItemBinding binding;
        public VipPermissionViewHolder(@NonNull VipPermissionItemBinding binding) {
            super(binding.getRoot());
            this.binding =binding;
        }
    }

    @NonNull
    @Override
    public VipPermissionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VipPermissionItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.vip_permission_item, parent, false);
        return new VipPermissionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull VipPermissionViewHolder holder, int position) {
        // Image loading is delegated to ImageLoader.loadImage with the view, the item's image
        // value and the adapter's context. The title is set directly from getTitle().
        ImageLoader.loadImage(holder.binding.iconImageView, items.get(position).getImage(), context);
        holder.binding.titleTextView.setText(items.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
