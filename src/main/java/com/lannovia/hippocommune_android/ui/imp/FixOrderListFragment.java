/*
 * Shows a vertical, paged list of fix orders for one status, and lets the user delete, cancel,
 * confirm, view a rating or go to rating on each row. The status comes in through the arguments
 * set by newInstance and is read in onCreateView, where the presenter is also built. Every fetch
 * passes that status: a refresh sends a null last id, and load-more sends mLastID. Row actions
 * call presenter.changeStatus with a status code, and any success reloads the whole list. Cancel
 * takes two steps: the click opens the host activity's message dialog and records the order, and
 * onMessageDialogConfirm later sends it with the typed remark.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.KeyValue;
import com.lannovia.hippocommune_android.model.api.bean.order.FixOrder;
import com.lannovia.hippocommune_android.presenter.imp.FixOrderListPresenter;
import com.lannovia.hippocommune_android.ui.IFixOrderListView;
import com.lannovia.hippocommune_android.ui.ILiveOrderListFragmentView;
import com.lannovia.hippocommune_android.ui.imp.base.SimpleListFragment;
import com.lannovia.hippocommune_android.view.DisplayTextView;

import java.util.ArrayList;
import java.util.List;

public class FixOrderListFragment extends SimpleListFragment<FixOrder> implements IFixOrderListView, ILiveOrderListFragmentView {

    /**
     * The status filter sent with every list request. It is set from the arguments in
     * onCreateView.
     */
    private String mStatus;

    private FixOrderListPresenter presenter;

    /**
     * Holds the pending cancel request between a row's cancel click and the dialog confirm. Each
     * new cancel click replaces it, and it stays set after a confirm.
     */
    private MessageDialogVariable messageDialogVariable;

    /**
     * The status travels in the arguments Bundle under the key "status", which onCreateView reads
     * back. Fragment arguments are kept when the framework recreates the fragment.
     */
    public static FixOrderListFragment newInstance(String status) {
        Bundle args = new Bundle();
        FixOrderListFragment fragment = new FixOrderListFragment();
        args.putString("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getArguments is non-null only when the fragment was made through newInstance or given
        // arguments in some other way. Without them this line throws.
        mStatus = getArguments().getString("status");

        // Must be set before getRefreshData, getLoadMoreData or any row action runs, since they
        // all use it without a null check. It is detached in onDestroy.
        presenter = new FixOrderListPresenter(this);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLinearOrientation() {
        return LinearLayoutManager.VERTICAL;
    }

    @Override
    protected <A extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> A getAdapter() {
        return (A) new FixOrderAdapter();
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
        // A null last id asks the presenter for the first page. getLoadMoreData passes mLastID,
        // which is held by the base class.
        presenter.getFixOrderList(mStatus, null);
    }

    @Override
    protected void getLoadMoreData() {
        presenter.getFixOrderList(mStatus, mLastID);
    }

    @Override
    public void showLoading() {
        showSwipeRefreshing();
    }

    @Override
    public void closeLoading() {
        closeSwipeRefreshing();
    }

    /**
     * 修改状态成功
     */
    @Override
    public void onChangeStatusSuccess() {
        // A successful delete, cancel or confirm reloads the list from the first page. The changed
        // row is not updated on its own.
        getRefreshData();
    }

    /**
     * Builds the three label/value pairs for the row's message group, in this order: fix time,
     * address, and hf_text under the fix-type label.
     */
    private List<KeyValue> getData(@NonNull FixOrder fixOrder) {
        List<KeyValue> orderMessage = new ArrayList<>();

        KeyValue timeBean = new KeyValue(getString(R.string.text_card_message_fix_time), fixOrder.getM_time());
        orderMessage.add(timeBean);

        KeyValue addressBean = new KeyValue(getString(R.string.text_card_message_fix_address), fixOrder.getAddress());
        orderMessage.add(addressBean);

        KeyValue personBean = new KeyValue(getString(R.string.text_card_message_fix_type), fixOrder.getHf_text());
        orderMessage.add(personBean);

        return orderMessage;
    }

    /**
     * Returns a one-entry list because DisplayTextView.setData takes a list. The entry pairs the
     * note label with the order's message.
     */
    public List<KeyValue> getNote(@NonNull FixOrder fixOrder) {
        List<KeyValue> noteMessage = new ArrayList<>();

        KeyValue noteBean = new KeyValue(getString(R.string.text_card_message_fix_note), fixOrder.getMessage());
        noteMessage.add(noteBean);

        return noteMessage;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the presenter's reference to this fragment, pairing with its creation in
        // onCreateView.
        presenter.detachView(this);
    }

    @Override
    public void onMessageDialogConfirm(String remark) {
        // The variable is null until some row's cancel has been clicked. A confirm before that
        // sends nothing.
        if (messageDialogVariable != null) {
            presenter.changeStatus(messageDialogVariable.mOrderID, messageDialogVariable.mStatus, remark);
        }
    }

    /**
     * This is a non-static inner class. Its fields are filled by ButterKnife.bind through
     * FixOrderListFragment$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_order_number_item_fix_order)
        TextView orderNumberText;
        @BindView(R.id.text_status_item_fix_order)
        TextView statusText;
        @BindView(R.id.display_message_group)
        DisplayTextView messageGroup;
        @BindView(R.id.relative_fix_picture_item_fix_order)
        RelativeLayout fixPictureRelative;
        @BindView(R.id.recycler_fix_picture_item_fix_order)
        RecyclerView fixPictureRecycler;
        @BindView(R.id.display_message_note)
        DisplayTextView noteDisplay;
        @BindView(R.id.text_create_order_time)
        TextView createOrderText;
        @BindView(R.id.text_delete_item_fix_order)
        TextView deleteText;
        @BindView(R.id.text_cancel_item_fix_order)
        TextView cancelText;
        @BindView(R.id.text_view_rating_item_fix_order)
        TextView viewRatingText;
        @BindView(R.id.text_confirm_item_fix_order)
        TextView confirmText;
        @BindView(R.id.text_go_to_rating_item_fix_order)
        TextView goToRatingText;

        public ViewHolder(View itemView) {
            super(itemView);
            // bind assigns all twelve fields and throws if the inflated item_fix_order layout
            // lacks any of the bound ids.
            ButterKnife.bind(this, itemView);
        }
    }

    private class FixOrderAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row itself. The parent only
            // supplies layout params.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_fix_order, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // Items come from the base class's data list. A null item returns before any view or
            // listener is set.
            final FixOrder bean = getObjectAtPosition(position);
            if (bean == null) return;

            holder.orderNumberText.setText(bean.getO_sn());
            holder.statusText.setText(bean.getStatus_desc());

            holder.createOrderText.setText(bean.getAddtime());

            List<KeyValue> orderMessageList = getData(bean);
            holder.messageGroup.setData(orderMessageList);

            List<KeyValue> noteList = getNote(bean);
            holder.noteDisplay.setData(noteList);

            // Each action follows its own flag, so any mix of buttons can show, and GONE removes a
            // hidden button from the layout. viewRatingText follows isRemarked, while
            // goToRatingText follows isCanRemark.
            holder.deleteText.setVisibility(bean.isCanDelete() ? View.VISIBLE : View.GONE);
            holder.cancelText.setVisibility(bean.isCanCancel() ? View.VISIBLE : View.GONE);
            holder.viewRatingText.setVisibility(bean.isRemarked() ? View.VISIBLE : View.GONE);
            holder.confirmText.setVisibility(bean.isCanConfirm() ? View.VISIBLE : View.GONE);
            holder.goToRatingText.setVisibility(bean.isCanRemark() ? View.VISIBLE : View.GONE);

            // The picture area is always hidden, and fixPictureRecycler is not filled here.
            holder.fixPictureRelative.setVisibility(View.GONE);

            // 删除
            holder.deleteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("确认删除？");
                    builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Delete sends status code "-1" with no remark. Cancel sends "2" and
                            // confirm sends "3".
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

            // 取消
            holder.cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((LiveOrderActivity) getActivity()).showMessageDialog(R.string.text_title_cancel_order_dialog_message, R.string.text_hint_cancel_order_dialog_message);

                    // Recorded after the dialog opens. getAdapterPosition returns
                    // RecyclerView.NO_POSITION (-1) if the row is not laid out at that moment.
                    // onMessageDialogConfirm reads only the order id and status from this object.
                    messageDialogVariable = new MessageDialogVariable(holder.getAdapterPosition(), bean.getId(), "2");
                }
            });

            // 确认完成
            holder.confirmText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("确认完成？");
                    builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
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

            // 查看评价
            holder.viewRatingText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((LiveOrderActivity) getActivity()).showRatingDialog(bean.getStarInt(), bean.getRemark());
                }
            });

            // 去评价
            holder.goToRatingText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), RatingActivity.class);
                    // The extras are "type" with the value "2" and "orderID" with this order's id.
                    intent.putExtra("type", "2");
                    intent.putExtra("orderID", bean.getId());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count always matches the size of the base class's data list.
            return getDataListSize();
        }
    }

    /**
     * Carries the order id and target status from a cancel click to the dialog confirm, along with
     * the adapter position at the time of the click.
     */
    private static class MessageDialogVariable {
        int mPosition;
        String mOrderID;
        String mStatus;

        MessageDialogVariable(int mPosition, String mOrderID, String mStatus) {
            this.mPosition = mPosition;
            this.mOrderID = mOrderID;
            this.mStatus = mStatus;
        }
    }
}
