/*
 * Shows a list of industries fetched by a presenter and returns the chosen one's code and name to
 * the caller. onResume asks the presenter for the list each time the screen comes to the
 * foreground. onUpdateIndustryList then replaces the contents of the single list that is shared
 * with the adapter. A tap either finishes at once with the pick as result or, when the Intent flag
 * "isNeedCommit" is set, first asks the presenter to save it and finishes only in
 * onSetUserIndustrySuccess.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.rent.AppointmentInitRes;
import com.lannovia.hippocommune_android.presenter.imp.IndustryListPresenter;
import com.lannovia.hippocommune_android.ui.IIndustryListView;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 意向行业列表
 */
public class IndustryListActivity extends LoadingActivity implements IIndustryListView {

    @BindView(R.id.top_layout_activity_industry_list)
    TopLayout topLayout;
    @BindView(R.id.recycler_activity_industry_list)
    RecyclerView rcIndustryList;

    /**
     * From the Intent; defaults to false, meaning the pick is returned without being saved first.
     */
    private boolean isNeedCommit;
    private IndustryListPresenter presenter;

    /**
     * Same instance the adapter holds, so it must be changed in place, not reassigned, or the
     * adapter would keep showing the old list.
     */
    private List<AppointmentInitRes.AppointmentInit.Industry> industryList;
    private IndustryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_industry_list);
        ButterKnife.bind(this);

        isNeedCommit = getIntent().getBooleanExtra("isNeedCommit", false);
        presenter = new IndustryListPresenter(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including when returning from another screen, not only after
        // creation.
        presenter.getIndustryList();
    }

    private void initView() {
        initTopLayout();
        initIndustryList();
    }

    private void initTopLayout() {
        topLayout.init(this);
        topLayout.setTitle(R.string.text_title_activity_industry_list);
    }

    private void initIndustryList() {
        // Created before the adapter so that both refer to the one list.
        industryList = new ArrayList<>();
        RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
        rcIndustryList.setLayoutManager(manager);
        adapter = new IndustryAdapter(this, industryList);
        rcIndustryList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // getAdapterPosition yields NO_POSITION while the row's place is not yet known
                // after a data change, so such a click is ignored.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                AppointmentInitRes.AppointmentInit.Industry industry = industryList.get(position);
                String code = industry.getCode();
                String name = industry.getTitle();

                // Saving path: the result is sent later from onSetUserIndustrySuccess; otherwise
                // the pick is returned at once.
                if (isNeedCommit) {
                    presenter.setUserIndustry(code, name);
                } else {
                    onResult(code, name);
                }
            }
        });
    }

    /**
     * Returns RESULT_OK with extras "industryCode" and "industryName", then closes the screen.
     */
    private void onResult(@NonNull String industryCode, @NonNull String industryName) {
        Intent intent = new Intent();
        intent.putExtra("industryCode", industryCode);
        intent.putExtra("industryName", industryName);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onUpdateIndustryList(@NonNull List<AppointmentInitRes.AppointmentInit.Industry> industryList) {
        // clear plus addAll keeps the shared reference; notifyDataSetChanged then rebinds every
        // row.
        this.industryList.clear();
        this.industryList.addAll(industryList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSetUserIndustrySuccess(@NonNull String code, @NonNull String name) {
        onResult(code, name);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }

    /**
     * 自定义适配器
     */
    class IndustryAdapter extends RecyclerView.Adapter<IndustryAdapter.ViewHolder> {

        private Context context;
        /**
         * Holds the activity's list by reference, so the activity's in-place updates show here.
         */
        private List<AppointmentInitRes.AppointmentInit.Industry> dataList;
        private OnItemClickListener onItemClickListener;

        IndustryAdapter(Context context, List<AppointmentInitRes.AppointmentInit.Industry> dataList) {
            this.context = context;
            this.dataList = dataList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_industry_list, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            holder.tvName.setText(dataList.get(position).getTitle());

            // A click handler is attached only when a listener is already set at bind time; the
            // activity sets it right after setAdapter.
            if (onItemClickListener != null) {
                holder.tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time instead of using the bind parameter,
                        // so it stays correct if rows move after binding.
                        onItemClickListener.onItemClick(holder.getAdapterPosition());
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.text_name_item_industry_list)
            TextView tvName;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
