/*
 * Shows room types in a full-width popup list. setData copies the given list and builds a new
 * ModeAdapter over the copy. A tap on a row marks it, passes the row's id to the listener and
 * dismisses the popup. The listener is read at tap time, so setOnModeClickListener may be called
 * before or after setData.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.dispersion.ScreenRes;
import com.lannovia.hippocommune_android.ui.imp.live.adapter.ModeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 房源类型筛选: a dropdown list of room types. Tapping one marks it, reports its id to OnModeClick
 * and closes the popup.
 */
public class ModePopup extends PopupWindow {

    private Context mContext;
    private RecyclerView modeRecycler;
    /**
     * The adapter and the tap handler both read this list, and setData refills it in place, so
     * adapter positions index the same entries.
     */
    private List<ScreenRes.DataBean.RoomTypeBean> roomTypeList;
    private ModeAdapter modeAdapter;

    private OnModeClick onModeClick;

    public ModePopup(Context context) {
        this.mContext = context;
        roomTypeList = new ArrayList<>();
        init();
    }

    private void init() {
        View view = View.inflate(mContext, R.layout.popup_mode, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        // A non-null background, here fully transparent, is set together with setOutsideTouchable
        // so that a tap outside closes the popup.
        setBackgroundDrawable(new ColorDrawable(0));
        setContentView(view);

        modeRecycler = (RecyclerView) view.findViewById(R.id.recycler_mode);
        modeRecycler.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * The adapter is built here, because ModeAdapter sizes its checked state from the list it is
     * given.
     */
    public void setData(List<ScreenRes.DataBean.RoomTypeBean> roomTypeBeanList) {
        roomTypeList.clear();
        roomTypeList.addAll(roomTypeBeanList);
        modeAdapter = new ModeAdapter(mContext, roomTypeList);
        modeRecycler.setAdapter(modeAdapter);
        modeAdapter.setOnItemClickListener(new ModeAdapter.OnItemClick() {
            @Override
            public void onItemClick(int position) {
                // The mark is kept in this adapter, so it survives reopening only until the next
                // setData replaces the adapter.
                modeAdapter.setChecked(position);
                if (onModeClick != null) {
                    // Sends the entry's id string, not its position; with no listener set, the tap
                    // still marks the row and closes the popup.
                    onModeClick.onConfirmClick(roomTypeList.get(position).getId());
                }
                dismiss();
            }
        });
    }

    public interface OnModeClick {
        void onConfirmClick(String mode);
    }

    public void setOnModeClickListener(OnModeClick onModeClick) {
        this.onModeClick = onModeClick;
    }
}
