/*
 * Shows one status-filtered page of cleaning orders as a RecyclerView list and lets the user act
 * on each order. newInstance stores the status code in the arguments; onCreateView reads it and
 * creates a CleanOrderListPresenter. The refresh and load-more hooks then ask that presenter for
 * orders with this status. Each row shows the order's details and only the action buttons its
 * flags allow. Delete and confirm call presenter.changeStatus after an AlertDialog. Cancel opens
 * the host activity's message dialog and keeps the pending order in messageDialogVariable until
 * onMessageDialogConfirm is called with the remark. A successful status change reloads the list
 * from the start.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.KeyValue;
import com.lannovia.hippocommune_android.model.api.bean.order.CleanOrder;
import com.lannovia.hippocommune_android.presenter.imp.CleanOrderListPresenter;
import com.lannovia.hippocommune_android.ui.ICleanOrderListView;
import com.lannovia.hippocommune_android.ui.ILiveOrderListFragmentView;
import com.lannovia.hippocommune_android.ui.imp.base.SimpleListFragment;
import com.lannovia.hippocommune_android.view.DisplayTextView;

import java.util.ArrayList;
import java.util.List;

public class CleanOrderListFragment extends SimpleListFragment<CleanOrder>
        implements ICleanOrderListView, ILiveOrderListFragmentView {
    private CleanOrderListPresenter presenter;

    /**
     * The status filter this page sends with every list request, read from the arguments in
     * onCreateView.
     */
    private String mStatus;

    /**
     * Passing the status through arguments instead of a field lets it come back with the fragment
     * when the framework recreates it.
     */
    public static CleanOrderListFragment newInstance(String status) {
        CleanOrderListFragment fragment = new CleanOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments are needed here; a fragment built without newInstance has none, and
        // getArguments() would return null.
        mStatus = getArguments().getString("status");
        // The presenter exists only once the view has been created; getRefreshData and the click
        // handlers rely on it being set.
        presenter = new CleanOrderListPresenter(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLinearOrientation() {
        return LinearLayout.VERTICAL;
    }

    @Override
    protected <A extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> A getAdapter() {
        // The cast to the caller's type parameter is unchecked; it works because the base class
        // uses the result only as a RecyclerView adapter.
        return (A) new CleanOrderAdapter();
    }

    @Override
    protected int getEmptyDescription() {
        return R.string.text_list_is_empty_item_goods_order_list;
    }

    @Override
    protected int getNoMoreDataDescription() {
        return super.getNoMoreDataDescription();
    }

    @Override
    protected void getRefreshData() {
        // A null last id asks for the first page. Compare getLoadMoreData, which passes mLastID to
        // continue after the last loaded order.
        presenter.getCleanOrderList(mStatus, null);
    }

    @Override
    protected void getLoadMoreData() {
        presenter.getCleanOrderList(mStatus, mLastID);
    }

    @Override
    public void showLoading() {
        // The presenter's loading callbacks are shown as the swipe-refresh spinner rather than a
        // separate dialog.
        showSwipeRefreshing();
    }

    @Override
    public void closeLoading() {
        closeSwipeRefreshing();
    }

    @Override
    public void onChangeStatusSuccess() {
        // Any successful delete, confirm or cancel reloads from the first page, so the row drops
        // out of or changes within this status filter.
        getRefreshData();
    }

    /**
     * Builds the five label/value rows for a card in fixed order: time, address, contact person,
     * phone, note. Labels come from string resources and values from the order getters as they
     * are.
     */
    private List<KeyValue> getData(@NonNull CleanOrder cleanOrder) {
        List<KeyValue> orderMessage = new ArrayList<>();
        KeyValue timeBean = new KeyValue(getString(R.string.text_card_message_clean_time), cleanOrder.getClearn_time());
        orderMessage.add(timeBean);
        KeyValue addressBean = new KeyValue(getString(R.string.text_card_message_clean_address), cleanOrder.getAddress());
        orderMessage.add(addressBean);
        KeyValue personBean = new KeyValue(getString(R.string.text_card_message_contact_person), cleanOrder.getUsername());
        orderMessage.add(personBean);
        KeyValue phoneBean = new KeyValue(getString(R.string.text_card_message_contact_phone), cleanOrder.getPhone());
        orderMessage.add(phoneBean);
        KeyValue noteBean = new KeyValue(getString(R.string.text_card_message_clean_note), cleanOrder.getMessage());
        orderMessage.add(noteBean);
        return orderMessage;
    }

    private class CleanOrderAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_clean_order, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // Rows whose position yields no order are left as they are, including any listeners
            // from a previous bind.
            final CleanOrder bean = getObjectAtPosition(position);
            if (bean != null) {
                holder.orderNumberText.setText(
                        getString(R.string.text_order_number_item_my_reserve_list, bean.getO_sn()));
                holder.statusText.setText(bean.getStatus_desc());
                holder.appointmentOrderText.setText(bean.getAddtime());

                List<KeyValue> orderMessageList = getData(bean);
                holder.orderMessageGroup.setData(orderMessageList);

                // Each button's visibility follows its own order flag, so any mix of the five
                // buttons can show. Listeners below are attached whether or not the button is
                // visible.
                holder.deleteText.setVisibility(bean.isCanDelete() ? View.VISIBLE : View.GONE);
                holder.cancelText.setVisibility(bean.isCanCancel() ? View.VISIBLE : View.GONE);
                holder.viewRatingText.setVisibility(bean.isRemarked() ? View.VISIBLE : View.GONE);
                holder.confirmText.setVisibility(bean.isCanConfirm() ? View.VISIBLE : View.GONE);
                holder.goToRatingText.setVisibility(bean.isCanRemark() ? View.VISIBLE : View.GONE);

                holder.deleteText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("确认删除？");
                        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Deletion is sent as a status change to "-1" with no remark; the
                                // list reloads through onChangeStatusSuccess.
                                presenter.changeStatus(bean.getId(), "-1", null);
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
                holder.cancelText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((LiveOrderActivity) getActivity()).showMessageDialog(
                                R.string.text_title_cancel_order_dialog_message,
                                R.string.text_hint_cancel_order_dialog_message);

                        // The dialog result arrives later through onMessageDialogConfirm, so the
                        // order id and target status "2" are saved here for that call. Each tap
                        // replaces any earlier pending value.
                        messageDialogVariable =
                                new MessageDialogVariable(holder.getAdapterPosition(), bean.getId(), "2");
                    }
                });
                holder.confirmText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("确认完成？");
                        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirmation is sent as a status change to "3" with no remark.
                                presenter.changeStatus(bean.getId(), "3", null);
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
                // Casting getActivity() assumes the host is a LiveOrderActivity; any other host
                // throws ClassCastException.
                holder.viewRatingText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((LiveOrderActivity) getActivity()).showRatingDialog(
                                bean.getStarInt(), bean.getRemark());
                    }
                });
                holder.goToRatingText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), RatingActivity.class);
                        // RatingActivity gets a type of "1" and the order id so it can rate this
                        // order.
                        intent.putExtra("type", "1");
                        intent.putExtra("orderID", bean.getId());
                        startActivity(intent);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // The item count comes from the base class's data list, so the adapter holds no copy
            // of the orders.
            return getDataListSize();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter so that later presenter callbacks do not reach a
        // destroyed fragment.
        presenter.detachView(this);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_order_number_item_clean_order)
        TextView orderNumberText;
        @BindView(R.id.text_status_item_clean_order)
        TextView statusText;
        @BindView(R.id.text_appointment_order_time)
        TextView appointmentOrderText;
        @BindView(R.id.display_message_group)
        DisplayTextView orderMessageGroup;
        @BindView(R.id.text_delete_item_clean_order)
        TextView deleteText;
        @BindView(R.id.text_cancel_item_clean_order)
        TextView cancelText;
        @BindView(R.id.text_view_rating_item_clean_order)
        TextView viewRatingText;
        @BindView(R.id.text_confirm_item_clean_order)
        TextView confirmText;
        @BindView(R.id.text_go_to_rating_item_clean_order)
        TextView goToRatingText;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The pending cancel request, null until a cancel button is tapped. It is not cleared after
     * use, so a later confirm reuses the last order.
     */
    private MessageDialogVariable messageDialogVariable;

    private static class MessageDialogVariable {
        int mPosition;
        String mOrderID, mStatus;

        MessageDialogVariable(int position, String orderID, String status) {
            mPosition = position;
            mOrderID = orderID;
            mStatus = status;
        }
    }

    @Override
    public void onMessageDialogConfirm(String remark) {
        // If no cancel was started there is nothing to send. Otherwise the saved order and status
        // are sent along with the remark the user entered.
        if (messageDialogVariable != null) {
            presenter.changeStatus(
                    messageDialogVariable.mOrderID,
                    messageDialogVariable.mStatus,
                    remark
            );
        }
    }
}
