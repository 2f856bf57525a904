/*
 * A dialog that sets a room online or offline and toggles whether cleaning, repairs and express
 * delivery are allowed. Tab index 0 means online and index 1 means offline; choosing offline locks
 * the three checks. The registered listener is told of each status change and each check toggle.
 * initStatus sets the starting state, and getStatus reports all four values as "1"/"0" strings.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.view.SimpleCheck;
import com.lannovia.hippocommune_android.view.TabSelectButton;

import java.util.HashMap;
import java.util.Map;

/**
 * 房屋状态设置弹出框
 */
public class StatusDialog extends Dialog {
    @BindView(R.id.tab_status_pop)
    TabSelectButton tab;
    @BindView(R.id.check_clean_status_dialog)
    SimpleCheck checkClean;
    @BindView(R.id.check_fix_status_pop)
    SimpleCheck checkFix;
    @BindView(R.id.check_express_status_dialog)
    SimpleCheck checkExpress;

    /**
     * true means online, which is tab index 0.
     */
    private boolean status = true;

    private OnStatusChangedListener listener;

    private Context context;

    public StatusDialog(Context context) {
        this(context, R.style.TipDialog);
    }

    public StatusDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }

    private void init() {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_status,null);
        ButterKnife.bind(this,v);
        // setCanceledOnTouchOutside(true) below turns cancelling back on when the dialog has a
        // window, since the platform sets cancelable whenever outside-touch cancel is enabled.
        setCancelable(false);
        setContentView(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            // The window is placed at the top, pushed down by 358 passed through
            // DisplayUtils.convertPixel.
            lp.y = (int) DisplayUtils.convertPixel(context, 358);
            dialogWindow.setAttributes(lp);
            setCanceledOnTouchOutside(true);
        }
        // The order of these titles sets the meaning of the tab index: 0 is online and 1 is
        // offline.
        String[] title = {
                context.getString(R.string.text_title_online),
                context.getString(R.string.text_title_offline),
        };
        tab.setTexts(title);
        tab.setOnItemClickedListener(new TabSelectButton.OnItemClickedListener() {
            @Override
            public void onItemClicked(int index) {
                // Going offline locks all three checks, and going online unlocks them.
                checkClean.setLocked(index == 1);
                checkFix.setLocked(index == 1);
                checkExpress.setLocked(index == 1);
                boolean roomStatus = index == 0;
                if (listener != null) {
                    // The listener is called only when the status really changes. For example,
                    // with status true, tapping index 1 calls onStatusChanged(false), and tapping
                    // index 1 again calls nothing.
                    if (roomStatus != status) {
                        listener.onStatusChanged(index == 0);
                    }
                }
                // The status is stored even when no listener is set, so getStatus stays accurate.
                status = roomStatus;
            }
        });
        checkClean.setOnCheckedChangedListener(new SimpleCheck.OnCheckedChangedListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // Each toggle is forwarded as it happens, whatever the online status.
                if (listener != null) {
                    listener.onAllowCleanStatusChanged(checked);
                }
            }
        });
        checkFix.setOnCheckedChangedListener(new SimpleCheck.OnCheckedChangedListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                if (listener != null) {
                    listener.onAllowFixStatusChanged(checked);
                }
            }
        });
        checkExpress.setOnCheckedChangedListener(new SimpleCheck.OnCheckedChangedListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                if (listener != null) {
                    listener.onAllowExpressStatusChanged(checked);
                }
            }
        });
    }

    /**
     * 标记当前房屋状态
     */
    public void initStatus(boolean status, boolean allowClean, boolean allowFix, boolean allowExpress) {
        this.status = status;
        tab.setSelectPosition(this.status ? 0 : 1);
        // The checked values are applied only for an online room; for an offline room the checks
        // are only locked, and their checked state is left as it was.
        if (this.status) {
            checkClean.setChecked(allowClean);
            checkFix.setChecked(allowFix);
            checkExpress.setChecked(allowExpress);
        } else {
            checkClean.setLocked(true);
            checkFix.setLocked(true);
            checkExpress.setLocked(true);
        }
    }

    /**
     * 从弹框中获取4个新状态
     */
    public Map<String, String> getStatus() {
        Map<String, String > statusMap = new HashMap<>();
        // "1" means online. The three checks are read even while they are locked.
        statusMap.put("roomStatus", status ? "1" : "0");
        statusMap.put("allowClean", checkClean.isChecked() ? "1" : "0");
        statusMap.put("allowFix", checkFix.isChecked() ? "1" : "0");
        statusMap.put("allowExpress", checkExpress.isChecked() ? "1" : "0");
        return statusMap;
    }

    public void setOnStatusChangedListener(OnStatusChangedListener listener) {
        this.listener = listener;
    }

    public interface OnStatusChangedListener {
        void onStatusChanged(boolean newStatus);
        void onAllowCleanStatusChanged(boolean allowClean);
        void onAllowFixStatusChanged(boolean allowFix);
        void onAllowExpressStatusChanged(boolean allowExpress);
    }
}
