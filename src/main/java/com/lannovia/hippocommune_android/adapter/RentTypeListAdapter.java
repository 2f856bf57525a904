/*
 * Shows a list of title/amount string pairs as RecyclerView rows and lets callers recompute the
 * amount in the third entry. onBindViewHolder writes each pair's first value as the title and its
 * second value as the price. setType replaces the third entry's amount with the given money
 * divided by 1, 2 or 4 according to the rent-type code, then refreshes all rows. getAll reads that
 * third amount back as a double. The list is modified in place, so the caller's list sees the
 * change.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;

import java.util.List;

public class RentTypeListAdapter extends RecyclerView.Adapter<RentTypeListAdapter.ViewHolder> {
    private Context context;
    /**
     * Each pair is a title and an amount kept as text. Index 2 is the entry that setType rewrites
     * and getAll reads.
     */
    private List<Pair<String, String>> dataList;

    public RentTypeListAdapter(Context context, List<Pair<String, String>> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_rent_type, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Pair<String, String> data = dataList.get(position);
        holder.titleText.setText(data.first);
        // String.valueOf turns a null amount into the text "null" rather than failing.
        holder.priceText.setText(String.valueOf(data.second));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * 按租金类型修改第三项金额
     *
     * @param string 租金类型
     * @param money  租金
     */
    public void setType(String string, String money) {
        Pair<String, String> itemPair = null;
        // The type code must not be null, since a switch on a null String throws
        // NullPointerException. Codes other than "1", "2" and "3" leave itemPair null.
        switch (string) {
            case "1":
                if (money != null) {
                    itemPair = new Pair<>(dataList.get(2).first, money);
                }
                break;
            case "2":
                if (money != null) {
                    // Type "2" halves the amount. For example, money "300" becomes 300 / 2 =
                    // 150.0, stored as "150.0". Non-numeric money throws NumberFormatException.
                    itemPair = new Pair<>(dataList.get(2).first, String.valueOf(Double.parseDouble(money) / 2d));
                }
                break;
            case "3":
                if (money != null) {
                    // Type "3" quarters the amount. For example, "300" becomes 75.0, stored as
                    // "75.0".
                    itemPair = new Pair<>(dataList.get(2).first, String.valueOf(Double.parseDouble(money) / 4d));
                }
                break;
        }
        // Index 2 is replaced only when itemPair is set and the list has more than three items.
        // Otherwise only the refresh below runs.
        if (itemPair != null && dataList.size() > 3) {
            dataList.set(2, itemPair);
        }
        // Runs whether or not an entry was replaced, so every call redraws all rows.
        notifyDataSetChanged();
    }

    /**
     * 获取第三项金额
     *
     * @return 第三项金额
     */
    public double getAll() {
        // With more than three entries this parses the third amount. For example, "75.0" gives
        // 75.0. With three or fewer entries it returns 0 without reading the list.
        return dataList.size() > 3 ? Double.parseDouble(dataList.get(2).second) : 0;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_title_item_rent_type)
        TextView titleText;
        @BindView(R.id.text_total_price_item_rent_type)
        TextView priceText;

        /**
         * The holder binds its two text views through ButterKnife as soon as it is created.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
