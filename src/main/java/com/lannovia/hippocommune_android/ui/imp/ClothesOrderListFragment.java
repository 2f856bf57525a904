/*
 * Shows a paged, vertical list of goods orders, one card per order, listing its goods with their
 * tags and the action buttons the order allows. onCreateView reads the "type" and "status"
 * arguments, derives mOrderType from the type and creates the presenter. Refresh and load-more ask
 * the presenter for a page: refresh passes a null last ID, load-more passes mLastID. Confirm-fetch
 * and delete go to the presenter after a yes/no dialog. Refund and cancel first store a
 * MessageDialogVariable, then wait for the host activity's dialog to call onMessageDialogConfirm
 * with a remark. Successful changes and deletions refresh every tab of a parent LiveOrderFragment.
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

public class ClothesOrderListFragment extends SimpleListFragment<GoodsOrder> implements IGoodsOrderListView, ILiveOrderListFragmentView {
    /**
     * Request code passed when the pay button launches PayActivity.
     */
    private static final int REQUEST_PAY = 0x60;
    /**
     * Raw "type" argument. It is sent unchanged with every list request and to the details screen
     * as goodsType.
     */
    private String mType;
    /**
     * Derived from mType in onCreateView. It is empty when mType is null or unmapped, and then no
     * pay listener is attached.
     */
    private String mOrderType;
    /**
     * Raw "status" argument, passed through unchanged with every list request.
     */
    private String mStatus;
    private GoodsOrderListPresenter presenter;
    /**
     * The order targeted by the most recent refund or cancel click. Each such click overwrites it
     * and nothing resets it, so the dialog confirm always acts on the last one clicked.
     */
    private MessageDialogVariable messageDialogVariable;

    /**
     * The arguments go into a Bundle set with setArguments, which onCreateView reads back.
     */
    public static ClothesOrderListFragment newInstance(String type, String status) {
        ClothesOrderListFragment fragment = new ClothesOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Relies on arguments set through newInstance; without them getArguments() returns null
        // and this line throws.
        mType = getArguments().getString("type");
        if (mType != null) {
            // For example, type "2" gives mOrderType "13", while type "4" falls to the default and
            // gives an empty string.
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
        // The presenter is created whenever the view is created rather than once per fragment;
        // onDestroy detaches it.
        presenter = new GoodsOrderListPresenter(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLinearOrientation() {
        return LinearLayoutManager.VERTICAL;
    }

    @Override
    protected <A extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> A getAdapter() {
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
        // A null last ID asks for the first page.
        presenter.getGoodsOrderList(mType, mStatus, null);
    }

    @Override
    protected void getLoadMoreData() {
        // mLastID comes from the base list class and asks for the page after the orders already
        // loaded.
        presenter.getGoodsOrderList(mType, mStatus, mLastID);
    }

    /**
     * Both loading methods cast the host activity to LoadingActivity, so any other host throws
     * ClassCastException.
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
        // The position is not used. Instead of updating the row, the server message is shown and
        // every tab of the parent is reloaded.
        MakeToast.create(getContext(), message);
        refreshOrderList();
    }

    @Override
    public void onChangeStatusConfirm(int position, String title) {
        ((LiveOrderActivity) getActivity()).showStatusChangeDialog(title, getString(R.string.text_dialog_message_live_order));
    }

    @Override
    public void onMessageDialogConfirm(String remark) {
        // Null until a refund or cancel button has been clicked. Once set, the stored position,
        // order ID and button tag are sent with the typed remark.
        if (messageDialogVariable != null) {
            presenter.changeOrderStatus(messageDialogVariable.mPosition, messageDialogVariable.mOrderID, messageDialogVariable.mStatus, remark);
        }
    }

    @Override
    public void onOrderDelete(int position) {
        // 删除订单成功后刷新订单数据
        if (position >= 0 && mDataList.size() > position) {
            mDataList.remove(position);
            mAdapter.notifyDataSetChanged();
        }

        refreshOrderList();
    }

    // 刷新所有订单Tab
    private void refreshOrderList() {
        // Does nothing unless this fragment is nested in a LiveOrderFragment.
        Fragment fragment = getParentFragment();
        if (fragment instanceof LiveOrderFragment) {
            ((LiveOrderFragment) fragment).refreshAllTabData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter after the base class has finished its own
        // teardown.
        presenter.detachView(this);
    }

    class GoodsOrderListAdapter extends RecyclerView.Adapter<GoodsOrderListAdapter.ViewHolder> {
        /**
         * Tag styling values. Padding and margin pass through DisplayUtils.convertPixel before
         * use, while the text size goes straight to setTextSize(float), which treats it as sp.
         */
        private static final float FEATURE_TEXT_SIZE = 9;
        private static final float FEATURE_PADDING_DIP = 2;
        private static final float FEATURE_MARGIN_START = 20;

        private Context mContext;

        GoodsOrderListAdapter(Context context) {
            mContext = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_clothes_order_list, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // getObjectAtPosition and getDataListSize come from the base list class, so the
            // adapter shares its data list.
            final GoodsOrder order = getObjectAtPosition(position);
            List<GoodsOrderItem> itemList = order.getGoods_list();
            int listSize = itemList.size();
            // Holders are recycled, so goods views left from the order previously shown in this
            // holder must be cleared before rebuilding.
            holder.goodsListLinear.removeAllViews();
            for (int i = 0; i < listSize; i++) {
                GoodsOrderItem bean = itemList.get(i);
                // The row is inflated with the container as its parent but not attached to it, so
                // it gets proper layout params; it is added at the end of the loop.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_clothes_confirm_list, holder.goodsListLinear, false);

                ImageView picture = view.findViewById(R.id.image_goods_picture);
                TextView name = view.findViewById(R.id.text_goods_name);
                TextView category = view.findViewById(R.id.text_goods_cate);
                LinearLayout featureLinear = view.findViewById(R.id.linear_goods_feature);
                TextView priceText = view.findViewById(R.id.text_current_price);
                TextView originText = view.findViewById(R.id.text_origin_price);
                TextView goodsAmount = view.findViewById(R.id.text_amount_goods);
                View divider = view.findViewById(R.id.divider_item_goods_list);

                Glide.with(mContext).load(bean.getImg_url()).asBitmap().into(picture);
                name.setText(bean.getGood_name());
                category.setText(bean.getCate_title());
                priceText.setText(bean.getPromote_price());
                // setPaintFlags replaces all flags, so anti-aliasing is set in the same call as
                // the strike-through on the original price.
                originText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                originText.setText(bean.getGood_price());

                List<String> featureList = bean.getTags();
                featureLinear.removeAllViews();
                // The loop stops at the first empty tag, so tags ["A", "", "B"] show only "A".
                for (int j = 0; j < featureList.size(); j++) {
                    String feature = featureList.get(j);
                    if (TextUtils.isEmpty(feature)) {
                        break;
                    }
                    PFRegularTextView textView = new PFRegularTextView(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The left margin goes only between tags, so the first tag lines up with the
                    // start of the container.
                    if (j != 0) {
                        params.leftMargin = (int) DisplayUtils.convertPixel(mContext, FEATURE_MARGIN_START);
                    }
                    textView.setLayoutParams(params);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextColor(getResources().getColor(R.color.colorPrimary));
                    textView.setTextSize(FEATURE_TEXT_SIZE);
                    textView.setBackgroundResource(R.mipmap.background_breakfast_feature);
                    int padding = (int) DisplayUtils.convertPixel(mContext, FEATURE_PADDING_DIP);
                    // Only the horizontal padding is replaced; the view's own top and bottom
                    // padding are kept.
                    textView.setPadding(padding, textView.getPaddingTop(), padding, textView.getPaddingBottom());
                    textView.setText(feature);

                    featureLinear.addView(textView);
                }

                goodsAmount.setText(getString(R.string.text_amount_goods_item_goods_order_list, bean.getNumber()));

                // The divider is hidden under the last goods row only; with three goods, i = 2
                // hides it and rows 0 and 1 show it.
                divider.setVisibility(i == listSize - 1 ? View.GONE : View.VISIBLE);

                holder.goodsListLinear.addView(view);
            }

            // Boolean.valueOf(String) is true only for "true", ignoring case. Null or any other
            // text counts as false.
            boolean canPay = Boolean.valueOf(order.getCan_pay());
            boolean canSure = Boolean.valueOf(order.getCan_sure());
            boolean canDel = Boolean.valueOf(order.getCan_del());
            boolean canCancel = Boolean.valueOf(order.getCan_cancel());
            boolean canRefund = Boolean.valueOf(order.getCan_refund());

            // The whole action bar is hidden when the order allows no action.
            if (!canPay && !canSure && !canDel && !canCancel && !canRefund) {
                holder.statusRelative.setVisibility(View.GONE);
            } else {
                holder.statusRelative.setVisibility(View.VISIBLE);
            }

            // 控制是否显示按钮
            holder.payText.setVisibility(canPay ? View.VISIBLE : View.GONE);
            holder.confirmFetchText.setVisibility(canSure ? View.VISIBLE : View.GONE);
            holder.deleteOrderText.setVisibility(canDel ? View.VISIBLE : View.GONE);
            holder.cancelOrderText.setVisibility(canCancel ? View.VISIBLE : View.GONE);
            holder.requestReturnText.setVisibility(canRefund ? View.VISIBLE : View.GONE);
            // The countdown text is always hidden by this adapter.
            holder.timeDownText.setVisibility(View.GONE);

            holder.status.setText(order.getStatus_str());
            holder.orderNumber.setText(getString(R.string.text_goods_order_number_item_goods_order_list, order.getO_sn()));
            holder.priceText.setText(order.getTotal_money());
            holder.totalAmountText.setText(getString(R.string.text_total_count_item_goods_order_list, order.getTotal_number()));

            // 修改状态监听事件
            final View.OnClickListener changeStatusListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String status = (String) view.getTag();
                    presenter.changeOrderStatus(holder.getAdapterPosition(), order.getId(), status, null);
                }
            };
            // 取衣弹出确认取衣
            holder.confirmFetchText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("确认取衣？");
                    builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Passing confirmFetchText makes its tag "4" the status sent.
                            changeStatusListener.onClick(holder.confirmFetchText);
                            dialogInterface.dismiss();
                        }
                    });
                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.show();
                }
            });
            // 删除订单
            holder.deleteOrderText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("确认删除？");
                    builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Passing deleteOrderText makes its tag "1" the status sent.
                            changeStatusListener.onClick(holder.deleteOrderText);
                            dialogInterface.dismiss();
                        }
                    });
                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.show();
                }
            });
            // 发起退款
            holder.requestReturnText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((LiveOrderActivity) getActivity()).showMessageDialog(R.string.text_title_refund_dialog_message, R.string.text_hint_refund_dialog_message);
                    String status = (String) view.getTag();
                    messageDialogVariable = new MessageDialogVariable(holder.getAdapterPosition(), order.getId(), status);
                }
            });
            // 取消订单
            holder.cancelOrderText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((LiveOrderActivity) getActivity()).showMessageDialog(R.string.text_title_cancel_order_dialog_message, R.string.text_hint_cancel_order_dialog_message);
                    String status = (String) view.getTag();
                    // Stores the cancel tag "2" for the pending dialog, in the same way as the
                    // refund button above.
                    messageDialogVariable = new MessageDialogVariable(holder.getAdapterPosition(), order.getId(), status);
                }
            });

            // 支付监听事件
            if (!TextUtils.isEmpty(mOrderType)) {
                holder.payText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, PayActivity.class);
                        intent.putExtra("orderNumber", order.getO_sn());
                        intent.putExtra("orderType", mOrderType);
                        intent.putExtra("total", order.getTotal_money());
                        // The fragment's own startActivityForResult is called, so the result comes
                        // back to this fragment with REQUEST_PAY.
                        startActivityForResult(intent, REQUEST_PAY);
                    }
                });
            }

            // 查看详情
            holder.rootLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The details screen gets the order's ID, number, total and times, plus both
                    // mOrderType and the raw mType.
                    Intent intent = new Intent(getContext(), ClothesOrderDetailsActivity.class);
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
            // The item count is the size of the base class's data list, so it matches what
            // getObjectAtPosition can return.
            return getDataListSize();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.linear_root_item_clothes_order_list)
            LinearLayout rootLinear;
            @BindView(R.id.text_order_number_item_clothes_order_list)
            TextView orderNumber;
            @BindView(R.id.text_status_item_clothes_order_list)
            TextView status;
            @BindView(R.id.text_time_down_item_clothes_order_list)
            TextView timeDownText;
            @BindView(R.id.linear_goods_list_item_clothes_order_list)
            LinearLayout goodsListLinear;
            @BindView(R.id.text_total_amount_item_clothes_order_list)
            TextView totalAmountText;
            @BindView(R.id.text_price_item_clothes_order_list)
            TextView priceText;
            @BindView(R.id.relative_status_item_clothes_order_list)
            LinearLayout statusRelative;
            @BindView(R.id.text_pay_item_clothes_order_list)
            TextView payText;
            @BindView(R.id.text_confirm_fetch_item_clothes_order_list)
            TextView confirmFetchText;
            @BindView(R.id.text_delete_order_item_clothes_order_list)
            TextView deleteOrderText;
            @BindView(R.id.text_cancel_order_item_clothes_order_list)
            TextView cancelOrderText;
            @BindView(R.id.text_request_return_item_clothes_order_list)
            TextView requestReturnText;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

                // The tags are the status strings these buttons send to the presenter; the pay
                // button gets no tag because it opens the pay screen instead.
                confirmFetchText.setTag("4");
                deleteOrderText.setTag("1");
                cancelOrderText.setTag("2");
                requestReturnText.setTag("3");
            }
        }
    }

    /**
     * Holds the target of a refund or cancel between the button click and the message dialog's
     * confirm.
     */
    private static class MessageDialogVariable {
        int mPosition;
        String mOrderID;
        String mStatus;

        MessageDialogVariable(int position, String id, String status) {
            this.mPosition = position;
            this.mOrderID = id;
            this.mStatus = status;
        }
    }
}
