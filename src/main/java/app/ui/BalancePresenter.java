/*
 * Drives a wallet screen. init sizes the status bar spacer, wires clicks and the bill list, and
 * calls loadFirstPage, which fetches the wallet summary and the first bill page together to fill
 * the balance text and the shared bills list. When the refresh layout asks for more, loadNextPage
 * fetches further pages, using page and pageCount as shared paging state; pull-to-refresh is
 * switched off. The withdrawal explanation opens in a bottom sheet, built once after its content
 * has been fetched and cached in cashInfo. BalancePageResult only carries the two first-screen
 * responses through the zip.
 */
package app.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alveren.sprout.R;
import com.alveren.sprout.adapter.BalanceListAdapter;
import com.alveren.sprout.adapter.CashDesAdapter;
import com.alveren.sprout.databinding.CashDesDialogBinding;
import com.alveren.sprout.databinding.MyCashBinding;

import app.api.ApiClient;
import app.api.ApiService;
import app.api.RetrofitClient;
import app.response.BalanceResponse;
import app.response.BillResponse;
import app.response.PlaceholderResponse;
import app.response.SelectedBill;
import app.support.StatusBarHelper;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Subscriber;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.ToastUtils;

import dialog.LoadingDialog;

public class BalancePresenter {

    public MyCashBinding binding;
    public AppCompatActivity activity;
    public BalanceListAdapter adapter;
    /**
     * Backing list shared with the adapter. Both load paths append to it and then notify the
     * adapter, so init creates it before loadFirstPage can deliver a response.
     */
    public List<SelectedBill> bills;
    public PlaceholderResponse cashInfo;
    /**
     * Built lazily by showCashDialog and reused on every later open.
     */
    public BottomSheetDialog cashDialog;

    /**
     * Last bill page requested, starting at 1. loadNextPage increments it before its request and
     * decrements it on either failure path, so the next load-more asks for the same page again.
     */
    public int page = 1;
    /**
     * Set only from the first page's count. It stays 1 if the first page fails or is empty, so
     * loadNextPage then reports no more data without a request.
     */
    public int pageCount = 1;

    public ApiService api;

    public BalancePresenter(MyCashBinding binding, AppCompatActivity activity){
        // Wallet and bill calls go through this service; the cash explanation goes through
        // ApiClient instead.
        this.api = RetrofitClient.getInstance().create(ApiService.class);
        this.binding = binding;
        this.activity = activity;
    }
    public void init(){
        // Stretch the spacer view to the status bar height so content starts below it.
        int height = StatusBarHelper.getStatusBarHeight();
        ViewGroup.LayoutParams params = binding.statusView.getLayoutParams();
        params.height = height;
        binding.statusView.setLayoutParams(params);

        // The binding routes layout clicks to onClick.
        binding.setOnClickListener(view -> onClick(view));

        bills = new ArrayList<>();
        adapter = new BalanceListAdapter(activity, bills);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);

