/*
 * Renders express tracking entries, splitting each entry's time string into a month-day text and
 * an hour-minute text next to the trace text. onBindViewHolder parses the string with
 * SimpleDateFormat, reads the fields through a Calendar and zero-pads them by hand.
 */
package com.alveren.sprout.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.sprout.R;
import com.alveren.sprout.databinding.ExpressItemBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.response.ExpressResponse;

public class OrderExpressAdapter extends RecyclerView.Adapter<OrderExpressAdapter.OrderExpressViewHolder> {

    public Context context;

    public LayoutInflater inflater;

    public List<ExpressResponse.ExpressTrace> expressInfos;

    public OrderExpressAdapter(Context context, List<ExpressResponse.ExpressTrace> expressInfos) {
        this.context = context;
        this.expressInfos = expressInfos;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    @NonNull
    public OrderExpressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ExpressItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.express_item, parent, false);
        return new OrderExpressViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderExpressViewHolder holder, int position) {
        ExpressResponse.ExpressTrace expressInfo = this.expressInfos.get(position);
        // Expected in yyyy-MM-dd HH:mm:ss form, which is the pattern given to the parser below.
        String statusStr = expressInfo.getTime();

        // 将字符串转换为Date对象
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date statusDate;
        try {
            statusDate = inputFormat.parse(statusStr);
            // 获取日历实例
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(statusDate);

            // 获取月、日、时、分
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);

            // Values below 10 get a leading zero. For example, month 3, day 5, hour 9 and minute 7
            // become 03-05 and 09:07.
            String formattedDate = (month < 10 ? "0" : "") + month + "-" +
                    (day < 10 ? "0" : "") + day;
            String formattedTime = (hour < 10 ? "0" : "") + hour + ":" +
                    (minute < 10 ? "0" : "") + minute;

            // The date text goes into companyText and the time text into statusText.
            holder.binding.companyText.setText(formattedDate);
            holder.binding.statusText.setText(formattedTime);
        } catch (ParseException e) {
            // When parsing fails, the stack trace is printed and neither text view is set in this
            // bind. The trace text below is still set.
            e.printStackTrace();
        }

        holder.binding.numberText.setText(expressInfo.getContext());
    }

    @Override
    public int getItemCount() {
        return this.expressInfos.size();
    }

    /**
     * Keeps the inflated binding so onBindViewHolder can reach the row's views directly.
     */
    public class OrderExpressViewHolder extends RecyclerView.ViewHolder {

        public ExpressItemBinding binding;

        public OrderExpressViewHolder(@NonNull ExpressItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
