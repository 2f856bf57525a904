/*
 * Shows one tab of goods orders as a pageable vertical list, filtered by the type and status that
 * newInstance stores in the fragment arguments. onCreateView reads those arguments, maps the type
 * to the order type used for payment, and creates the presenter; refresh and load-more both ask
 * the presenter for a page. The adapter draws each order with its goods rows, tag chips and action
 * buttons whose visibility follows the order's can_* flags. A button tap reaches the presenter
 * directly, after a confirmation dialog, or through the host activity's message dialog, whose
 * remark returns in onMessageDialogConfirm. After a status change or delete, a LiveOrderFragment
 * parent reloads all its tabs.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsOrder;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsOrderItem;
import com.lannovia.hippocommune_android.presenter.imp.GoodsOrderListPresenter;
import com.lannovia.hippocommune_android.ui.IGoodsOrderListView;
import com.lannovia.hippocommune_android.ui.ILiveOrderListFragmentView;
import com.lannovia.hippocommune_android.ui.imp.base.SimpleListFragment;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.PFRegularTextView;

import java.util.List;

public class GoodsOrderListFragment extends SimpleListFragment<GoodsOrder> implements IGoodsOrderListView, ILiveOrderListFragmentView {
    /**
     * mType and mStatus come straight from the arguments; mOrderType is derived from mType in
     * onCreateView and is empty when the type has no mapping.
     */
    private String mType, mOrderType, mStatus;
    private GoodsOrderListPresenter presenter;
    /**
     * Request code passed with the PayActivity intent to startActivityForResult.
     */
    private static final int REQUEST_PAY = 0x60;
    /**
     * Holds the row position, order id and status tag captured when a cancel or refund dialog is
     * opened. onMessageDialogConfirm later sends them with the typed remark, and every new cancel
     * or refund tap replaces them.
     */
    private MessageDialogVariable messageDialogVariable;

    /**
     * Both values go into the argument Bundle, so they are available again when the fragment is
     * re-created; either may be null.
     */
    public static GoodsOrderListFragment newInstance(String type, String status) {
        GoodsOrderListFragment fragment = new GoodsOrderListFragment();

        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("status", status);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Example: type "2" maps to order type "13". A null type, or any value other than "1",
        // "2", "3" or "6", gives "", and then the pay button never gets a click listener.
        mType = getArguments().getString("type");
        if (mType != null) {
            switch (mType) {
                case "1":
                    mOrderType = "12";
                    break;
                case "2":
                    mOrderType = "13";
                    break;
                case "3":
                    mOrderType = "16";
                    break;
                case "6":
                    mOrderType = "17";
                    break;
                default:
                    mOrderType = "";
                    break;
            }
        } else {
            mOrderType = "";
        }
        mStatus = getArguments().getString("status");
        // Created here, after the arguments are read, because getRefreshData and getLoadMoreData
        // call it with mType and mStatus.
        presenter = new GoodsOrderListPresenter(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLinearOrientation() {
        return LinearLayoutManager.VERTICAL;
    }

    @Override
    protected <A extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> A getAdapter() {
        // Unchecked cast: the type the caller expects for A must accept a GoodsOrderListAdapter.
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
        // A null last id asks for the first page, while getLoadMoreData passes mLastID, which
        // comes from the base list fragment.
        presenter.getGoodsOrderList(mType, mStatus, null);
    }

    @Override
    protected void getLoadMoreData() {
        presenter.getGoodsOrderList(mType, mStatus, mLastID);
    }

    /**
     * The host activity must be a LoadingActivity, otherwise the cast throws ClassCastException.
     */
    @Override
    public void showLoading() {
        ((LoadingActivity) getActivity()).showLoading();
    }

    @Override
    public void closeLoading() {
        ((LoadingActivity) getActivity()).closeLoading();
    }

    @Override
    public void onChangeStatusSuccess(int position, String message) {
        // The position is not used; instead of updating one row, the whole set of tabs is reloaded
        // through the parent.
        MakeToast.create(getContext(), message);
        refreshOrderList();
    }

    /**
     * Needs a LiveOrderActivity host and opens its status-change dialog; the position is ignored.
     */
    @Override
    public void onChangeStatusConfirm(int position, String title) {
        ((LiveOrderActivity) getActivity()).showStatusChangeDialog(title, getString(R.string.text_dialog_message_live_order));
    }

    @Override
    public void onMessageDialogConfirm(String remark) {
        // Stays null until a cancel or refund tap sets it; in that case the remark is dropped.
        if (messageDialogVariable != null) {
            presenter.changeOrderStatus(messageDialogVariable.mPosition, messageDialogVariable.mOrderID, messageDialogVariable.mStatus, remark);
        }
    }

    @Override
    public void onOrderDelete(int position) {
        // The range check skips NO_POSITION (-1) from getAdapterPosition and any stale index.
        // Example: with 3 orders, position 3 removes nothing.
        if (position >= 0 && mDataList.size() > position) {
            mDataList.remove(position);
            mAdapter.notifyDataSetChanged();
        }
        // Runs whether or not a row was removed, so the parent's tabs are reloaded either way.
        refreshOrderList();
    }

    private void refreshOrderList() {
        // Only a LiveOrderFragment parent is told to reload; under any other parent nothing
        // happens here.
        Fragment fragment = getParentFragment();
        if (fragment instanceof LiveOrderFragment) {
            ((LiveOrderFragment) fragment).refreshAllTabData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases this fragment from the presenter once the fragment is destroyed.
        presenter.detachView(this);
    }

    class GoodsOrderListAdapter extends RecyclerView.Adapter<GoodsOrderListAdapter.ViewHolder> {
        /**
         * Margin and padding are dp values turned into pixels with DisplayUtils.convertPixel. The
         * text size goes to setTextSize, which reads it as sp.
         */
        private static final float FEATURE_MARGIN_START = 20;
        private static final float FEATURE_PADDING_DIP = 2;
        private static final float FEATURE_TEXT_SIZE = 9;

        private Context mContext;

        GoodsOrderListAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_order_list, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // The order comes from the base fragment's data list at this adapter position.
            final GoodsOrder order = getObjectAtPosition(position);
            List<GoodsOrderItem> itemList = order.getGoods_list();
            int listSize = itemList.size();

            // Holders are recycled, so goods rows left from an earlier order are removed before
            // this order's goods are inflated.
            holder.goodsListLinear.removeAllViews();
            for (int i = 0; i < listSize; i++) {
                GoodsOrderItem bean = itemList.get(i);
                // Inflated with attachToRoot false so the parent's layout params apply; the row is
                // added to the list only after it is filled.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_confirm_list,
                        holder.goodsListLinear, false);
                ImageView picture = (ImageView) view.findViewById(R.id.image_goods_picture);
                TextView name = (TextView) view.findViewById(R.id.text_goods_name);
                LinearLayout featureLinear = (LinearLayout) view.findViewById(R.id.linear_goods_feature);
                TextView priceText = (TextView) view.findViewById(R.id.text_current_price);
                TextView originText = (TextView) view.findViewById(R.id.text_origin_price);
                TextView goodsAmount = (TextView) view.findViewById(R.id.text_amount_goods);
                View divider = view.findViewById(R.id.divider_item_goods_list);

                Glide.with(mContext).load(bean.getImg_url()).asBitmap().into(picture);
                name.setText(bean.getGood_name());

                priceText.setText(bean.getPromote_price());
                // The original price is drawn struck through, next to the promotional price.
                originText.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                originText.setText(bean.getGood_price());
                List<String> featureList = bean.getTags();
                featureLinear.removeAllViews();
                // The loop stops at the first empty tag, so later tags are not shown. Example:
                // tags ["a", "", "b"] show only "a".
                for (int j = 0; j < featureList.size(); j++) {
                    String feature = featureList.get(j);
                    if (TextUtils.isEmpty(feature)) {
                        break;
                    }
                    PFRegularTextView textView = new PFRegularTextView(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Only chips after the first get a left margin, so the first chip lines up
                    // with the start of the row.
                    if (j != 0) {
                        params.leftMargin = (int) DisplayUtils.convertPixel(mContext, FEATURE_MARGIN_START);
                    }
                    textView.setLayoutParams(params);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextColor(getResources().getColor(R.color.colorPrimary));
                    textView.setTextSize(FEATURE_TEXT_SIZE);
                    textView.setBackgroundResource(R.mipmap.background_breakfast_feature);
                    int padding = (int) DisplayUtils.convertPixel(mContext, FEATURE_PADDING_DIP);
                    // Only left and right padding are set; top and bottom keep the view's own
                    // padding.
                    textView.setPadding(padding, textView.getPaddingTop(), padding, textView.getPaddingBottom());
                    textView.setText(feature);
                    featureLinear.addView(textView);
                }

                goodsAmount.setText(getString(R.string.text_amount_goods_item_goods_order_list, bean.getNumber()));
                // Hides the divider under the last goods row. With one item, i is 0, which equals
                // listSize - 1, so no divider is shown.
                divider.setVisibility(i == listSize - 1 ? View.GONE : View.VISIBLE);

                holder.goodsListLinear.addView(view);
            }

            boolean canPay, canSure, canDel, canCancel, canRefund;
            // Boolean.valueOf(String) is true only for "true" in any letter case; null, "1" or any
            // other string gives false.
            canPay = Boolean.valueOf(order.getCan_pay());
            canSure = Boolean.valueOf(order.getCan_sure());
            canDel = Boolean.valueOf(order.getCan_del());
            canCancel = Boolean.valueOf(order.getCan_cancel());
            canRefund = Boolean.valueOf(order.getCan_refund());
            // The whole action bar is hidden when none of the five actions is allowed, and shown
            // otherwise.
            if (!canPay && !canSure && !canDel && !canCancel && !canRefund) {
                holder.statusRelative.setVisibility(View.GONE);
            } else {
                holder.statusRelative.setVisibility(View.VISIBLE);
            }
            holder.payText.setVisibility(canPay ? View.VISIBLE : View.GONE);
            holder.confirmFetchText.setVisibility(canSure ? View.VISIBLE : View.GONE);
            holder.deleteOrderText.setVisibility(canDel ? View.VISIBLE : View.GONE);
            holder.cancelOrderText.setVisibility(canCancel ? View.VISIBLE : View.GONE);
            holder.requestReturnText.setVisibility(canRefund ? View.VISIBLE : View.GONE);
            // The countdown text is hidden on every binding.
            holder.timeDownText.setVisibility(View.GONE);
            holder.status.setText(order.getStatus_str());
            holder.orderNumber.setText(getString(R.string.text_goods_order_number_item_goods_order_list, order.getO_sn()));
            holder.priceText.setText(order.getTotal_money());
            holder.totalAmountText.setText(getString(R.string.text_total_count_item_goods_order_list, order.getTotal_number()));

            // The status code is read from the tag of the clicked button, set in ViewHolder. The
            // position comes from getAdapterPosition at click time, so it reflects moves made
            // after binding.
            final View.OnClickListener changeStatusListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String status = (String) v.getTag();
                    presenter.changeOrderStatus(holder.getAdapterPosition(), order.getId(), status, null);
                }
            };

            holder.confirmFetchText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("确认送达？");
                    builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The button itself is passed, so its tag "4" is sent as the new
                            // status.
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
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("确认删除？");
                    builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Passing the delete button sends its tag "1" as the status.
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

            // The host activity's message dialog collects a refund remark. The row, order id and
            // tag "3" are saved here for onMessageDialogConfirm to send later.
            holder.requestReturnText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((LiveOrderActivity) getActivity()).showMessageDialog(R.string.text_title_refund_dialog_message, R.string.text_hint_refund_dialog_message);
                    String status = (String) v.getTag();
                    messageDialogVariable = new MessageDialogVariable(holder.getAdapterPosition(), order.getId(), status);
                }
            });

            // Works like the refund button but saves tag "2"; both need a LiveOrderActivity host.
            holder.cancelOrderText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((LiveOrderActivity) getActivity()).showMessageDialog(R.string.text_title_cancel_order_dialog_message, R.string.text_hint_cancel_order_dialog_message);
                    String status = (String) v.getTag();
                    messageDialogVariable = new MessageDialogVariable(holder.getAdapterPosition(), order.getId(), status);
                }
            });

            // With an empty order type the pay button gets no listener. Since mOrderType is the
            // same for every row of this fragment, recycled holders stay consistent.
            if (!TextUtils.isEmpty(mOrderType)) {
                holder.payText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PayActivity.class);
                        intent.putExtra("orderNumber", order.getO_sn());
                        intent.putExtra("orderType", mOrderType);
                        intent.putExtra("total", order.getTotal_money());
                        // The pay screen is started from this fragment, so its result comes back
                        // here tagged with REQUEST_PAY.
                        startActivityForResult(intent, REQUEST_PAY);
                    }
                });
            }

            holder.rootLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The details screen gets the order's id, number and total, the order and
                    // goods types of this tab, and the order's start and end times.
                    Intent intent = new Intent(getContext(), GoodsOrderDetailsActivity.class);
                    intent.putExtra("orderID", order.getId());
                    intent.putExtra("orderID", order.getId());
                    intent.putExtra("orderNumber", order.getO_sn());
                    intent.putExtra("orderType", mOrderType);
                    intent.putExtra("goodsType", mType);
                    intent.putExtra("total", order.getTotal_money());
                    intent.putExtra("startTime", order.getStarttime());
                    intent.putExtra("endTime", order.getEndtime());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count is the size of the base fragment's data list.
            return getDataListSize();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.linear_root_item_goods_order_list)
            LinearLayout rootLinear;
            @BindView(R.id.text_order_number_item_goods_order_list)
            TextView orderNumber;
            @BindView(R.id.text_status_item_goods_order_list)
            TextView status;
            @BindView(R.id.text_time_down_item_goods_order_list)
            TextView timeDownText;
            @BindView(R.id.linear_goods_list_item_goods_order_list)
            LinearLayout goodsListLinear;
            @BindView(R.id.text_total_amount_item_goods_order_list)
            TextView totalAmountText;
            @BindView(R.id.text_price_item_goods_order_list)
            TextView priceText;
            @BindView(R.id.relative_status_item_goods_order_list)
            LinearLayout statusRelative;
            @BindView(R.id.text_pay_item_goods_order_list)
            TextView payText;
            @BindView(R.id.text_confirm_fetch_item_goods_order_list)
            TextView confirmFetchText;
            @BindView(R.id.text_delete_order_item_goods_order_list)
            TextView deleteOrderText;
            @BindView(R.id.text_cancel_order_item_goods_order_list)
            TextView cancelOrderText;
            @BindView(R.id.text_request_return_item_goods_order_list)
            TextView requestReturnText;

            public ViewHolder(View itemView) {
                super(itemView);
                // Binding must come before the tags are set, because the button fields are null
                // until ButterKnife fills them.
                ButterKnife.bind(this, itemView);
                // Tags hold the status code sent when the order status is changed
                confirmFetchText.setTag("4");
                // Tags are set once per holder because the status codes do not depend on which
                // order is bound.
                deleteOrderText.setTag("1");
                cancelOrderText.setTag("2");
                requestReturnText.setTag("3");
            }
        }
    }

    /**
     * Static, so it keeps no reference to the fragment; it only carries values from a button tap
     * to the dialog callback.
     */
    private static class MessageDialogVariable {
        int mPosition;
        String mOrderID, mStatus;

        MessageDialogVariable(int position, String orderID, String status) {
            this.mPosition = position;
            this.mOrderID = orderID;
            this.mStatus = status;
        }
    }
}
