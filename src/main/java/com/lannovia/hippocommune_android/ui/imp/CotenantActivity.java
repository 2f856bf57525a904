/*
 * Presents the co-residents of one order and connects the screen to CotenantPresenter: onCreate
 * checks the order id, then builds the title bar and the swipe list. A pull on the list calls
 * getCotenantMessageList, and the presenter answers through onRefreshData and then onComplete,
 * which stops the indicator. A confirmed delete passes the row position to deleteCotenant, and
 * onDeleteCotenantSuccess removes that same position. The adapter holds the activity's own
 * dataList, so each change to it is followed by notifyDataSetChanged.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.Cotenant;
import com.lannovia.hippocommune_android.presenter.imp.CotenantPresenter;
import com.lannovia.hippocommune_android.ui.ICotenantView;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 同住人列表
 *
 * Lists the co-residents of the order passed as "orderID". The title-bar menu opens
 * AddCotenantActivity for the same order; a successful add reloads the list. Each row can be
 * deleted after a confirmation.
 */
public class CotenantActivity extends LoadingActivity implements ICotenantView {

    /**
     * Request code checked in onActivityResult to recognise the result of the add screen.
     */
    private static final int REQUEST_ADD_COTENANT = 1;

    @BindView(R.id.top_layout_activity_list)
    TopLayout topLayout;
    @BindView(R.id.recycler_activity_list)
    SwipeRecyclerView rcCotenantList;

    private CotenantPresenter presenter;
    private List<Cotenant> dataList;
    private CotenantAdapter adapter;
    /**
     * Order whose co-residents are listed; sent with every load, add and delete, and never empty
     * once onCreate passes its check.
     */
    private String mOrderID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        presenter = new CotenantPresenter(this);
        mOrderID = getIntent().getStringExtra("orderID");
        // Without an order id there is nothing to load, so the screen closes; the return keeps
        // initView from running on the finishing activity.
        if (TextUtils.isEmpty(mOrderID)) {
            MakeToast.create(this, R.string.toast_intent_error);
            finish();
            return;
        }
        initView();
    }

    private void initView() {
        initTopLayout();
        initList();
    }

    private void initTopLayout() {
        topLayout.init(this);
        topLayout.setTitle(R.string.text_title_activity_cotenant);
        topLayout.setMenuText(R.string.text_menu_add_activity_cotenant, getResources().getColor(R.color.colorPrimary), 30, 30);
        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CotenantActivity.this, AddCotenantActivity.class);
                intent.putExtra("orderID", mOrderID);
                // Only the result code is used on return, not any data the add screen sends back.
                startActivityForResult(intent, REQUEST_ADD_COTENANT);
            }
        });
    }

    private void initList() {
        rcCotenantList.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);
        // This exact list instance is handed to the adapter, so later code changes its contents
        // and never replaces the field.
        dataList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        rcCotenantList.getRecyclerView().setLayoutManager(manager);
        adapter = new CotenantAdapter(this, dataList);
        adapter.setOnDeleteClickListener(new OnDeleteClickListener() {
            @Override
            public void onDeleteClick(final int position) {
                AlertDialog.Builder builder = new AlertDialog.Builder(CotenantActivity.this);
                builder.setTitle(R.string.text_confirm_delete_activity_cotenant);
                builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // position was taken when the row was tapped; the id is read from dataList
                        // on confirm, and onDeleteCotenantSuccess later removes the row at that
                        // same index.
                        presenter.deleteCotenant(position, mOrderID, dataList.get(position).getId());
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });
        rcCotenantList.setAdapter(adapter);
        // The whole list comes in one request, so there is nothing to load more.
        rcCotenantList.setLoadMoreEnable(false);
        rcCotenantList.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                presenter.getCotenantMessageList(mOrderID);
            }

            @Override
            public void onLoadMore() {

            }
        });

        // Shown by the list when it has no rows, with a text naming the empty co-resident list.
        View emptyListView = LayoutInflater.from(this).inflate(R.layout.view_empty_list, null, false);
        TextView description = (TextView) emptyListView.findViewById(R.id.text_description_view_empty_list);
        description.setText(R.string.text_list_is_empty_activity_cotenant);
        rcCotenantList.setEmptyView(emptyListView);
        // The first load starts here; onComplete stops the indicator.
        rcCotenantList.setRefreshing(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful add reloads; backing out of the add screen leaves the list as it is.
        if (requestCode == REQUEST_ADD_COTENANT && resultCode == RESULT_OK) {
            rcCotenantList.setRefreshing(true);
        }
    }

    @Override
    public void onRefreshData(@NonNull List<Cotenant> data, String lastID) {
        // A refresh replaces every row, so rows from earlier loads are dropped; lastID is not
        // used.
        dataList.clear();
        dataList.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateData(@NonNull List<Cotenant> data, String lastID) {
        // Appends rows after the existing ones and ends the load-more state.
        dataList.addAll(data);
        rcCotenantList.stopLoadingMore();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onNoMoreData() {
        rcCotenantList.stopLoadingMore();
        rcCotenantList.onNoMore("-- 无更多数据 --");
    }

    @Override
    public void onComplete() {
        // Called when a request ends; the indicator is turned off only if it is on.
        if (rcCotenantList.getSwipeRefreshLayout().isRefreshing()) {
            rcCotenantList.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    @Override
    public void onDeleteCotenantSuccess(int position) {
        // Rows after this one move up by one, e.g. deleting row 1 of 3 makes the old row 2 the new
        // row 1.
        dataList.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is created before the order-id check in onCreate, so it is set here even when
        // the screen closed early.
        presenter.detachView(this);
    }

    /**
     * Lets the adapter report a delete tap to the activity, which owns the confirmation dialog and
     * the presenter.
     */
    interface OnDeleteClickListener {
        void onDeleteClick(int position);
    }

    class CotenantAdapter extends RecyclerView.Adapter<CotenantAdapter.ViewHolder> {

        private Context context;
        /**
         * The same list object the activity passes in, so the activity's changes show up here
         * after a notify.
         */
        private List<Cotenant> dataList;
        /**
         * May be null; delete taps are ignored until it is set.
         */
        private OnDeleteClickListener listener;

        CotenantAdapter(Context context, List<Cotenant> dataList) {
            this.context = context;
            this.dataList = dataList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_cotenant, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // The click listener is set on every bind because a holder is reused for other rows.
            Cotenant cotenant = dataList.get(position);
            holder.tvName.setText(cotenant.getRealname());
            holder.tvPhone.setText(cotenant.getMobile());
            holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, since earlier deletes move the rows.
                    int position = holder.getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.onDeleteClick(position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        void setOnDeleteClickListener(OnDeleteClickListener listener) {
            this.listener = listener;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.text_name_item_cotenant)
            TextView tvName;
            @BindView(R.id.text_phone_item_cotenant)
            TextView tvPhone;
            @BindView(R.id.text_delete_item_cotenant)
            TextView tvDelete;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
