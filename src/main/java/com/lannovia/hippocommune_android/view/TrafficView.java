/*
 * Shows one traffic entry as route, type and description text, inflating view_traffic into itself
 * and binding the three labels in every constructor. setData fills the labels either from a
 * TrafficSimpleMsg or from a title and content pair.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.bean.TrafficSimpleMsg;

/**
 * 交通控件
 */
public class TrafficView extends RelativeLayout {

    @BindView(R.id.text_route_view_traffic)
    TextView tvRoute;

    @BindView(R.id.text_type_view_traffic)
    TextView tvType;

    @BindView(R.id.text_description_view_traffic)
    TextView tvDescription;

    private Context context;

    public TrafficView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public TrafficView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public TrafficView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * attrs are ignored; all three constructors run the same inflate-and-bind step.
     */
    private void init(){
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_traffic, this, true);
        ButterKnife.bind(this, contentView);
    }

    /**
     * trafficMessage must not be null, because its getters are called directly.
     */
    public void setData(TrafficSimpleMsg trafficMessage){
        tvRoute.setText(trafficMessage.getRoute());
        tvType.setText(trafficMessage.getType());
        tvDescription.setText(trafficMessage.getDescription());
    }

    /**
     * tvType is not touched and keeps whatever text it had before.
     */
    public void setData(String title, String content){
        tvRoute.setText(title);
        tvDescription.setText(content);
    }

}
