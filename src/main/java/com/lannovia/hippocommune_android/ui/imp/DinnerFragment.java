/*
 * Shows the dinner dishes for the project of a selected pickup address, read-only, and a tap on a
 * dish opens the host's details dialog. The address comes in as the "address" argument or later
 * through refreshAddress. Its project id goes to DinnerPresenter.getDinner, and onUpdateDinner
 * replaces the list and the tips text. isNeedRefresh holds back a load while the fragment is
 * hidden, and onHiddenChanged runs it once the fragment is shown. While loading, the content is
 * hidden and the host activity shows its own loading state.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.GoodsListAdapter;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddress;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.presenter.imp.DinnerPresenter;
import com.lannovia.hippocommune_android.ui.IDinnerView;
import com.lannovia.hippocommune_android.ui.IShoppingCardView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 正餐：展示所选项目的正餐菜品，只能查看详情，不能购买
 *
 * The host activity must implement IShoppingCardView and extend LoadingActivity, because it is
 * cast to both.
 */
public class DinnerFragment extends BaseFragment implements IDinnerView {

    @BindView(R.id.relative_root_fragment_dinner)
    RelativeLayout rootRelative;
    @BindView(R.id.text_tips_fragment_dinner)
    TextView tipsText;
    @BindView(R.id.recycler_fragment_dinner)
    RecyclerView dinnerRecycler;

    private DinnerPresenter presenter;
    /**
     * Address whose project the list shows; set only when its project id is not empty.
     */
    private FetchAddress mSelectAddress;
    private List<Goods> mDinnerList;
    private GoodsListAdapter mAdapter;
    /**
     * True while a load for the current address is pending; it runs when the fragment is shown.
     */
    private boolean isNeedRefresh = true;

    public static DinnerFragment newInstance(FetchAddress address) {
        DinnerFragment fragment = new DinnerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("address", address);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Before the fragment is added, only the argument is replaced. Once added, the dinner list is
     * loaded now if visible, or on the next show.
     */
    public void refreshAddress(@NonNull FetchAddress address) {
        // Until the fragment is added the address can only be kept in the arguments, where
        // onCreateView reads it back.
        if (isAdded()) {
            String projectID = address.getProjects_id();
            // An address without a project id is refused, and the previous address and list stay
            // in place.
            if (TextUtils.isEmpty(projectID)) {
                MakeToast.create(getContext(), R.string.toast_server_error);
            } else {
                mSelectAddress = address;
                isNeedRefresh = true;
                // Visible now: load at once and clear the flag. Hidden: keep the flag so
                // onHiddenChanged loads on the next show.
                if (!isHidden()) {
                    presenter.getDinner(projectID);
                    isNeedRefresh = false;
                }
            }
        } else {
            getArguments().putParcelable("address", address);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dinner, container, false);
        ButterKnife.bind(this, view);
        presenter = new DinnerPresenter(this);
        FetchAddress address = getArguments().getParcelable("address");
        // With no argument, initRecycler is skipped and nothing is loaded.
        if (address == null) {
            MakeToast.create(getContext(), R.string.toast_intent_error);
        } else {
            initRecycler();
            // The fragment is already added here, so this takes the loading branch and sets
            // mSelectAddress.
            refreshAddress(address);
            // Loads only when refreshAddress did not, which is when the fragment is hidden at
            // creation; an address without a project id leaves mSelectAddress null, so nothing
            // loads.
            if (isNeedRefresh && mSelectAddress != null) {
                presenter.getDinner(mSelectAddress.getProjects_id());
                isNeedRefresh = false;
            }
        }
        return view;
    }

    private void initRecycler() {
        mDinnerList = new ArrayList<>();
        mAdapter = new GoodsListAdapter(getContext(), mDinnerList, new GoodsListAdapter.OnOperationListener() {
            @Override
            public void onItemAmountChanged(int adapterPosition, int status, int amount, View dropView, int[] layout, int radius) {

            }

            @Override
            public void onItemClickListener(int adapterPosition) {
                ((IShoppingCardView) getActivity()).showDetailsDialog(mDinnerList.get(adapterPosition), null);
            }
        });
        // 正餐不可购买
        mAdapter.setCanBuy(false);
        dinnerRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        dinnerRecycler.setAdapter(mAdapter);
    }

    @Override
    public void onUpdateDinner(List<Goods> dinnerList, String desc) {
        mDinnerList.clear();
        mDinnerList.addAll(dinnerList);
        mAdapter.notifyDataSetChanged();
        // desc replaces any earlier tip text along with the list.
        tipsText.setText(desc);
    }

    @Override
    public void showLoading() {
        // INVISIBLE keeps the content's space in the layout while the host shows its loading
        // state.
        rootRelative.setVisibility(View.INVISIBLE);
        ((LoadingActivity) getActivity()).showLoading();
    }

    @Override
    public void closeLoading() {
        rootRelative.setVisibility(View.VISIBLE);
        ((LoadingActivity) getActivity()).closeLoading();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs only a load left pending for a known address; showing the fragment again without a
        // new address does not reload.
        if (!hidden && isNeedRefresh && mSelectAddress != null) {
            presenter.getDinner(mSelectAddress.getProjects_id());
            isNeedRefresh = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }
}