        // Only load-more is active; its listener leads to loadNextPage.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onRefresh(refreshLayout));
        // Must run after bills and adapter exist, because its callback writes to both.
        loadFirstPage();
    }

    /**
     * Back finishes with the exit animation, btn_des opens the explanation sheet, and btn_apply
     * starts the withdrawal screen by its action string.
     */
    private void onClick(View view){
        switch (view.getId()) {
            // 返回按钮
            case R.id.btn_back:
                activity.finish();
                activity.overridePendingTransition(R.anim.no_anim, R.anim.anim_exit);
                break;
            // 提现说明
            case R.id.btn_des:
                showCashDialog();
                break;
            // 申请提现
            case R.id.btn_apply:
                Intent intent = new Intent("com.alveren.sprout.APPLY_WITHDRAWAL");
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.anim_enter, R.anim.no_anim);
                break;
        }
    }

    /**
     * 首屏进入
     */
    public final void loadFirstPage(){
        // Both requests are only built here; they start when the zip below is subscribed.
        Observable<BalanceResponse> walletObservable = api.getWallet();
        Map<String, Object> billParams = new HashMap<>();
        billParams.put("page", page);
        billParams.put("pageSize", 20);
        Observable<BillResponse> billObservable = api.getBillRecord(billParams);

        // 加载中
        binding.stateView.setViewState(3);

        // zip emits once, after both the wallet and the bill page have arrived. An error from
        // either one goes to onError, so neither result is shown. Work is subscribed on the io
        // scheduler and delivered on the main thread, where the views are touched.
        Observable.zip(walletObservable, billObservable, (result1, result2) -> {
            return combineResults(result1, result2);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BalancePageResult>() {
                    @Override
                    public void onNext(BalancePageResult result) {
                        // 显示内容
                        binding.stateView.setViewState(0);
                        BalanceResponse walletResult = result.getSummary();

                        // On a failed wallet response the balance text keeps its old value.
                        if(walletResult.isSuccess()){
                            binding.balanceText.setText(walletResult.getData().getAmount());
                        }

                        BillResponse billPageResult = result.getBillPage();
                        // Each bill item is wrapped as a SelectedBill with count 101. If the page
                        // failed or was empty, one SelectedBill without a bill and with count 102
                        // is added instead, so the list still gets an entry.
                        if(billPageResult.isSuccess()&&
                                !billPageResult.getData().getBillData().isEmpty()){
                            for(BillResponse.BillItem item : billPageResult.getData()
                                    .getBillData()){
                                SelectedBill bill = new SelectedBill();
                                bill.setBill(item);
                                bill.setCount(101);
                                bills.add(bill);
                            }

                            // Only a successful, non-empty first page sets pageCount.
                            pageCount = billPageResult.getData().getCount();
                        }else{
                            SelectedBill bill = new SelectedBill();
                            bill.setCount(102);
                            bills.add(bill);
                        }

                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure of the zipped pair shows the failure state and leaves the
                        // balance and list untouched.
                        e.printStackTrace();
                        // 加载失败
                        binding.stateView.setViewState(1);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * The refresh layout argument is unused; each load-more goes straight to loadNextPage.
     */
    private void onRefresh(RefreshLayout refreshLayout){
        loadNextPage();
    }

    /**
     * 加载下一页数据
     */
    public final void loadNextPage(){
        // Stops once the next page would pass pageCount. Example: page 3 and pageCount 3 gives 4 >
        // 3, so the footer shows no-more-data and no request is made.
        if(page + 1 > pageCount){
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // page is advanced first so the params carry the new number; both failure paths below roll
        // it back.
        page++;
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", 20);

        api.getBillRecord(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BillResponse>() {
                    @Override
                    public void onNext(BillResponse response) {
                        // The footer stops loading whatever the response says.
                        binding.refreshLayout.finishLoadMore();
                        if(response.isSuccess()){
                            // New items are appended after the existing rows, marked 101 like
                            // first-page rows.
                            for(BillResponse.BillItem item : response.getData().getBillData()){
                                SelectedBill bill = new SelectedBill();
                                bill.setCount(101);
                                bill.setBill(item);
                                bills.add(bill);
                            }

                            adapter.notifyDataSetChanged();
                        }else{
                            // On a server-side failure, revert the page and toast the server's
                            // message.
                            page--;
                            ToastUtils.showToast(activity, response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On a network error, revert the page, stop the footer and toast the
                        // network error text.
                        page--;
                        binding.refreshLayout.finishLoadMore();
                        ToastUtils.showToast(activity, R.string.network_error);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    public final void showCashDialog(){
        // Once built, the sheet is shown again without refetching.
        if(cashDialog != null){
            cashDialog.show();
            return;
        }
        // 获取提示说明
        if(cashInfo != null){
            cashDialog = new BottomSheetDialog(activity);
            CashDesDialogBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                    R.layout.cash_des_dialog, null, false);
            CashDesAdapter cashAdapter = new CashDesAdapter();
            cashAdapter.items = cashInfo.getData().getCashDes();
            cashAdapter.inflater = LayoutInflater.from(activity);
            dialogBinding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            dialogBinding.recyclerView.setAdapter(cashAdapter);
            // The sheet's click handler dismisses it.
            dialogBinding.setOnClickListener(v -> cashDialog.dismiss());
            cashDialog.setContentView(dialogBinding.getRoot());
            cashDialog.show();
        }else{
            // Without cached info, show a loading dialog and fetch the share config. On success it
            // is cached and showCashDialog runs again, this time taking the build branch. On a
            // failed response or an error only the loading dialog closes, and the next tap tries
            // again.
            LoadingDialog dialog = new LoadingDialog();
            dialog.show(activity);
            ApiClient.requestShareConfig(new Subscriber<PlaceholderResponse>() {
                @Override
                public void onNext(PlaceholderResponse response) {
                    dialog.dismiss();
                    if(response.isSuccess()){
                        cashInfo = response;
                        showCashDialog();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    dialog.dismiss();
                }

                @Override
                public void onCompleted() {

                }
            });
        }
    }

    /**
     * 合并
     */
    public static BalancePageResult combineResults(BalanceResponse result1, BillResponse result2){
        // Zip combiner: stores the wallet response as summary and the bill response as billPage
        // without inspecting either.
        BalancePageResult result = new BalancePageResult();
        result.setSummary(result1);
        result.setBillPage(result2);
        return result;
    }

    /**
     * Holder for the zipped pair, read by loadFirstPage's onNext.
     */
    public static class BalancePageResult{
        /**
         * 账户信息
         */
        public BalanceResponse summary;
        /**
         * 账单信息
         */
        public BillResponse billPage;

        public BalanceResponse getSummary() {
            return summary;
        }

        public BillResponse getBillPage() {
            return billPage;
        }

        public void setSummary(BalanceResponse summary) {
            this.summary = summary;
        }

        public void setBillPage(BillResponse billPage) {
            this.billPage = billPage;
        }
    }

}
