/*
 * Lets the user pick one address from a list shown as rows of text, each with a check control,
 * with a default row checked at the start. initData rebuilds the rows. Each row's check listener
 * unchecks the previously checked control, remembers the new control and its address, and notifies
 * an optional listener, all through the shared mCurrentCheck. getSelectAddress reports the last
 * address the user checked. Window placement and back-key handling follow the same steps as the
 * other dialogs in this package.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddress;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.view.SimpleCheck;

import java.util.List;

public class ChooseAddressDialog extends Dialog {
    @BindView(R.id.linear_container_dialog_choose_address)
    LinearLayout containerLinear;
    private Context mContext;
    /**
     * Only set inside the check listener, so it stays null after initData until the user checks a
     * row, even though the default row is shown checked.
     */
    private FetchAddress mSelectAddress;
    private OnSelectChangedListener mListener;
    /**
     * The currently checked control; the check listener unchecks it before replacing it.
     */
    private SimpleCheck mCurrentCheck;

    public ChooseAddressDialog(Context context) {
        this(context, R.style.TipDialog);
    }

    public ChooseAddressDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        init();
    }

    private void init() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_address, null);
        ButterKnife.bind(this, v);
        // 不许返回键取消dialog
        setCancelable(false);
        setContentView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            lp.y = (int) DisplayUtils.convertPixel(mContext, 358.0F);
            dialogWindow.setAttributes(lp);
            setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public void onBackPressed() {
        // 返回键不取消dialog，点击外部仍可取消
    }

    public void initData(@NonNull List<FetchAddress> addressList, @NonNull FetchAddress defaultAddress) {
        // Clears earlier rows so that calling initData again replaces the list instead of
        // appending to it.
        containerLinear.removeAllViews();
        for (final FetchAddress address : addressList) {
            final View view = LayoutInflater.from(mContext).inflate(R.layout.item_choose_fetch_address, containerLinear, false);
            TextView addressText = (TextView) view.findViewById(R.id.text_address);
            final SimpleCheck addressCheck = (SimpleCheck) view.findViewById(R.id.check_address);
            addressText.setText(address.getProjects_title());
            addressCheck.setSingleCheck(true);
            // The default is matched with equals, so the result depends on how FetchAddress
            // defines equality; if nothing matches, no row is checked here.
            if (defaultAddress.equals(address)) {
                addressCheck.setChecked(true);
                mCurrentCheck = addressCheck;
            } else {
                addressCheck.setChecked(false);
            }

            // The address is stored on the row as its tag, and the check listener reads it back
            // from there.
            view.setTag(address);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps anywhere on the row are forwarded to the check control, so the whole
                    // row acts as the tap target.
                    addressCheck.performClick();
                }
            });

            addressCheck.setOnCheckedChangedListener(new SimpleCheck.OnCheckedChangedListener() {
                @Override
                public void onCheckedChanged(boolean isChecked) {
                    // Only a change to checked is handled; a row becoming unchecked does nothing
                    // here.
                    if (isChecked) {
                        // Example: with rows A (checked) and B, tapping B unchecks A, makes B
                        // current, stores B's address and reports B to mListener.
                        if (mCurrentCheck != null) {
                            mCurrentCheck.setChecked(false);
                        }
                        mCurrentCheck = addressCheck;
                        mSelectAddress = (FetchAddress) view.getTag();
                        if (mListener != null) {
                            mListener.onSelectChanged(mSelectAddress);
                        }
                    }
                }
            });
            containerLinear.addView(view);
        }
    }

    @Nullable
    public FetchAddress getSelectAddress() {
        return mSelectAddress;
    }

    public void setOnSelectChangedListener(OnSelectChangedListener listener) {
        mListener = listener;
    }

    public interface OnSelectChangedListener {
        void onSelectChanged(@NonNull FetchAddress address);
    }
}
