/*
 * Shows the tracking traces of one order. init stores the order id, sizes the header to the status
 * bar, wires the back button and the list, then calls loadExpress. loadExpress requests the traces
 * and fills expressList from the response.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ApiClient;
import app.response.ExpressResponse;
import app.support.StatusBarHelper;

import com.alveren.sprout.R;
import com.alveren.sprout.adapter.OrderExpressAdapter;
import com.alveren.sprout.databinding.OrderExpressBinding;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderExpressPage {

    public AppCompatActivity activity;
    public OrderExpressBinding binding;

    /**
     * Sent as orderId in the express request. It is set only by init, so init must run before
     * loadExpress.
     */
    public String orderId;
    public TextView errorText;
    public List<ExpressResponse.ExpressTrace> expressList;
    public OrderExpressAdapter expressAdapter;

    public OrderExpressPage(AppCompatActivity activity, OrderExpressBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    /**
     * Only the back button id is handled; other views routed here do nothing.
     */
    private void onBackClick(View view){
        if (view.getId() == R.id.back_button){
            activity.finish();
            activity.overridePendingTransition(R.anim.hold_transition, R.anim.slide_out_right);
        }
    }

    public void init(String orderId){
        this.orderId = orderId;
        int statusBarHeight = StatusBarHelper.getStatusBarHeight();
        ViewGroup.LayoutParams lp = binding.headerView.getLayoutParams();
        lp.height = statusBarHeight;
        binding.headerView.setLayoutParams(lp);
        // state 1 is the error page
        errorText = binding.stateView.getView(1).findViewById(R.id.common_error_text);
        binding.setOnClickListener(this::onBackClick);
        expressList = new ArrayList<>();
        expressAdapter = new OrderExpressAdapter(activity, expressList);
        binding.expressList.setLayoutManager(new LinearLayoutManager(activity));
        binding.expressList.setAdapter(expressAdapter);
        loadExpress();
    }

    /**
     * Shows state 3 and hides the trace layout until a successful response. Both failure paths
     * switch to state 1 with a message and leave the layout hidden.
     */
    public final void loadExpress(){
        binding.stateView.setViewState(3);
        binding.expressLayout.setVisibility(View.GONE);
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("orderId", orderId);
        ApiClient.requestOrderExpress(paramMap, new Subscriber<ExpressResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                binding.stateView.setViewState(1);
                errorText.setText(R.string.common_service_error);
            }

            @Override
            public void onNext(ExpressResponse expressResponse) {
                if (expressResponse.isSuccess()) {
                    binding.stateView.setViewState(0);
                    // Traces are appended to whatever expressList already holds. The adapter is
                    // then refreshed and the layout made visible.
                    expressList.addAll(expressResponse.getData().getExpressInfo().getData());
                    expressAdapter.notifyDataSetChanged();
                    binding.expressLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.stateView.setViewState(1);
                    errorText.setText(expressResponse.getMessage());
                }
            }
        });
    }

}
