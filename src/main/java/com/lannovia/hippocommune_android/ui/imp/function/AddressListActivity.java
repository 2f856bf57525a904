/*
 * Shows the rooms it receives as a divided vertical list. An inner adapter inflates one row per
 * Address and reports a tap through OnItemClickListener; the activity answers that tap by putting
 * the address into a result intent and passing it to finishWithOK.
 */
package com.lannovia.hippocommune_android.ui.imp.function;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.function.Address;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.view.ItemDivider;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择保洁地址
 *
 * Lists the rooms passed in the "addressList" extra. The tapped room goes back to the caller as
 * the "address" extra with RESULT_OK.
 */
public class AddressListActivity extends BaseActivity {

    @BindView(R.id.top_layout_activity_address_list)
    TopLayout topLayout;
    @BindView(R.id.recycler_activity_address_list)
    RecyclerView addressRecycler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        topLayout.init(this);
        topLayout.setTitle(R.string.text_title_activity_address_list);
        initRecycler();
    }

    private void initRecycler() {
        // Without the extra the list is empty and no rows are shown.
        ArrayList<Address> addressList = getIntent().getParcelableArrayListExtra("addressList");
        if (addressList == null) {
            addressList = new ArrayList<>();
        }
        addressRecycler.setLayoutManager(new LinearLayoutManager(this));
        AddressListAdapter adapter = new AddressListAdapter(this, addressList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Address address) {
                Intent intent = new Intent();
                intent.putExtra("address", address);
                // The tapped Address goes back whole under the "address" key.
                finishWithOK(intent);
            }
        });
        addressRecycler.setAdapter(adapter);
        ItemDivider divider = new ItemDivider();
        divider.setDividerColor(getResources().getColor(R.color.dividerLine));
        // A one-unit divider, coloured with dividerLine, between rows.
        divider.setDividerWidth(1);
        addressRecycler.addItemDecoration(divider);
    }

    /**
     * Lets the adapter hand the tapped Address back to the activity without knowing it.
     */
    interface OnItemClickListener {
        void onItemClick(Address address);
    }

    /**
     * A non-static inner class; it owns no data of its own and only reads the list it is given.
     */
    class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder> {

        private Context context;
        private List<Address> dataList;
        private OnItemClickListener listener;

        AddressListAdapter(Context context, List<Address> dataList) {
            this.context = context;
            // The list is kept by reference, so the rows follow that list.
            this.dataList = dataList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_address_list, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final Address address = dataList.get(position);
            holder.roomText.setText(address.getRoom_num());
            // Only the room text gets the click listener; each bind gives it a new one for the
            // row's current address.
            holder.roomText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored until a listener is set.
                    if (listener != null) {
                        listener.onItemClick(address);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.text_room_item_address_list)
            TextView roomText;

            ViewHolder(View itemView) {
                super(itemView);
                // Fills roomText from the row view through the generated ViewHolder binding.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
