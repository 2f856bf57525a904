/*
 * Lists user messages in a RecyclerView, each row showing a fixed title, the message time and its
 * text, plus a pay view. Messages whose ispay is "0" show a pay label with a click handler, and
 * all others show a paid label. A pay click reaches the optional onPayListener only for type "99"
 * messages.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserMessage;

import java.util.ArrayList;

public class MyUserMessageAdapter extends RecyclerView.Adapter<MyUserMessageAdapter.ViewHolder> {

private Context context;
private ArrayList<UserMessage> dataList;

/**
 * Null until setListener is called; pay clicks before that do nothing.
 */
private onPayListener onPayListener;

public MyUserMessageAdapter(Context context, ArrayList<UserMessage> dataList) {
    this.context = context;
    this.dataList = dataList;
}

@Override
public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.my_item_manager_message, parent, false);
    return new ViewHolder(view);
}

@Override
public void onBindViewHolder(ViewHolder holder, int position) {
    final UserMessage user = dataList.get(position);

    // Every row shows the same title resource; only the time and content come from the message.
    holder.tvTitle.setText(R.string.text_title_activity_user_message);
    holder.tvTime.setText(user.getAddtime());
    holder.tvContent.setText(user.getMessage());

    // Calling equals on getIspay() requires each message to carry a non-null ispay value.
    if (user.getIspay().equals("0")) {
        holder.bt_pay.setText("立即支付");
        holder.bt_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPayListener != null) {
                    // Checked again at click time: only a message with type "99" and ispay "0"
                    // reaches the listener, so other unpaid messages show the pay label but ignore
                    // clicks.
                    if (user.getType().equals("99") && user.getIspay().equals("0")) {
                        onPayListener.click(user);
                    }
                }
            }
        });
    } else {
        holder.bt_pay.setText("已支付");
        // A recycled holder may still carry the pay listener of another message
        holder.bt_pay.setOnClickListener(null);
    }
}

@Override
public int getItemCount() {
    return dataList.size();
}

public void setListener(MyUserMessageAdapter.onPayListener onPayListener) {
    this.onPayListener = onPayListener;
}

public interface onPayListener {
    void click(UserMessage userMessage);
}

class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.text_title_item_manager_message)
    TextView tvTitle;
    @BindView(R.id.text_time_item_manager_message)
    TextView tvTime;
    @BindView(R.id.text_content_item_manager_message)
    TextView tvContent;
    @BindView(R.id.bt_pay)
    TextView bt_pay;

    public ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
}
