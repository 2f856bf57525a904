/*
 * Shows a list of text entries passed in through the launching Intent and returns the one the user
 * taps to the caller. The caller supplies a "title" string and a "list" of SimpleTextBean
 * parcelables. onCreate inflates the layout, binds the views, then sets up the title bar and the
 * list. The adapter holds the list and passes each tap to the listener the activity installs. That
 * listener puts the tapped bean in the result under "select" with RESULT_OK and leaves the screen.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.bean.SimpleTextBean;
import com.lannovia.hippocommune_android.view.ItemDivider;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述: 文本列表
 */
public class SimpleTextListActivity extends AppCompatActivity {

    @BindView(R.id.top_layout_activity_simple_text_list)
    TopLayout topLayout;
    @BindView(R.id.recycler_activity_simple_text_list)
    RecyclerView listRecycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_text_list);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout; initView needs both fields filled.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        initTopLayout();
        initRecycler();
    }

    /**
     * 初始化标题栏
     */
    private void initTopLayout() {
        topLayout.init(this);
        topLayout.setTitle(getIntent().getStringExtra("title"));
    }

    /**
     * 初始化列表
     */
    private void initRecycler() {
        // The caller must supply the "list" extra, since the adapter calls size() and get() on it
        // without a null check.
        final ArrayList<SimpleTextBean> list = getIntent().getParcelableArrayListExtra("list");
        RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
        listRecycler.setLayoutManager(manager);
        TextListAdapter adapter = new TextListAdapter(this, list);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(SimpleTextBean data) {
                Intent intent = new Intent();
                // The tapped bean goes back under "select"; onBackPressed then closes the screen
                // so the caller receives RESULT_OK with this Intent.
                intent.putExtra("select", data);
                setResult(RESULT_OK, intent);
                onBackPressed();
            }
        });
        listRecycler.setAdapter(adapter);
        ItemDivider divider = new ItemDivider();
        divider.setDividerColor(getResources().getColor(R.color.dividerLine));
        divider.setDividerWidth(1);
        listRecycler.addItemDecoration(divider);
    }

    /**
     * Callback from the adapter to the activity, carrying the bean of the tapped row.
     */
    interface OnItemClickListener {
        void onItemClick(SimpleTextBean data);
    }

    /**
     * Keeps the list it is given and reads it directly for the row count and each row's text, so
     * the list's contents and order decide what is shown.
     */
    class TextListAdapter extends RecyclerView.Adapter<TextListAdapter.ViewHolder> {

        private Context context;
        private List<SimpleTextBean> dataList;
        private OnItemClickListener listener;

        TextListAdapter(Context context, List<SimpleTextBean> dataList) {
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
            final SimpleTextBean simpleTextBean = dataList.get(position);
            // Holders are reused, so each bind replaces the click listener with one that captures
            // the bean for the current position, not the row the holder showed before.
            holder.itemText.setText(simpleTextBean.getText());
            holder.itemText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the tap happens, so one set after binding still
                    // works; with none set, taps are ignored.
                    if (listener != null) {
                        listener.onItemClick(simpleTextBean);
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

        /**
         * Row holder for item_simple_text_list; itemText is both the displayed text and the tap
         * target.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.text_item)
            TextView itemText;


            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
