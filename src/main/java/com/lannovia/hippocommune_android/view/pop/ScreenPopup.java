/*
 * Full-screen filter popup with two groups of toggleable tags, demands and features. Each group is
 * built from a list of beans, and each tag's selected state is kept in a map keyed by its list
 * position. setData resets both maps to all false and rebuilds both flow layouts; it must run
 * before tags are tapped, because the tap handlers and the confirm step read the maps by position.
 * Confirm joins the ids of each group's selected tags with dashes and passes the two strings to
 * the listener. Reset clears every selection, reports two empty strings and closes the popup. Both
 * buttons act only when a listener has been set.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.dispersion.ScreenRes;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ScreenPopup extends PopupWindow implements View.OnClickListener {

    /**
     * Filled by setData. A tag's child index in its flow layout, its map key and its index in this
     * list all match.
     */
    private List<ScreenRes.DataBean.RequestBean> requestBeanList;
    private List<ScreenRes.DataBean.FeaturesBean> featuresBeanList;
    private Context mContext;
    private FlowLayout demandFlow, featureFlow;

    /**
     * Maps a position to its selected flag. setData puts a false entry for every position, which
     * the tap handlers, clean and confirm all rely on, since they unbox the result of get.
     */
    private Map<Integer, Boolean> checkDemand;
    private Map<Integer, Boolean> checkFeature;

    /**
     * The last values sent to the listener; confirm rebuilds them and clean resets them to empty.
     */
    private String request = "", features = "";

    private OnScreenClick onScreenClick;

    public ScreenPopup(Context context) {
        mContext = context;
        requestBeanList = new ArrayList<>();
        featuresBeanList = new ArrayList<>();
        checkDemand = new HashMap<>();
        checkFeature = new HashMap<>();
        // The layout is inflated and its views are found here, so setData can be called right
        // after construction.
        init();
    }

    private void init() {

        View view = View.inflate(mContext, R.layout.popup_screen, null);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        // Width and height are MATCH_PARENT and the background is transparent, so what is visible
        // comes from the layout's own views.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(view);

        initView(view);

    }

    private void initView(View view) {
        demandFlow = (FlowLayout) view.findViewById(R.id.flow_demand);
        featureFlow = (FlowLayout) view.findViewById(R.id.flow_feature);

        TextView cleanTv = (TextView) view.findViewById(R.id.tv_clean);
        TextView confirmTv = (TextView) view.findViewById(R.id.tv_confirm);

        cleanTv.setOnClickListener(this);
        confirmTv.setOnClickListener(this);
    }

    /**
     * 需求
     */
    @SuppressLint("InflateParams")
    private void setDemandFlow() {
        for (int i = 0; i < requestBeanList.size(); i++) {
            // Inflated with demandFlow as the parent for layout params but not attached. addView
            // below appends it, so child index i matches position i.
            final TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.adapter_text_slide2, demandFlow, false);
            tv.setText(requestBeanList.get(i).getName());

            // A final copy of i for the click handler, which reads and flips the flag at this
            // position.
            final int position = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A selected tag goes back to the unselected colors, and an unselected one
                    // gets the selected colors; the flag is flipped after the restyle.
                    if (checkDemand.get(position)) {
                        setTextBg(tv, R.color.textPrimary, R.drawable.circle2_slide_dddddd);
                    } else {
                        setTextBg(tv, R.color.white, R.drawable.circle2_2fbe6a);
                    }
                    checkDemand.put(position, !checkDemand.get(position));
                }
            });
            demandFlow.addView(tv);
        }
    }

    /**
     * 特色
     */
    @SuppressLint("InflateParams")
    private void setFeatureFlow() {
        for (int i = 0; i < featuresBeanList.size(); i++) {
            // Same tag building as the demand group, with state kept in checkFeature.
            final TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.adapter_text_slide2, featureFlow, false);
            tv.setText(featuresBeanList.get(i).getName());

            final int position = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (checkFeature.get(position)) {
                        setTextBg(tv, R.color.textPrimary, R.drawable.circle2_slide_dddddd);
                    } else {
                        setTextBg(tv, R.color.white, R.drawable.circle2_2fbe6a);
                    }
                    checkFeature.put(position, !checkFeature.get(position));
                }
            });
            featureFlow.addView(tv);
        }
    }

    private void setTextBg(TextView textView, int color, int resource) {
        // Both arguments are resource ids: a color for the text and a drawable for the background.
        textView.setTextColor(mContext.getResources().getColor(color));
        textView.setBackgroundResource(resource);
    }

    /**
     * 重置
     */
    private void clean() {
        // Only selected tags are restyled; getChildAt(i) relies on setData having added the views
        // in list order.
        for (int i = 0; i < requestBeanList.size(); i++) {
            if (checkDemand.get(i)) {
                TextView demandTv = (TextView) demandFlow.getChildAt(i);
                setTextBg(demandTv, R.color.textPrimary, R.drawable.circle2_slide_dddddd);
                checkDemand.put(i, false);
            }
        }
        for (int i = 0; i < featuresBeanList.size(); i++) {
            if (checkFeature.get(i)) {
                TextView featureTv = (TextView) featureFlow.getChildAt(i);
                setTextBg(featureTv, R.color.textPrimary, R.drawable.circle2_slide_dddddd);
                checkFeature.put(i, false);
            }
        }
        // Both result strings become empty, which is what the reset button then reports.
        request = "";
        features = "";
    }

    public void setData(List<ScreenRes.DataBean.RequestBean> requestBeanList, List<ScreenRes.DataBean.FeaturesBean> featuresBeanList) {
        // Old state and tags are dropped first, so positions restart at 0 for the new lists.
        checkDemand.clear();
        checkFeature.clear();
        demandFlow.removeAllViews();
        featureFlow.removeAllViews();
        // Entries are created before the tags exist, so every tag's position has an entry before
        // it can be tapped.
        for (int i = 0; i < requestBeanList.size(); i++) {
            checkDemand.put(i, false);
        }
        for (int i = 0; i < featuresBeanList.size(); i++) {
            checkFeature.put(i, false);
        }
        // The elements of the passed lists are copied into the popup's own lists; the popup keeps
        // no reference to the caller's lists.
        this.requestBeanList.clear();
        this.requestBeanList.addAll(requestBeanList);
        setDemandFlow();
        this.featuresBeanList.clear();
        this.featuresBeanList.addAll(featuresBeanList);
        setFeatureFlow();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                if (onScreenClick != null) {
                    StringBuffer requestSb = new StringBuffer();
                    Set<Integer> keySet = checkDemand.keySet();
                    // Selected ids are appended with a trailing dash in the map's iteration order.
                    // For selected ids 3 and 7 the buffer reads 3-7- and cutting the last
                    // character gives 3-7; with nothing selected the result is empty.
                    for (Integer position : keySet) {
                        if (checkDemand.get(position)) {
                            requestSb.append(requestBeanList.get(position).getId()).append("-");
                        }
                    }
                    if (requestSb.length() > 0) {
                        request = requestSb.substring(0, requestSb.length() - 1);
                    } else {
                        request = "";
                    }

                    // Built the same way from the feature flags.
                    StringBuffer featureSb = new StringBuffer();
                    Set<Integer> keySet1 = checkFeature.keySet();
                    for (Integer position : keySet1) {
                        if (checkFeature.get(position)) {
                            featureSb.append(featuresBeanList.get(position).getId()).append("-");
                        }
                    }
                    if (featureSb.length() > 0) {
                        features = featureSb.substring(0, featureSb.length() - 1);
                    } else {
                        features = "";
                    }
                    // The listener runs before the popup is dismissed.
                    onScreenClick.onConfirmClick(request, features);
                    dismiss();
                }
                break;
            case R.id.tv_clean:
                if (onScreenClick != null) {
                    // Reset clears all selections first, so the listener receives two empty
                    // strings.
                    clean();
                    onScreenClick.onConfirmClick(request, features);
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    public void setOnScreenClickListener(OnScreenClick onScreenClick) {
        this.onScreenClick = onScreenClick;
    }

    public interface OnScreenClick {
        void onConfirmClick(String request, String features);
    }

}
