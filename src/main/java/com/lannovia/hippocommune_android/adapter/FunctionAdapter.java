/*
 * Shows service groups as rows, each a title above a four-column grid of service cells. On each
 * bind the outer adapter turns the group's child codes into FunctionMessage objects through
 * PandaApp.getFunctionMap and hands that list to a new ChildAdapter. ChildAdapter is an inner
 * class that reads the outer onItemClick field when a cell is tapped. So taps on any cell of any
 * group go to the one listener set on the outer adapter, even if it was set after the grids were
 * built.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.function.FunctionListRes;
import com.lannovia.hippocommune_android.value.FunctionMessage;
import com.lannovia.hippocommune_android.view.FunctionItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部服务列表：每行一个分组（标题 + 服务宫格）
 *
 * A group's children are function codes; each code is shown as the FunctionMessage that
 * PandaApp's function map holds for it, and codes the app does not know are left out.
 */
public class FunctionAdapter extends RecyclerView.Adapter<FunctionAdapter.ViewHolder> {

    /**
     * Cells per grid row; for example, a group with 6 known services takes two rows, 4 then 2.
     */
    private static final int SPAN_COUNT = 4;

    /**
     * Kept by reference; rows and count follow the caller's list after a notify call.
     */
    private List<FunctionListRes.DataBean.NavListBean> dataList;
    private OnItemClick onItemClick;

    public FunctionAdapter(List<FunctionListRes.DataBean.NavListBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_function_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FunctionListRes.DataBean.NavListBean bean = dataList.get(position);
        holder.titleText.setText(bean.getCate_name());
        // Built anew per bind and kept in code order, skipping unknown codes. For example,
        // children a, b, c where only a and c are in the map give a two-cell grid a, c. Null
        // children give an empty grid.
        List<FunctionMessage> functionList = new ArrayList<>();
        List<String> children = bean.getChildren();
        if (children != null) {
            for (String code : children) {
                FunctionMessage functionMessage = PandaApp.getFunctionMap().get(code);
                if (functionMessage != null) {
                    functionList.add(functionMessage);
                }
            }
        }
        // A new layout manager and adapter on every bind mean a recycled row never keeps showing
        // the grid of the group it held before.
        holder.functionRecycler.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), SPAN_COUNT));
        holder.functionRecycler.setAdapter(new ChildAdapter(functionList));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnItemClickListener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_title_item_function_list)
        TextView titleText;
        @BindView(R.id.recycler_item_function_list)
        RecyclerView functionRecycler;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 一个分组中的服务宫格
     */
    class ChildAdapter extends RecyclerView.Adapter<ChildAdapter.ViewHolder> {

        /**
         * Owned by this ChildAdapter alone; each bind of a group row creates a new list.
         */
        private List<FunctionMessage> functionList;

        ChildAdapter(List<FunctionMessage> functionList) {
            this.functionList = functionList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_function_card, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final FunctionMessage functionMessage = functionList.get(position);
            holder.functionItemView.setFunctionIcon(functionMessage.getIconRes());
            holder.functionItemView.setFunctionName(functionMessage.getNameRes());
            holder.functionItemView.setEditEnabled(false);
            // The listener captures the FunctionMessage bound here and is replaced on each bind,
            // so a recycled cell reports the service it now shows.
            holder.functionItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClick != null) {
                        onItemClick.onItemClick(functionMessage);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return functionList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.function_item_function_card)
            FunctionItemView functionItemView;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Receives the service itself rather than a position, because positions only count within one
     * group's grid.
     */
    public interface OnItemClick {
        void onItemClick(FunctionMessage functionMessage);
    }
}
