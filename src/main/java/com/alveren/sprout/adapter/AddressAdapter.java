/*
 * Shows a list of Address records as rows, each with a region line, street, name and phone, and a
 * default-address marker icon. Clicks in a row are routed by the clicked view's id: the marker and
 * a tap on the whole row go straight to the listener, delete first asks for confirmation, and edit
 * opens the address editor with the row's Address as an extra. The adapter never changes its own
 * list, so the owner of the listener must update addresses and notify the adapter.
 */
package com.alveren.sprout.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.sprout.R;
import com.alveren.sprout.databinding.AddrItemBinding;

import app.response.Address;
import app.support.ConfirmDialog;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {

    public Context context;
    public List<Address> addresses;
    public LayoutInflater inflater;
    /**
     * Both marker drawables are loaded once in the constructor and shared by every row, and their
     * bounds are set again on each bind.
     */
    public Drawable checkedDrawable;
    public Drawable uncheckedDrawable;
    /**
     * Receives delete, set-default and select events; it must be non-null, because each of those
     * branches calls it without a check.
     */
    public OnAddressActionListener listener;

    public interface OnAddressActionListener {
        void onDelete(int position);

        void onSetDefault(int position);

        void onAddressSelected(Address address);
    }

    public AddressAdapter(Context context, List<Address> addresses, OnAddressActionListener listener) {
        this.context = context;
        this.addresses = addresses;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        checkedDrawable = this.context.getDrawable(R.mipmap.default_address_checked);
        uncheckedDrawable = this.context.getDrawable(R.mipmap.default_address_unchecked);
    }

    @Override
    @NonNull
    public AddressAdapter.AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AddrItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.addr_item, parent, false);
        return new AddressAdapter.AddressViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull AddressAdapter.AddressViewHolder holder, int position) {
        Address item = addresses.get(position);
        // Province, city and area are joined with no separator.
        holder.binding.textViewFourth.setText(item.getProvince() + item.getCity() + item.getArea());
        holder.binding.textViewFirst.setText(item.getAddress());
        holder.binding.textViewThird.setText(item.getName() + "    " + item.getPhone());
        // Rows whose isDefault value equals 10 get the checked icon, and every other value gets
        // the unchecked one.
        if (item.getIsDefault() == 10) {
            // setCompoundDrawables draws with the drawable's current bounds, so the bounds are
            // first set to its minimum size; without them the icon would not be drawn.
            checkedDrawable.setBounds(0, 0, checkedDrawable.getMinimumWidth(), checkedDrawable.getMinimumHeight());
            holder.binding.textViewSecond.setCompoundDrawables(checkedDrawable, null, null, null);
        } else {
            uncheckedDrawable.setBounds(0, 0, uncheckedDrawable.getMinimumWidth(), uncheckedDrawable.getMinimumHeight());
            holder.binding.textViewSecond.setCompoundDrawables(uncheckedDrawable, null, null, null);
        }

        // 为每个视图设置点击事件
        holder.binding.setOnClickListener(v -> handleItemClick(position, v));
    }

    /**
     * Dispatches on the id of the view that was clicked, and ids other than these four are
     * ignored. The delete and edit branches cast context to AppCompatActivity, so the adapter must
     * be built with such an activity.
     */
    private void handleItemClick(int position, View v) {
        int viewId = v.getId();
        if (viewId == R.id.textViewSecond) {
            listener.onSetDefault(position);
        } else if (viewId == R.id.delButton) {
            // Deletion is reported only after the user confirms in the dialog.
            ConfirmDialog.showDialog((AppCompatActivity) context, "确定删除当前地址吗？", () -> {
                removeAddress(position);
            });
        } else if (viewId == R.id.editButton) {
            // Opens the editor through an implicit intent action and passes the row's Address
            // under the key address.
            Intent intent = new Intent("com.alveren.sprout.ADD_EDIT_ADDRESS");
            intent.putExtra("address", addresses.get(position));
            context.startActivity(intent);
            ((AppCompatActivity) context).overridePendingTransition(R.anim.anim_enter, R.anim.no_anim);
        } else if (viewId == R.id.rootLayout) {
            listener.onAddressSelected(addresses.get(position));
        }
    }


    @Override
    public int getItemCount() {
        return addresses.size();
    }

    /**
     * Only forwards the position; the list and the views are left for the listener's owner to
     * update.
     */
    private void removeAddress(int position) {
        listener.onDelete(position);
    }

    /**
     * Keeps the row's binding so that onBindViewHolder can reach its views without looking them
     * up.
     */
    public class AddressViewHolder extends RecyclerView.ViewHolder {
        public AddrItemBinding binding;

        public AddressViewHolder(AddrItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
