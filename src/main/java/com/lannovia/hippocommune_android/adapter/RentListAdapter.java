/*
 * Shows a list of MyRentRes.RentRecord entries as RecyclerView rows and sends taps on a row and on
 * its action buttons to a single OnItemClickListener. onCreateViewHolder inflates
 * item_my_rent_list, and ViewHolder fills its fields through ButterKnife. onBindViewHolder sets
 * the texts, loads the room image with Glide and shows or hides each action from string flags on
 * the record. The listener is read when a tap happens, so setOnItemClickListener may be called
 * before or after rows are bound, and with no listener set, taps do nothing.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.mine.MyRentRes;

import java.util.List;

public class RentListAdapter extends RecyclerView.Adapter<RentListAdapter.ViewHolder> {
    /**
     * Used to inflate rows, to start Glide requests and to format the contract-time strings.
     */
    private Context context;
    /**
     * Stored as passed, and read directly by getItemCount and onBindViewHolder, so any change the
     * caller makes to this list shows up in the rows.
     */
    private List<MyRentRes.RentRecord> dataList;
    /**
     * Stays null until setOnItemClickListener is called, which is why every click handler checks
     * it first.
     */
    private OnItemClickListener onItemClickListener;

    public RentListAdapter(Context context, List<MyRentRes.RentRecord> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params but leaves
        // attaching the row to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_rent_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The record is captured for the click handlers below, while the position they report is
        // read through getAdapterPosition at tap time, so it follows the row if items move.
        final MyRentRes.RentRecord rentRecord = dataList.get(position);
        // New listeners are set on each bind, so a recycled holder never keeps the handler of the
        // record it showed before.
        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemClickListener) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), rentRecord);
                }
            }
        });
        // Boolean.valueOf(String) is true only for "true" in any letter case. "1", "yes" or null
        // all hide the pay button.
        holder.tvPay.setVisibility(Boolean.valueOf(rentRecord.getCan_pay()) ? View.VISIBLE : View.GONE);
        holder.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemClickListener) {
                    onItemClickListener.onPayRent(holder.getAdapterPosition(), rentRecord);
                }
            }
        });

        // Same flag rule as the pay button: only a "true" value of can_refund_rent shows this
        // action.
        holder.tvReturnPay.setVisibility(Boolean.valueOf(rentRecord.getCan_refund_rent()) ? View.VISIBLE : View.GONE);

        // The deposit-refund button needs both flags. For example, can_desposit "true" with
        // showrentbutton "1" shows it, while "true" with "0" hides it. Every branch sets the
        // visibility so a recycled row never stays visible.
        if (Boolean.valueOf(rentRecord.getCan_desposit())) {
            if ("1".equals(rentRecord.getShowrentbutton())) {
                holder.tvReturnEarnest.setVisibility(View.VISIBLE);
            } else {
                holder.tvReturnEarnest.setVisibility(View.GONE);
            }
        } else {
            holder.tvReturnEarnest.setVisibility(View.GONE);
        }

        holder.tvReturnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemClickListener) {
                    onItemClickListener.onReturnRent(holder.getAdapterPosition(), rentRecord);
                }
            }
        });

        holder.tvReturnEarnest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemClickListener) {
                    onItemClickListener.onReturnEarnest(holder.getAdapterPosition(), rentRecord);
                }
            }
        });
        holder.tvStatus.setText(rentRecord.getStatus());
        // Loads the room picture from the record's image URL as a bitmap into the row's image
        // view.
        Glide.with(context).load(rentRecord.getHouse_type_imgurl()).asBitmap().into(holder.ivRoomPicture);

        // Joins project title and house number with a space. With Java string concatenation a null
        // part appears as the text "null".
        String name = rentRecord.getProjects_title() + " " + rentRecord.getHouse_number();
        holder.tvModelName.setText(name);
        holder.tvAddress.setText(rentRecord.getRoom_num());
        holder.tvPrice.setText(rentRecord.getQuarter_rental());
        // An o_type of "1" uses the one-argument expiry text. Any other value, null included, uses
        // the two-argument start-to-end text.
        if ("1".equals(rentRecord.getO_type())) {
            // 合同到期
            holder.tvContractTime.setText(context.getString(R.string.text_dead_date_item_my_rent_list,
                    rentRecord.getExpire_datetime()));
        } else {
            // 合同时间
            holder.tvContractTime.setText(context.getString(R.string.text_rent_date_item_my_rent_list2,
                    rentRecord.getExpire_start(), rentRecord.getExpire_datetime()));
        }

        // The tips line and the contract button both follow can_contract, so they are shown or
        // hidden together.
        holder.tvTips.setVisibility(Boolean.valueOf(rentRecord.getCan_contract()) ? View.VISIBLE : View.GONE);
        holder.tvContract.setVisibility(Boolean.valueOf(rentRecord.getCan_contract()) ? View.VISIBLE : View.GONE);

        holder.tvContract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onItemClickListener) {
                    onItemClickListener.onContractClick(holder.getAdapterPosition(), rentRecord);
                }
            }
        });

        // Unlike the other actions, the payment-record button is never hidden here, so it responds
        // on every row.
        holder.tvPaymentRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onItemClickListener) {
                    onItemClickListener.onPaymentRecordClick(holder.getAdapterPosition(), rentRecord);
                }
            }
        });
    }

    /**
     * Row count is the current size of the shared list.
     */
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * 设置点击事件
     *
     * @param onItemClickListener 监听
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Replaces any earlier listener. Passing null turns off all tap callbacks.
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The fields are package-visible so RentListAdapter$ViewHolder_ViewBinding can assign and
     * clear them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linear_root_item_my_rent_list)
        LinearLayout llRoot;
        @BindView(R.id.text_status_item_my_rent_list)
        TextView tvStatus;
        @BindView(R.id.image_room_picture_item_my_rent_list)
        ImageView ivRoomPicture;
        @BindView(R.id.text_model_name_item_my_rent_list)
        TextView tvModelName;
        @BindView(R.id.text_address_item_my_rent_list)
        TextView tvAddress;
        @BindView(R.id.text_price_item_my_rent_list)
        TextView tvPrice;
        @BindView(R.id.text_contract_time_item_my_rent_list)
        TextView tvContractTime;
        @BindView(R.id.text_return_pay_item_my_rent_list)
        TextView tvReturnPay;
        @BindView(R.id.text_return_earnest_item_my_rent_list)
        TextView tvReturnEarnest;
        @BindView(R.id.text_pay_item_my_rent_list)
        TextView tvPay;
        @BindView(R.id.text_contract_item_my_rent_list)
        TextView tvContract;
        @BindView(R.id.text_payment_record_item_my_rent_list)
        TextView tvPaymentRecord;
        @BindView(R.id.tv_tips)
        TextView tvTips;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView. A missing or mistyped view fails here,
            // when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 点击事件监听
     */
    public interface OnItemClickListener {

        /**
         * 列表点击
         *
         * @param position   position
         * @param rentRecord record
         */
        void onItemClick(int position, MyRentRes.RentRecord rentRecord);

        /**
         * 缴纳租金点击
         *
         * @param position   position
         * @param rentRecord record
         */
        void onPayRent(int position, MyRentRes.RentRecord rentRecord);

        /**
         * 退租赁费
         *
         * @param position   position
         * @param rentRecord record
         */
        void onReturnRent(int position, MyRentRes.RentRecord rentRecord);


        /**
         * 退押金
         *
         * @param position   position
         * @param rentRecord record
         */
        void onReturnEarnest(int position, MyRentRes.RentRecord rentRecord);

        /**
         * Called when the contract button is tapped, with the position at tap time and the record
         * bound to that row.
         */
        void onContractClick(int position, MyRentRes.RentRecord rentRecord);

        /**
         * Called when the payment-record button is tapped, with the same position and record
         * arguments as the other callbacks.
         */
        void onPaymentRecordClick(int position, MyRentRes.RentRecord rentRecord);
    }
}
