/*
 * Shows a store picker: stores arrive as Parcelable ProjectsBean items in the starting intent, and
 * each is listed as one title per row. The tapped store goes back to the caller as the activity
 * result. ButterKnife.bind must run before initView, because it fills the top bar and list fields.
 * The adapter reports taps through OnItemClickListener, and the activity turns each tap into
 * setResult followed by finish.
 */
package com.lannovia.hippocommune_android.ui.imp.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.mine.ProjectsBean;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.view.ItemDivider;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 留言——选择门店
 *
 * Lists the stores handed over in the "addressList" extra. Tapping one returns it under
 * "address" with RESULT_OK.
 */
public class ChoiceStoreActivity extends BaseActivity {

    @BindView(R.id.top_layout_activity_address_list)
    TopLayout mTopLayout;
    @BindView(R.id.recycler_activity_address_list)
    RecyclerView addressRecycler;

    /**
     * Also handed to the adapter, which keeps the same list object, so both read the same items.
     */
    private ArrayList<ProjectsBean> storeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initTopLayout();
        initRecycler();
    }

    private void initTopLayout() {
        mTopLayout.init(this);
        mTopLayout.setTitle(R.string.text_title_activity_choice_store);
    }

    private void initRecycler() {
        // Returns null when the extra was never put into the intent.
        storeList = getIntent().getParcelableArrayListExtra("addressList");
        // The caller sends the stores it has loaded so far, which may be none yet.
        if (storeList == null) {
            storeList = new ArrayList<>();
        }
        addressRecycler.setLayoutManager(new LinearLayoutManager(this));
        StoreAdapter adapter = new StoreAdapter(this, storeList);
        // Each tap ends the picker: the chosen bean goes into the result intent, and finish
        // returns control to the caller, which reads it in onActivityResult.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ProjectsBean data) {
                Intent intent = new Intent();
                intent.putExtra("address", data);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        addressRecycler.setAdapter(adapter);
        // A 1-pixel line in the divider colour is drawn between rows.
        ItemDivider divider = new ItemDivider();
        divider.setDividerColor(getResources().getColor(R.color.dividerLine));
        divider.setDividerWidth(1);
        addressRecycler.addItemDecoration(divider);
    }

    /**
     * The only channel from the adapter back to the activity.
     */
    interface OnItemClickListener {
        void onItemClick(ProjectsBean data);
    }

    /**
     * An inner class, so each instance keeps a reference to the enclosing activity.
     */
    class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.ViewHolder> {

        private Context context;
        private List<ProjectsBean> dataList;
        private OnItemClickListener listener;

        StoreAdapter(Context context, List<ProjectsBean> dataList) {
            this.context = context;
            this.dataList = dataList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_simple_text_list, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Captured as final so the click listener below reports the item of this bind, not of
            // a later reuse of the holder.
            final ProjectsBean store = dataList.get(position);
            holder.itemText.setText(store.getProjects_title());
            // Only the text view takes the tap, so other parts of the row layout do not react.
            holder.itemText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener, taps are ignored rather than failing.
                    if (listener != null) {
                        listener.onItemClick(store);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.text_item)
            TextView itemText;

            public ViewHolder(View itemView) {
                super(itemView);
                // Fills itemText from the inflated row, so the row layout must contain text_item.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
