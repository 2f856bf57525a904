/*
 * Lists breakfast orders for one status string given at creation and lets each row pay, confirm
 * delivery, delete, cancel or request a return. The base list class asks for data through
 * getRefreshData and getLoadMoreData, which forward to the presenter. The presenter's callbacks
 * onChangeStatusSuccess and onOrderDelete reload every tab through the parent fragment. One
 * Handler drives a per-row one-second countdown for payable orders and is emptied in onDestroy.
 * Cancel and return clicks store the row's data in messageDialogVariable, which
 * onMessageDialogConfirm later sends with the text the user typed.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.goods.BreakfastOrder;
import com.lannovia.hippocommune_android.presenter.imp.BreakfastOrderListPresenter;
import com.lannovia.hippocommune_android.ui.IBreakfastOrderListView;
import com.lannovia.hippocommune_android.ui.ILiveOrderListFragmentView;
import com.lannovia.hippocommune_android.ui.imp.base.SimpleListFragment;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.Date;

/**
 * 三餐订单列表
 */

public class BreakfastOrderListFragment extends SimpleListFragment<BreakfastOrder> implements IBreakfastOrderListView,
        ILiveOrderListFragmentView {
    /**
     * Created in onCreateView and detached in onDestroy; it is null before the view is first
     * created.
     */
    private BreakfastOrderListPresenter presenter;
    private String mStatus;
    /**
     * Shared by all rows; each holder keeps its own runnable so a rebind can cancel just that
     * row's countdown.
     */
    private final Handler mTimeDownHandler = new Handler();

    /**
     * Stores status under the "status" key that onCreateView reads back; onCreateView needs these
     * arguments to be present.
     */
    public static BreakfastOrderListFragment newInstance(String status) {
        BreakfastOrderListFragment breakfastOrderListFragment = new BreakfastOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        breakfastOrderListFragment.setArguments(bundle);
        return breakfastOrderListFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mStatus = getArguments().getString("status");
        presenter = new BreakfastOrderListPresenter(this);
        // Both fields are set before super.onCreateView, so they are ready if the base class
        // requests data while building its view.
        return super.onCreateView(inflater, container, savedInstanceState);

    }


    @Override
    protected int getLinearOrientation() {
        // vertical
        return 1;
    }

    @Override
    protected <A extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> A getAdapter() {
        // Unchecked cast: the caller's type argument decides A, and this adapter is returned
        // whatever it is.
        return (A) new GoodsOrderListAdapter(getContext());
    }

    @Override
    protected int getEmptyDescription() {
        return R.string.text_list_is_empty_item_goods_order_list;
    }

    @Override
    protected int getNoMoreDataDescription() {
        return R.string.description_no_more_data_item_goods_order_list;
    }

    @Override
    protected void getRefreshData() {
        // A null last id asks for the first page of orders with this fragment's status.
        presenter.getBreakfastOrderList("4", mStatus, null);
    }

    @Override
    protected void getLoadMoreData() {
        // mLastID, kept by the base class, lets the request continue after the last loaded order.
        presenter.getBreakfastOrderList("4", mStatus, mLastID);
    }

    @Override
    public void showLoading() {
        ((LoadingActivity) getActivity()).showLoading();
    }

    @Override
    public void closeLoading() {
        ((LoadingActivity) getActivity()).closeLoading();
    }

    /**
     * Reloads only when nested in a LiveOrderFragment; in any other parent nothing happens.
     */
    private void refreshOrderList() {
        Fragment parent = getParentFragment();
        if (parent instanceof LiveOrderFragment)
            ((LiveOrderFragment) parent).refreshAllTabData();
    }

    /**
     * The position is not used; the whole tab set is reloaded instead of the single row being
     * updated.
     */
    @Override
    public void onChangeStatusSuccess(int position, String message) {
        MakeToast.create(getContext(), message);
        refreshOrderList();
    }

    /**
     * Request code that startActivityForResult sends with the pay screen intent.
     */
    private static final int REQUEST_PAY = 0x60;

    /**
     * Carries a row's position, order id and status tag from a cancel or return click to the later
     * dialog confirmation.
     */
    private static class MessageDialogVariable {
        int mPosition;

        String mOrderID;

        String mStatus;

        MessageDialogVariable(int position, String orderID, String status) {
            mPosition = position;
            mOrderID = orderID;
            mStatus = status;
        }
    }

    /**
     * Written by each cancel or return click and not cleared here, so a confirm uses the values of
     * the most recent such click.
     */
    private MessageDialogVariable messageDialogVariable;

    @Override
    public void onMessageDialogConfirm(String message) {
        // If no cancel or return click has happened yet, the confirmation does nothing; otherwise
        // the typed message goes to the presenter with the stored values.
        if (this.messageDialogVariable != null)
            presenter.changeOrderStatus(messageDialogVariable.mPosition, messageDialogVariable.mOrderID, messageDialogVariable.mStatus, message);
    }

    @Override
    public void onOrderDelete(int position) {
        // The bounds check skips stale positions, including -1; the full refresh still runs either
        // way.
        if (position >= 0 && mDataList.size() > position) {
            mDataList.remove(position);
            mAdapter.notifyDataSetChanged();
        }
        refreshOrderList();
    }

    class GoodsOrderListAdapter extends RecyclerView.Adapter<GoodsOrderListAdapter.ViewHolder> {

        private Context mContext;

        GoodsOrderListAdapter(Context context) {
            mContext = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates against parent for its layout params without attaching, because
            // RecyclerView attaches the row itself.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_breakfast_order_list, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            BreakfastOrder order = getObjectAtPosition(position);
            // A reused holder may still have a countdown from its previous order; cancelling it
            // stops two runnables from ticking the same fields and text.
            if (holder.timeDownRunnable != null) {
                mTimeDownHandler.removeCallbacks(holder.timeDownRunnable);
                holder.timeDownRunnable = null;
            }

            // Boolean.valueOf(String) is true only for "true", ignoring case; null or any other
            // text gives false.
            boolean canPay = Boolean.valueOf(order.getCan_pay());
            boolean canSure = Boolean.valueOf(order.getCan_sure());
            boolean canDel = Boolean.valueOf(order.getCan_del());

            // The action strip is hidden only when pay, confirm and delete all do not apply;
            // cancel and return buttons are not controlled here.
            if (!canPay && !canSure && !canDel)
                holder.statusRelative.setVisibility(View.GONE);
            else
                holder.statusRelative.setVisibility(View.VISIBLE);

            holder.payText.setVisibility(Boolean.valueOf(order.getCan_pay()) ? View.VISIBLE : View.GONE);
            holder.confirmFetchText.setVisibility(Boolean.valueOf(order.getCan_sure()) ? View.VISIBLE : View.GONE);
            holder.deleteOrderText.setVisibility(Boolean.valueOf(order.getCan_del()) ? View.VISIBLE : View.GONE);

            String mStartTime = order.getStarttime();
            String mEndTime = order.getEndtime();
            // Only payable orders that have both a start and an end time get a countdown.
            if (Boolean.valueOf(order.getCan_pay()) && !TextUtils.isEmpty(mStartTime) && !TextUtils.isEmpty(mEndTime)) {
                // Keeps this holder from being recycled while its runnable writes into it.
                holder.setIsRecyclable(false);
                // Times are Unix seconds, multiplied by 1000 for Date; Long.valueOf throws
                // NumberFormatException on non-numeric text.
                Date startDate = new Date(Long.valueOf(mStartTime) * 1000);
                Date date = new Date(Long.valueOf(mEndTime) * 1000);
                Date today = new Date();
                if (today.before(date) && startDate.before(date)) {
                    holder.timeDownText.setVisibility(View.VISIBLE);
                    final Handler timeDownHandler = mTimeDownHandler;

                    // Remaining whole seconds until the end time. For example, 3725 s gives 1
                    // hour, (3725 % 3600) / 60 = 2 minutes and 3725 % 60 = 5 seconds.
                    long timeDown = (Long.valueOf(mEndTime) * 1000 - System.currentTimeMillis()) / 1000;
                    holder.timeDownHours = (int) timeDown / (60 * 60);
                    holder.timeDownMinutes = (int) ((timeDown % (60 * 60)) / 60);
                    holder.timeDownSeconds = (int) (timeDown % 60);

                    // When nothing remains, the list is reloaded instead of starting a timer.
                    if (holder.timeDownSeconds == 0 && holder.timeDownMinutes == 0 && holder.timeDownHours == 0) {
                        getRefreshData();
                    } else {
                        // One second is taken off before the first display, so 01:02:05 is first
                        // shown as 01:02:04; a zero part borrows from the next larger one.
                        if (holder.timeDownSeconds > 0)
                            holder.timeDownSeconds--;
                        else if (holder.timeDownMinutes > 0) {
                            holder.timeDownMinutes--;
                            holder.timeDownSeconds = 59;
                        } else if (holder.timeDownHours > 0) {
                            holder.timeDownHours--;
                            holder.timeDownMinutes = 59;
                            holder.timeDownSeconds = 59;
                        } else if (isAdded()) {
                            getRefreshData();
                        }
                        String hoursStr;
                        String minutesStr;
                        String secondsStr;

                        // Pads each part to two digits: 7 becomes "07", while 12 stays "12".
                        hoursStr = holder.timeDownHours >= 10 ? "" + holder.timeDownHours : "0" + holder.timeDownHours;
                        minutesStr = holder.timeDownMinutes >= 10 ? "" + holder.timeDownMinutes : "0" + holder.timeDownMinutes;
                        secondsStr = holder.timeDownSeconds >= 10 ? "" + holder.timeDownSeconds : "0" + holder.timeDownSeconds;

                        String timeDownStr = hoursStr + ":" + minutesStr + ":" + secondsStr;

                        holder.timeDownText.setText(getString(R.string.text_time_down_activity_goods_order_details, timeDownStr));

                        // Runs once a second on the main thread and posts itself again after each
                        // tick, until the countdown ends.
                        Runnable timeDownRunnable = new Runnable() {
                            @Override
                            public void run() {
                                // Same borrow rule as at bind time on each tick: 1:00:00 becomes
                                // 0:59:59.
                                if (holder.timeDownSeconds > 0)
                                    holder.timeDownSeconds--;
                                else if (holder.timeDownMinutes > 0) {
                                    holder.timeDownMinutes--;
                                    holder.timeDownSeconds = 59;
                                } else if (holder.timeDownHours > 0) {
                                    holder.timeDownHours--;
                                    holder.timeDownMinutes = 59;
                                    holder.timeDownSeconds = 59;
                                } else {
                                    // At 00:00:00 the runnable stops reposting itself and reloads
                                    // the list if the fragment is still attached.
                                    if (isAdded())
                                        getRefreshData();
                                    return;
                                }
                                String hoursStr, minutesStr, secondsStr;

                                hoursStr = holder.timeDownHours >= 10 ? "" + holder.timeDownHours : "0" + holder.timeDownHours;
                                minutesStr = holder.timeDownMinutes >= 10 ? "" + holder.timeDownMinutes : "0" + holder.timeDownMinutes;
                                secondsStr = holder.timeDownSeconds >= 10 ? "" + holder.timeDownSeconds : "0" + holder.timeDownSeconds;
                                String timeDownStr = hoursStr + ":" + minutesStr + ":" + secondsStr;

                                // getString needs an attached fragment, so the text is skipped
                                // while detached; the tick is still rescheduled below.
                                if (isAdded())
                                    holder.timeDownText.setText(getString(R.string.text_time_down_activity_goods_order_details, timeDownStr));

                                timeDownHandler.postDelayed(this, 1000);
                            }
                        };
                        // Saved so the next bind of this holder can remove it from the handler.
                        holder.timeDownRunnable = timeDownRunnable;
                        timeDownHandler.postDelayed(timeDownRunnable, 1000);
                    }
                }
            } else {
                // Rows that cannot be paid hide the countdown text.
                holder.timeDownText.setVisibility(View.GONE);
            }

            holder.status.setText(order.getStatus_str());
            holder.orderNumber.setText(getString(R.string.text_goods_order_number_item_goods_order_list, order.getO_sn()));
            holder.priceText.setText(order.getTotal_money());
            holder.titleText.setText(order.getOrder_desc());
            holder.createTimeText.setText(getString(R.string.text_create_order_time_item_breakfast_order_list, order.getCreate_time_desc()));


            // The status sent comes from the clicked button's tag, set in the ViewHolder
            // constructor. getAdapterPosition is read at click time, so rows inserted or removed
            // since binding do not shift the position.
            View.OnClickListener changeStatusListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String status = (String) v.getTag();
                    presenter.changeOrderStatus(holder.getAdapterPosition(), order.getId(), status, null);
                }
            };

            holder.confirmFetchText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A yes/no dialog guards the change; confirming passes confirmFetchText so
                    // that its tag becomes the status.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("确认送达？");
                    builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            changeStatusListener.onClick(holder.confirmFetchText);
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

            holder.deleteOrderText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same confirmation flow as above; deleteOrderText's tag selects the delete
                    // status.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("确认删除？");
                    builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            changeStatusListener.onClick(holder.deleteOrderText);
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

            holder.cancelOrderText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((LiveOrderActivity) getActivity()).showMessageDialog(R.string.text_title_cancel_order_dialog_message, R.string.text_hint_cancel_order_dialog_message);
                    String status = (String) v.getTag();
                    messageDialogVariable = new MessageDialogVariable(holder.getAdapterPosition(), order.getId(), status);
                }
            });

            holder.requestReturnText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((LiveOrderActivity) getActivity()).showMessageDialog(R.string.text_title_refund_dialog_message, R.string.text_hint_refund_dialog_message);
                    String status = (String) v.getTag();
                    messageDialogVariable = new MessageDialogVariable(holder.getAdapterPosition(), order.getId(), status);
                }
            });

            holder.payText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the pay screen with the order number, type and total; the result comes
                    // back under REQUEST_PAY.
                    Intent intent = new Intent(mContext, PayActivity.class);
                    intent.putExtra("orderNumber", order.getO_sn());
                    intent.putExtra("orderType", "14"); //订单类型
                    intent.putExtra("total", order.getTotal_money());
                    startActivityForResult(intent, REQUEST_PAY);
                }
            });

            holder.rootLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the details screen, passing the order id along with the same number,
                    // type and total as the pay intent.
                    Intent intent = new Intent(getContext(), BreakfastOrderDetailsActivity.class);
                    intent.putExtra("orderID", order.getId());
                    intent.putExtra("orderNumber", order.getO_sn());
                    intent.putExtra("orderType", "14");
                    intent.putExtra("total", order.getTotal_money());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Row count comes from the base class's data list.
            return getDataListSize();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            /**
             * Remaining countdown parts, written at bind time and then changed every second by the
             * row's runnable.
             */
            Integer timeDownHours = 0, timeDownMinutes = 0, timeDownSeconds = 0;

            Runnable timeDownRunnable;

            @BindView(R.id.linear_root_item_breakfast_order_list)
            LinearLayout rootLinear;
            @BindView(R.id.text_order_number_item_breakfast_order_list)
            TextView orderNumber;
            @BindView(R.id.text_status_item_breakfast_order_list)
            TextView status;
            @BindView(R.id.text_time_down_item_breakfast_order_list)
            TextView timeDownText;
            @BindView(R.id.text_title_item_breakfast_order_list)
            TextView titleText;
            @BindView(R.id.text_create_order_time)
            TextView createTimeText;
            @BindView(R.id.text_price_item_breakfast_order_list)
            TextView priceText;

            @BindView(R.id.relative_status_item_breakfast_order_list)
            LinearLayout statusRelative;
            @BindView(R.id.text_pay_item_breakfast_order_list)
            TextView payText;
            @BindView(R.id.text_confirm_fetch_item_breakfast_order_list)
            TextView confirmFetchText;
            @BindView(R.id.text_delete_order_item_breakfast_order_list)
            TextView deleteOrderText;
            @BindView(R.id.text_cancel_order_item_breakfast_order_list)
            TextView cancelOrderText;
            @BindView(R.id.text_request_return_item_breakfast_order_list)
            TextView requestReturnText;

            public ViewHolder(View itemView) {
                super(itemView);
                // Fills the @BindView fields; the tags below need those fields, so they are set
                // after binding.
                ButterKnife.bind(this, itemView);

                // Each tag is the status string that changeStatusListener sends to
                // presenter.changeOrderStatus for that button.
                confirmFetchText.setTag("4");
                deleteOrderText.setTag("1");
                cancelOrderText.setTag("2");
                requestReturnText.setTag("3");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending countdown runnable, so none ticks after the fragment
        // is destroyed.
        mTimeDownHandler.removeCallbacksAndMessages(null);
        // Detaches this view from the presenter after the countdowns are stopped.
        presenter.detachView(this);
    }
}
