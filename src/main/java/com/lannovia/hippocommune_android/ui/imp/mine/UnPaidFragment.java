/*
 * Lists reservation records from MyReservePresenter.myDepositListNo with pull-to-refresh and
 * load-more, and lets the user pay for a row. Refresh replaces mList, load-more appends to it, and
 * lastID from each data callback is the cursor for the next page. A pay click sends that record's
 * details to ReservePresenter.commitReserveForm, and the result arrives in reserveSuccess. There
 * the reservation is copied into a CredentialsInfo; when offlinepay is "1" an OfflineDialog is
 * shown whose confirm opens UploadCredentialsActivity, and otherwise PayActivity opens with the
 * deposit and order number.
 */
package com.lannovia.hippocommune_android.ui.imp.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.function.CredentialsInfo;
import com.lannovia.hippocommune_android.model.api.bean.mine.ReserveRecord;
import com.lannovia.hippocommune_android.model.api.bean.rent.ReserveInitRes;
import com.lannovia.hippocommune_android.model.api.bean.rent.ReserveRes;
import com.lannovia.hippocommune_android.presenter.imp.MyReservePresenter;
import com.lannovia.hippocommune_android.presenter.imp.ReservePresenter;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.ui.IReserveView;
import com.lannovia.hippocommune_android.ui.imp.PayActivity;
import com.lannovia.hippocommune_android.ui.imp.UploadCredentialsActivity;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.ui.imp.mine.adapter.UnPaidAdapter;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.pop.OfflineDialog;

import java.util.ArrayList;
import java.util.List;

public class UnPaidFragment extends BaseFragment implements IListView<ReserveRecord>,
        IReserveView {

    @BindView(R.id.recycler_fragment_list)
    SwipeRecyclerView recyclerUnPaid;

    private UnPaidAdapter unPaidAdapter;
    /**
     * Shared with the adapter, so the callbacks must clear and add to this instance rather than
     * replace it.
     */
    private List<ReserveRecord> mList = new ArrayList<>();
    private MyReservePresenter presenter;
    /**
     * Separate presenter for submitting a reservation; its results come back through the
     * IReserveView methods.
     */
    private ReservePresenter reservePresenter;
    private OfflineDialog offlineDialog;
    /**
     * Null until the first data callback, so a load-more before any data sends null just as a
     * refresh does.
     */
    private String lastID;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        ButterKnife.bind(this, view);
        presenter = new MyReservePresenter(this);
        // Both presenters take this fragment as their view, so list results and reservation
        // results arrive in one object.
        reservePresenter = new ReservePresenter(this);

        initView();
        return view;
    }

    private void initView() {
        recyclerUnPaid.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);
        recyclerUnPaid.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        unPaidAdapter = new UnPaidAdapter(getActivity(), mList);
        recyclerUnPaid.setAdapter(unPaidAdapter);
        recyclerUnPaid.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // Refresh sends no cursor; load-more below sends lastID to continue after the rows
                // already shown.
                presenter.myDepositListNo(null);
            }

            @Override
            public void onLoadMore() {
                presenter.myDepositListNo(lastID);
            }
        });
        // Starts with the spinner showing; onComplete clears it when the presenter reports that
        // the request ended.
        recyclerUnPaid.setRefreshing(true);

        // Inflated without a parent and not attached, then handed to the list as its empty view.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty_list, null, false);
        TextView description = emptyView.findViewById(R.id.text_description_view_empty_list);
        description.setText(R.string.text_blank_hint_activity_my_reserve);
        recyclerUnPaid.setEmptyView(emptyView);

        unPaidAdapter.setOnPayClickListener(new UnPaidAdapter.OnPayClick() {
            @Override
            public void onPayClick(ReserveRecord data) {
                // Resubmits the stored house id, name, sex, phone, move-in date and industry from
                // the clicked row; the result goes to reserveSuccess.
                reservePresenter.commitReserveForm(data.getHouse_id(), data.getUname(),
                        data.getSex(), data.getPhone(), data.getIn_date(), data.getIndustry());
            }
        });
    }

    @Override
    public void onRefreshData(@NonNull List<ReserveRecord> data, String id) {
        // Saved before the list changes so the next load-more continues after this result.
        lastID = id;

        // A refresh result replaces all rows, so old ones are cleared first.
        mList.clear();
        mList.addAll(data);
        unPaidAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateData(@NonNull List<ReserveRecord> data, String id) {
        lastID = id;

        // Appends after existing rows, for example 10 rows plus a page of 5 gives 15, with lastID
        // moved to the new id.
        mList.addAll(data);
        unPaidAdapter.notifyDataSetChanged();
        recyclerUnPaid.stopLoadingMore();
    }

    @Override
    public void onNoMoreData() {
        recyclerUnPaid.stopLoadingMore();
        // Ends the load-more state and shows a fixed end-of-list label.
        recyclerUnPaid.onNoMore("-- 无更多数据 --");
    }

    @Override
    public void onComplete() {
        // Checked first because a load-more can finish while no refresh spinner is running.
        if (recyclerUnPaid.getSwipeRefreshLayout().isRefreshing())
            recyclerUnPaid.getSwipeRefreshLayout().setRefreshing(false);
    }


    @Override
    public void initForm(@NonNull ReserveInitRes.ReserveInit init) {

    }

    @Override
    public void reserveSuccess(@NonNull ReserveRes.Reserve reserve) {
        // Final so that the dialog's confirm listener below can use it after this method returns.
        final CredentialsInfo info = new CredentialsInfo();
        info.setO_sn(reserve.getO_sn());
        info.setDeposit(reserve.getDeposit());
        info.setOfflinepay(reserve.getOfflinepay());
        info.setBankname(reserve.getBankname());
        info.setOpenbank(reserve.getOpenbank());
        info.setZfbpic(reserve.getZfbpic());
        info.setWxpic(reserve.getWxpic());
        info.setYhpic(reserve.getYhpic());
        info.setBankcode(reserve.getBankcode());
        info.setNote(reserve.getNote());

        // Written as "1".equals so that a null offlinepay goes to the online branch instead of
        // throwing.
        if ("1".equals(reserve.getOfflinepay())) {
            // The dialog is created on first use and then reused for later reservations; its
            // confirm listener is set for each one, so it carries this reservation's info.
            if (offlineDialog == null)
                offlineDialog = new OfflineDialog(getActivity());
            offlineDialog.setOnConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sent under the key "Reserve"; putExtra accepts the info only because
                    // CredentialsInfo is Serializable or Parcelable.
                    startActivity(new Intent(getActivity(), UploadCredentialsActivity.class)
                            .putExtra("Reserve", info));
                }
            });
            offlineDialog.show(info);
        } else {
            // The deposit fills both the total and earnest extras, and orderType is fixed at "1"
            // for this path.
            Intent intent = new Intent(getActivity(), PayActivity.class);
            intent.putExtra("total", reserve.getDeposit());
            intent.putExtra("earnest", reserve.getDeposit());
            intent.putExtra("orderNumber", reserve.getO_sn());
            intent.putExtra("orderType", "1");
            startActivity(intent);
        }
    }
}
