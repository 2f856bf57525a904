/*
 * Full-screen popup for filtering housing with five values. A range seek bar sets start and end
 * prices in steps of 100, and a row of price-range chips picks one range id. Two five-column grids
 * toggle multi-select ids for requirements and orientations. setData fills the chips and grids and
 * creates the grid adapters, so it must run before either button is used. Confirm joins the
 * selected ids with "-" and sends all five strings to the OnHouseTypeClick listener; clean resets
 * them to empty strings and sends those. A listener must be set before either button is pressed.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.dispersion.NameRes;
import com.lannovia.hippocommune_android.model.api.bean.dispersion.ScreenRes;
import com.lannovia.hippocommune_android.ui.imp.live.adapter.HouseTypeAdapter;
import com.lannovia.hippocommune_android.view.RangeSeekBar;
import com.zhy.view.flowlayout.FlowLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HouseTypePopup extends PopupWindow implements View.OnClickListener {

    private Context mContext;
    private FlowLayout priceFlow;
    private RecyclerView demandRecycler;
    private RecyclerView orientationRecycler;

    //区间
    private int section = 100;
    /**
     * Rounds a seek bar float to a whole-number string before it is multiplied by section. For
     * example, 2.6 becomes "3", which gives 300.
     */
    private DecimalFormat df = new DecimalFormat("0");
    //可以传给接口的值
    private String start_price = "";
    private String end_price = "";
    private String range_price = "";
    private String house_type = "";
    private String towards = "";

    private OnHouseTypeClick onHouseTypeClick;

    private List<ScreenRes.DataBean.PriceRangeBean> priceRangeBeanList;
    private List<NameRes> houseRequestList;
    private List<NameRes> towardsList;
    private HouseTypeAdapter houseTypeTopAdapter;
    private HouseTypeAdapter houseTypeBottomAdapter;
    //多选id
    private List<String> houseRequestId;
    private List<String> towardsId;

    public HouseTypePopup(Context context) {
        this.mContext = context;
        priceRangeBeanList = new ArrayList<>();
        houseRequestList = new ArrayList<>();
        towardsList = new ArrayList<>();
        houseRequestId = new ArrayList<>();
        towardsId = new ArrayList<>();
        init();
    }

    private void init() {
        View view = View.inflate(mContext, R.layout.popup_house_type, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        // Gives the popup a fully transparent background.
        setBackgroundDrawable(new ColorDrawable(0));
        setContentView(view);

        initView(view);
    }

    private void initView(View view) {
        RangeSeekBar seekBar = view.findViewById(R.id.seekBar);
        TextView tv_price = view.findViewById(R.id.tv_price);
        priceFlow = view.findViewById(R.id.flow_price);
        demandRecycler = view.findViewById(R.id.recycler_demand);
        orientationRecycler = view.findViewById(R.id.recycler_orientation);
        TextView cleanTv = view.findViewById(R.id.tv_clean);
        TextView confirmTv = view.findViewById(R.id.tv_confirm);

        cleanTv.setOnClickListener(this);
        confirmTv.setOnClickListener(this);

        seekBar.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                // Only user drags update the prices. For example, min 2.4 and max 15.0 give start
                // "200", end "1500" and the label "200~1500元".
                if (isFromUser) {
                    start_price = Integer.parseInt(df.format(min)) * section + "";
                    end_price = Integer.parseInt(df.format(max)) * section + "";
                    tv_price.setText(Integer.parseInt(df.format(min)) * section + "~" +
                            Integer.parseInt(df.format(max)) * section + "元");
                }
            }
        });

        // Both grids use five columns.
        demandRecycler.setLayoutManager(new GridLayoutManager(mContext, 5));
        orientationRecycler.setLayoutManager(new GridLayoutManager(mContext, 5));
    }

    private void setPriceFlow() {
        for (int i = 0; i < priceRangeBeanList.size(); i++) {
            // The index is captured as a final copy so each chip's click handler reads its own
            // range.
            final int position = i;
            final TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.adapter_text_slide2,
                    priceFlow, false);
            tv.setText(priceRangeBeanList.get(position).getName());
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Single selection: stores the range id, resets every chip to the unselected
                    // style, then highlights the clicked one. Child j of priceFlow is assumed to
                    // match list index j, which holds because setData empties the flow before
                    // rebuilding it.
                    range_price = priceRangeBeanList.get(position).getId();
                    for (int j = 0; j < priceRangeBeanList.size(); j++) {
                        TextView temTv = (TextView) priceFlow.getChildAt(j);
                        setTextBg(temTv, R.color.textPrimary, R.drawable.circle2_slide_dddddd);
                    }
                    setTextBg(tv, R.color.white, R.drawable.circle2_2fbe6a);
                }
            });
            priceFlow.addView(tv);
        }
    }

    private void setTextBg(TextView textView, int color, int resource) {
        textView.setTextColor(mContext.getResources().getColor(color));
        textView.setBackgroundResource(resource);
    }

    public void setData(List<ScreenRes.DataBean.PriceRangeBean> priceRangeBeanList,
                        List<ScreenRes.DataBean.HouseRequestBean> houseRequestBeanList,
                        List<ScreenRes.DataBean.TowardsBean> towardsBeanList) {
        // Copies the new ranges into the list this popup owns and empties the flow and both id
        // selections. start_price, end_price and range_price are left as they were.
        this.priceRangeBeanList.clear();
        this.priceRangeBeanList.addAll(priceRangeBeanList);
        priceFlow.removeAllViews();
        houseRequestId.clear();
        towardsId.clear();
        setPriceFlow();

        houseRequestList.clear();
        for (ScreenRes.DataBean.HouseRequestBean bean : houseRequestBeanList) {
            houseRequestList.add(new NameRes(bean.getId(), bean.getName()));
        }
        // New adapters are created on every call. Each click toggles the item's id in the
        // selection list.
        houseTypeTopAdapter = new HouseTypeAdapter(mContext, houseRequestList);
        demandRecycler.setAdapter(houseTypeTopAdapter);
        houseTypeTopAdapter.setOnItemClickListener(new HouseTypeAdapter.OnItemClick() {
            @Override
            public void onItemClick(int position) {
                NameRes nameRes = houseRequestList.get(position);
                // The id is a String, so remove takes the object overload and drops that id rather
                // than an index.
                if (houseRequestId.contains(nameRes.getId())) {
                    houseRequestId.remove(nameRes.getId());
                } else {
                    houseRequestId.add(nameRes.getId());
                }
            }
        });

        towardsList.clear();
        for (ScreenRes.DataBean.TowardsBean bean : towardsBeanList) {
            towardsList.add(new NameRes(bean.getId(), bean.getName()));
        }
        houseTypeBottomAdapter = new HouseTypeAdapter(mContext, towardsList);
        orientationRecycler.setAdapter(houseTypeBottomAdapter);
        houseTypeBottomAdapter.setOnItemClickListener(new HouseTypeAdapter.OnItemClick() {
            @Override
            public void onItemClick(int position) {
                NameRes nameRes = towardsList.get(position);
                if (towardsId.contains(nameRes.getId())) {
                    towardsId.remove(nameRes.getId());
                } else {
                    towardsId.add(nameRes.getId());
                }
            }
        });
    }

    private void clean() {
        // The adapters exist only after setData, so clean() must not run before it.
        houseTypeTopAdapter.setRefresh();
        houseTypeBottomAdapter.setRefresh();
        for (int i = 0; i < priceRangeBeanList.size(); i++) {
            TextView demandTv = (TextView) priceFlow.getChildAt(i);
            setTextBg(demandTv, R.color.textPrimary, R.drawable.circle2_slide_dddddd);
        }

        start_price = "";
        end_price = "";
        range_price = "";
        house_type = "";
        towards = "";
        houseRequestId.clear();
        towardsId.clear();
        // The listener receives all-empty values, and then the popup closes.
        onHouseTypeClick.onConfirmClick(start_price, end_price, range_price, house_type, towards);
        dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_clean:
                clean();
                break;

            case R.id.tv_confirm:
                // Joins ids with "-" and drops the trailing separator, so ["2","5"] becomes "2-5-"
                // and then "2-5". An empty selection gives "".
                if (houseRequestId.size() > 0) {
                    StringBuffer houseRequestSb = new StringBuffer();
                    for (String str : houseRequestId) {
                        houseRequestSb.append(str).append("-");
                    }
                    house_type = houseRequestSb.substring(0, houseRequestSb.length() - 1);
                } else {
                    house_type = "";
                }

                if (towardsId.size() > 0) {
                    StringBuffer towardsSb = new StringBuffer();
                    for (String str : towardsId) {
                        towardsSb.append(str).append("-");
                    }
                    towards = towardsSb.substring(0, towardsSb.length() - 1);
                } else {
                    towards = "";
                }

                // The price values are passed exactly as the seek bar and chips last set them.
                onHouseTypeClick.onConfirmClick(start_price, end_price, range_price, house_type, towards);

                dismiss();
                break;
        }
    }

    public interface OnHouseTypeClick {
        /**
         * All values arrive as strings; an empty string means that filter is unset.
         */
        void onConfirmClick(String start_price, String end_price, String range_price, String house_type,
                            String towards);
    }

    public void setOnHouseTypeClickListener(OnHouseTypeClick onHouseTypeClick) {
        this.onHouseTypeClick = onHouseTypeClick;
    }
}
