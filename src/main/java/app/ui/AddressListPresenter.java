/*
 * Drives an address-list screen: it loads addresses from the server into a RecyclerView, switches
 * a multi-state view between loading, error, empty and content, and returns a picked address id to
 * the screen that opened it. initView must run first, because it creates the shared addresses
 * list, the adapter and titleLabel, which the request callbacks all write to. Adapter callbacks
 * send set-default and delete actions to the server. Set-default patches the list in place, while
 * a successful delete and a message with code 832 both reload the whole list through
 * loadAddresses.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alveren.sprout.R;
import com.alveren.sprout.adapter.AddressAdapter;
import com.alveren.sprout.databinding.AddressListBinding;

import app.support.StatusBarHelper;
import app.api.ApiClient;
import app.net.ApiSubscriber;
import base.BaseResponse;
import event.EventMessage;
import app.util.ToastUtils;
import dialog.LoadingDialog;
import app.response.Address;
import app.response.AddressListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddressListPresenter {

    public AppCompatActivity activity;
    public AddressListBinding binding;

    public LoadingDialog loadingDialog;
    public TextView titleLabel;
    public TextView messageLabel;
    public AddressAdapter adapter;
    /**
     * The same list object is given to the adapter and later cleared and refilled in place, with
     * the adapter notified after each change.
     */
    public List<Address> addresses;

    public AddressListPresenter(AppCompatActivity activity, AddressListBinding binding) {
        this.binding = binding;
        this.activity = activity;
    }

    public void initView() {
        // Sizes the top placeholder view to the status bar height so the content starts below the
        // status bar.
        int height = StatusBarHelper.getStatusBarHeight();
        ViewGroup.LayoutParams lp = binding.baseView.getLayoutParams();
        lp.height = height;
        binding.baseView.setLayoutParams(lp);
        addresses = new ArrayList<>();
        adapter = new AddressAdapter(activity, addresses, new AddressAdapter.OnAddressActionListener() {
            @Override
            public void onAddressSelected(Address address) {
                // The chosen id goes back to the caller as a RESULT_OK result under the key
                // addressId, and then the screen closes with the exit animation.
                Intent intent = new Intent();
                intent.putExtra("addressId", address.getAddressId());
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                activity.overridePendingTransition(R.anim.no_anim, R.anim.anim_exit);
            }

            @Override
            public void onSetDefault(int position) {
                setDefaultAddress(position);
            }

            @Override
            public void onDelete(int position) {
                deleteAddress(position);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);
        // 错误页(1)与空页(2)中的文字
        titleLabel = binding.multiStateView.getView(1).findViewById(R.id.title);
        messageLabel = binding.multiStateView.getView(2).findViewById(R.id.message);

        binding.setOnClickListener(view -> handleClick(view));

        // The first load runs only after titleLabel is set, since the error paths write to it.
        loadAddresses();
    }

    private void handleClick(View view) {
        int id = view.getId();
        if (id == R.id.close) {
            activity.finish();
            activity.overridePendingTransition(R.anim.no_anim, R.anim.anim_exit);
        } else if (id == R.id.newAddress) {
            // Opens the add/edit screen through an implicit intent action and does not wait for a
            // result.
            Intent intent = new Intent("com.alveren.sprout.ADD_EDIT_ADDRESS");
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.anim_enter, R.anim.no_anim);
        }
    }

    public final void loadAddresses() {
        // 状态: 0 内容, 1 错误, 2 空, 3 加载中
        binding.multiStateView.setViewState(3);
        // Every call shows the loading state first, and both an exception and an unsuccessful
        // response end on the error page, with text in titleLabel.
        ApiClient.requestAddresses(new ApiSubscriber<AddressListResponse>() {
            @Override public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                binding.multiStateView.setViewState(1);
                titleLabel.setText(R.string.network_error);
            }

            @Override
            public void onNext(AddressListResponse response) {
                if (response.isSuccess()) {
                    // The list is cleared before the empty check, so an empty result also drops
                    // old entries, and the empty page is shown instead of the list.
                    addresses.clear();
                    if (response.getData().getAddressData().isEmpty()) {
                        binding.multiStateView.setViewState(2);
                    } else {
                        binding.multiStateView.setViewState(0);
                        addresses.addAll(response.getData().getAddressData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    binding.multiStateView.setViewState(1);
                    titleLabel.setText(response.getMessage());
                }
            }
        });
    }

    /**
     * Precondition: position must be a valid index into addresses, or get throws before any dialog
     * or request starts.
     */
    public final void setDefaultAddress(int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("addressId", addresses.get(position).getAddressId());
        loadingDialog = new LoadingDialog();
        loadingDialog.show(activity);
        ApiClient.requestSetDefaultAddress(params, new ApiSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                ToastUtils.showResource(activity, R.string.network_error);
            }

            @Override
            public void onNext(BaseResponse response) {
                loadingDialog.dismiss();
                if (response.isSuccess()) {
                    // 更新地址数组的默认状态
                    for (int i = 0; i < addresses.size(); i++) {
                        // Only the first other row with the flag 10 is reset. For example, with
                        // the old default at index 2 and position 4, row 2 becomes 0 and row 4
                        // becomes 10, and exactly those two rows are refreshed.
                        if (i != position && addresses.get(i).getIsDefault() == 10) {
                            addresses.get(i).setIsDefault(0);
                            adapter.notifyItemChanged(i);
                            break;
                        }
                    }
                    // This runs after the loop, so the chosen row ends with 10 even if it already
                    // had it and the loop cleared nothing.
                    addresses.get(position).setIsDefault(10);
                    adapter.notifyItemChanged(position);

                } else {
                    ToastUtils.show(activity, response.getMessage());
                }
            }
        });
    }

    public final void deleteAddress(int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("addressId", addresses.get(position).getAddressId());
        loadingDialog = new LoadingDialog();
        loadingDialog.show(activity);
        ApiClient.requestDeleteAddress(params, new ApiSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                ToastUtils.showResource(activity, R.string.network_error);
            }

            @Override
            public void onNext(BaseResponse response) {
                loadingDialog.dismiss();
                // The row is not removed locally; a fresh load replaces the list and also resets
                // the view state.
                if (response.isSuccess()) {
                    loadAddresses();   // 重新请求数据
                } else {
                    ToastUtils.show(activity, response.getMessage());
                }
            }
        });
    }

    /**
     * Only message code 832 triggers a reload, and every other code is ignored.
     */
    public void onEvent(EventMessage message) {
        if (message.code == 832) {
            loadAddresses();
        }
    }
}
