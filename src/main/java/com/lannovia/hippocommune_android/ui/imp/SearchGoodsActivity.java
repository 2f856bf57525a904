/*
 * Runs a goods search screen for one project. The user types a term or taps a saved or popular
 * one, and results come page by page through SearchGoodsPresenter. Quantities chosen in the result
 * rows are merged into a selection list, which is handed back as the activity result. Typed text,
 * term buttons and the keyboard all lead to onSearchClick through a click on the search icon; it
 * records the term in history and asks the result list to refresh. The presenter answers through
 * onRefreshData, onUpdateData, onNoMoreData and onComplete, and mLastID carries the paging cursor
 * between requests.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.model.api.bean.goods.HotHistory;
import com.lannovia.hippocommune_android.presenter.imp.SearchGoodsPresenter;
import com.lannovia.hippocommune_android.ui.ISearchGoodsView;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.pop.GoodsDetailsDialog;
import com.lannovia.hippocommune_android.view.shopping.AddAmountView;

import java.util.ArrayList;
import java.util.List;

public class SearchGoodsActivity extends LoadingActivity implements ISearchGoodsView {

    @BindView(R.id.image_search_icon)
    ImageView searchIcon;
    @BindView(R.id.auto_edit_search_activity_search_goods)
    AutoCompleteTextView searchEdit;

    @BindView(R.id.flex_search_history)
    FlexboxLayout historyFlex;
    @BindView(R.id.flex_search_hot)
    FlexboxLayout hotFlex;
    @BindView(R.id.relative_search_history)
    RelativeLayout historyRelative;
    @BindView(R.id.relative_search_hot)
    RelativeLayout hotRelative;
    @BindView(R.id.scroll_search_record)
    ScrollView recordScroll;

    @BindView(R.id.recycler_search_result)
    SwipeRecyclerView resultRecycler;

    SearchGoodsListFragment searchFragment;

    /**
     * Project whose goods are searched. It is required from the intent and sent with every
     * presenter request.
     */
    private String mProjectID;
    private List<Goods> mDataList;
    private SearchGoodsListAdapter mAdapter;
    /**
     * Cursor from the last page received. Load-more passes it so the next page continues after it;
     * a fresh search passes null instead.
     */
    private String mLastID;
    private GoodsDetailsDialog detailsDialog;
    private SearchGoodsPresenter presenter;

    private ArrayAdapter<String> mHintAdapter;
    /**
     * Search terms with the newest first, loaded from the presenter's stored history and kept in
     * the same order as mHintAdapter.
     */
    private List<String> historyList;

    /**
     * Goods the caller had already selected. It is updated in place as amounts change here,
     * matched to result rows by id, and returned on back press.
     */
    private ArrayList<Goods> selectList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_goods);
        ButterKnife.bind(this);

        // Both extras are required. A missing project id or selection list shows an error toast
        // and calls finish.
        mProjectID = getIntent().getStringExtra("projectID");
        selectList = getIntent().getParcelableArrayListExtra("selectList");

        if (TextUtils.isEmpty(mProjectID) || (selectList == null)) {
            MakeToast.create(this, R.string.toast_intent_error);
            finish();
        }

        FragmentManager fm = getSupportFragmentManager();
        searchFragment = (SearchGoodsListFragment) fm.findFragmentByTag(SearchGoodsListFragment.class.getSimpleName());

        presenter = new SearchGoodsPresenter(this);

        initView();
        initData();
    }

    private void initView() {
        initRecycler();

        historyList = new ArrayList<>();
        // The hint adapter keeps its own copy of historyList, updated through the adapter's own
        // methods so changes show up in the autocomplete even after it has filtered.
        mHintAdapter = new ArrayAdapter<String>(this, R.layout.item_search_goods_auto_hint, new ArrayList<String>());
        searchEdit.setAdapter(mHintAdapter);
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text hides the history and popular-term panel. Clearing the text
                // brings the panel back: results are emptied and hidden, and the history section
                // is shown again if terms exist. The history buttons are also rebuilt, so terms
                // added by recent searches appear.
                if (!TextUtils.isEmpty(s)) {
                    recordScroll.setVisibility(View.GONE);
                } else {
                    recordScroll.setVisibility(View.VISIBLE);
                    mDataList.clear();
                    mAdapter.notifyDataSetChanged();
                    resultRecycler.setVisibility(View.GONE);
                    if (historyList.size() > 0 && historyRelative.getVisibility() == View.GONE)
                        historyRelative.setVisibility(View.VISIBLE);
                    refreshSearchButton();
                }
            }
        });
        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only the key-down half of Enter starts a search, so one press does not search
                // twice. Returning true keeps the default Enter handling from running.
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    searchIcon.performClick();
                    return true;
                }
                return false;
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // IME_NULL (Enter on some keyboards), DONE and SEARCH all run a search. Every action
                // returns true, so no action falls through to default handling.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchIcon.performClick();
                }
                return true;
            }
        });
        // A change of amount in the details dialog redraws the rows and merges the reported item
        // into selectList.
        detailsDialog = new GoodsDetailsDialog(this, new GoodsDetailsDialog.OnItemAmountChangedListener() {
            @Override
            public void onItemAmountChanged(Goods item, String orderID, int status, View target, int[] location, int radius) {
                mAdapter.notifyDataSetChanged();
                notifySelectDataChanged(item);
            }
        });
    }

    private void initRecycler() {
        mDataList = new ArrayList<>();
        resultRecycler.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // The pull-to-refresh gesture is off, so refreshes come only from searches started in
        // code.
        resultRecycler.getSwipeRefreshLayout().setEnabled(false);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        resultRecycler.getRecyclerView().setLayoutManager(manager);
        resultRecycler.getRecyclerView().setOverScrollMode(View.OVER_SCROLL_NEVER);

        // mDataList is passed by reference, so the adapter sees every clear and add the activity
        // makes before it notifies.
        mAdapter = new SearchGoodsListAdapter(this, mDataList, new OnOperationListener() {
            @Override
            public void onItemAmountChanged(int itemPosition, int status, int amount, View target, int[] location, int radius) {
                // The adapter has already written the new amount into the row's bean before
                // calling here, so the bean can be merged as it is.
                notifySelectDataChanged(mDataList.get(itemPosition));
            }

            @Override
            public void onItemClickListener(int itemPosition) {
                Goods bean = mDataList.get(itemPosition);
                detailsDialog.show(bean, null);
            }
        });
        resultRecycler.setAdapter(mAdapter);
        resultRecycler.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // Both callbacks search with the trimmed text and do nothing when it is empty.
                // Refresh sends a null cursor to fetch from the start; load-more sends mLastID to
                // continue.
                String searchText = searchEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(searchText))
                    presenter.searchGoodsByName(mProjectID, searchText, null);
            }

            @Override
            public void onLoadMore() {
                String searchText = searchEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(searchText))
                    presenter.searchGoodsByName(mProjectID, searchText, mLastID);
            }
        });
        resultRecycler.setRefreshing(false);

        // The list shows this view when it has no rows. Its text comes from getEmptyDescription,
        // which a subclass may override.
        View emptyListView = LayoutInflater.from(this).inflate(R.layout.view_empty_list, null, false);
        TextView description = emptyListView.findViewById(R.id.text_description_view_empty_list);
        description.setText(getEmptyDescription());
        resultRecycler.setEmptyView(emptyListView);
    }

    protected int getEmptyDescription() {
        return R.string.description_goods_list_empty_fragment_goods_list;
    }

    private void initData() {
        initHistoryData();
        // History is loaded at once from the presenter. Popular terms are requested here and
        // arrive later in onGetHotHistorySuccess.
        presenter.getHotHistory(mProjectID);
    }

    private void initHistoryData() {
        historyList.clear();
        // The adapter is refilled through clear and addAll rather than by sharing historyList,
        // because it holds its own list.
        historyList.addAll(presenter.getHistory());
        mHintAdapter.clear();
        mHintAdapter.addAll(historyList);

        // Unlike refreshSearchButton, this first pass adds a button for every stored term, with no
        // cap of 15.
        List<String> historyList = presenter.getHistory();
        historyRelative.setVisibility(historyList.size() > 0 ? View.VISIBLE : View.GONE);
        historyFlex.removeAllViews();
        for (String history : historyList) {
            addSearchButton(history, historyFlex);
        }
    }

    @OnClick(R.id.icon_finish_activity)
    public void onBackClick() {
        onBackPressed();
    }

    @OnClick({R.id.text_search_go_button, R.id.image_search_icon})
    public void onSearchClick() {
        // Text is trimmed before the empty check, so input of only spaces does nothing. The term
        // is saved to history before the refresh starts the request.
        String inputText = searchEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(inputText)) {
            resultRecycler.setVisibility(View.VISIBLE);
            addToHistory(inputText);
            resultRecycler.onRefresh();
        }
    }

    @OnClick(R.id.image_clear_input)
    public void onClearClick() {
        searchEdit.setText("");
    }

    @Override
    public void onRefreshData(@NonNull List<Goods> data, String lastID) {
        mDataList.clear();
        mDataList.addAll(data);
        mLastID = lastID;
        mAdapter.notifyDataSetChanged();
    }

    private void addToHistory(String inputText) {
        // Moves the term to the front with no duplicates: with history [a, b, c], searching b
        // gives [b, a, c]. The loop breaks right after removing, because continuing a for-each
        // over the list after a removal can throw ConcurrentModificationException. The history
        // buttons are not touched here; they are rebuilt when the text is cleared.
        presenter.putHistory(inputText);
        for (String s : historyList) {
            if (s.equals(inputText)) {
                historyList.remove(s);
                break;
            }
        }
        historyList.add(0, inputText);
        // Removing and then inserting at index 0 keeps the hint list in the same order as
        // historyList.
        mHintAdapter.remove(inputText);
        mHintAdapter.insert(inputText, 0);
    }

    private void refreshSearchButton() {
        historyFlex.removeAllViews();
        // Only the first 15 terms, which are the newest, get buttons. With 20 terms, indices 0 to
        // 14 are shown.
        int size = 15;
        for (int index = 0; index < size && index < historyList.size(); index++) {
            String text = historyList.get(index);
            addSearchButton(text, historyFlex);
        }
    }

    @Override
    public void onUpdateData(@NonNull List<Goods> data, String lastID) {
        // Next page. Its rows are appended after the existing ones, and its lastID becomes the
        // cursor for the following load.
        mDataList.addAll(data);
        mLastID = lastID;
        mAdapter.notifyDataSetChanged();
        resultRecycler.stopLoadingMore();
    }

    @Override
    public void onNoMoreData() {
        resultRecycler.stopLoadingMore();
        resultRecycler.onNoMore(getString(R.string.description_no_more_data_item_goods_order_list));
    }

    @Override
    public void onComplete() {
        // Once a request finishes, this ends whichever loading state was active, a first-page
        // refresh or a load-more.
        SwipeRefreshLayout swipe = resultRecycler.getSwipeRefreshLayout();
        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
        resultRecycler.stopLoadingMore();
    }

    @OnClick(R.id.text_clear_search_history)
    public void onClearHistoryClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("确认清空？");
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Confirming clears every copy of the history: the field list, the autocomplete
                // hints, the buttons and the presenter's stored history.
                historyList.clear();
                mHintAdapter.clear();
                historyFlex.removeAllViews();
                historyRelative.setVisibility(View.GONE);
                presenter.clearHistory();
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

    @Override
    public void onGetHotHistorySuccess(List<HotHistory> hotList) {
        // Section visibility follows the list size, but entries with empty names get no button. A
        // list whose names are all empty therefore shows the section with no buttons.
        hotRelative.setVisibility(hotList.size() > 0 ? View.VISIBLE : View.GONE);
        hotFlex.removeAllViews();
        for (HotHistory hot : hotList) {
            String names = hot.getNames();
            if (!TextUtils.isEmpty(names)) {
                addSearchButton(hot.getNames(), hotFlex);
            }
        }
    }

    private void addSearchButton(String text, final FlexboxLayout flex) {
        // All sizes here are in dip and are converted to pixels for this screen.
        int padding = (int) DisplayUtils.dip2px(this, 10.0f);
        final PFRegularTextView textView = new PFRegularTextView(this);
        textView.setTextSize(13.0f);
        textView.setTextColor(getResources().getColor(R.color.textPrimary));

        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                (int) DisplayUtils.dip2px(this, 25.0f));
        params.setMarginEnd((int) DisplayUtils.dip2px(this, 13.0f));
        // setMargins sets the right margin again to the same 13dip as the end margin above, and
        // adds a 14dip bottom gap between rows of buttons.
        params.setMargins(0, 0, (int) DisplayUtils.dip2px(this, 13.0f),
                (int) DisplayUtils.dip2px(this, 14.0f));
        textView.setLayoutParams(params);

        textView.setBackgroundResource(R.drawable.shape_corner_border_text_light);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(padding, 0, padding, 0);
        textView.setText(text);

        flex.addView(textView);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap copies the button's text into the box and puts the caret at its end. It
                // then searches along the same path as typing and pressing search.
                String text = textView.getText().toString();
                searchEdit.setText(text);
                searchEdit.setSelection(text.length());
                searchIcon.performClick();
            }
        });
    }


    /**
     * Merges one item's amount into selectList by id. A matching entry takes the new amount, and
     * keeps its place even when that amount is zero; with no match, the item object itself is
     * appended.
     */
    private void notifySelectDataChanged(Goods target) {
        boolean isContains = false;
        for (Goods food : selectList) {
            if (food.getId().equals(target.getId())) {
                food.setAmount(target.getAmount());
                isContains = true;
                break;
            }
        }
        if (!isContains) {
            selectList.add(target);
        }
    }

    /**
     * Reverse of notifySelectDataChanged. A row's bean takes the amount already chosen for the
     * same id, so results show earlier selections; beans with no match keep their own amount.
     */
    private void initSelectAmount(Goods target) {
        for (Goods bean : selectList) {
            if (bean.getId().equals(target.getId())) {
                target.setAmount(bean.getAmount());
                return;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity. The caller therefore
        // gets the selection with RESULT_OK whether or not anything changed.
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("SelectGoods", selectList);
        setResult(RESULT_OK, intent);

        super.onBackPressed();

        overridePendingTransition(0, R.anim.close_exit_vertical);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's link to this view once the screen is destroyed.
        presenter.detachView(this);
    }

    private class SearchGoodsListAdapter extends RecyclerView.Adapter<ViewHolder> {

        /**
         * Values are in dip and are converted with DisplayUtils.convertPixel at bind time.
         */
        private static final float FEATURE_MARGIN_START = 20f;
        private static final float FEATURE_PADDING_DIP = 2f;
        private static final float FEATURE_TEXT_SIZE = 9f;

        private Context mContext;
        /**
         * The same list object as the activity's mDataList, not a copy.
         */
        private List<Goods> mDataList;
        private OnOperationListener mOnOperationListener;

        SearchGoodsListAdapter(Context context, List<Goods> dataList, OnOperationListener listener) {
            mContext = context;
            mDataList = dataList;
            mOnOperationListener = listener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_goods_list, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final Goods bean = mDataList.get(position);
            // Copies in the amount recorded in selectList before drawing, so the amount control
            // shows it.
            initSelectAmount(bean);

            Glide.with(mContext).load(bean.getImg_url()).asBitmap().into(holder.pictureImage);
            holder.nameText.setText(bean.getGood_name());

            String promotePriceText = bean.getPromote_price();
            String originPriceText = bean.getGood_price();

            // Both prices should be present. A missing price shows a server-error toast and the
            // row shows whichever price there is.
            if (!TextUtils.isEmpty(promotePriceText) && !TextUtils.isEmpty(originPriceText)) {
                holder.originText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // Equal prices leave the struck-through original empty. Promote 9.9 with origin 12
                // shows 9.9 and a struck 12, while 9.9 with 9.9 shows only 9.9.
                holder.originText.setText(promotePriceText.equals(originPriceText) ? "" : originPriceText);
                holder.priceText.setText(promotePriceText);

            } else {
                MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
                holder.originText.setText("");
                holder.priceText.setText(TextUtils.isEmpty(promotePriceText) ? originPriceText : promotePriceText);
            }

            holder.addView.setAmountWithoutClick(bean.getAmount());

            // 初始化特色列表，避免错位显示
            List<String> featureList = bean.getTags();
            holder.featureLinear.removeAllViews();
            for (int i = 0; i < featureList.size(); i++) {
                String feature = featureList.get(i);
                // The first empty tag ends the loop, so no tag after it is shown: [a, "", b] shows
                // only a.
                if (TextUtils.isEmpty(feature))
                    break;
                PFRegularTextView textView = new PFRegularTextView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // Only tags after the first get a left gap, so the row of tags starts flush.
                if (i != 0) {
                    params.leftMargin = (int) DisplayUtils.convertPixel(mContext, FEATURE_MARGIN_START);
                }
                textView.setLayoutParams(params);

                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                textView.setTextSize(FEATURE_TEXT_SIZE);
                textView.setBackgroundResource(R.mipmap.background_breakfast_feature);
                int padding = (int) DisplayUtils.convertPixel(mContext, FEATURE_PADDING_DIP);
                textView.setPadding(padding, textView.getPaddingTop(), padding, textView.getPaddingBottom());
                textView.setText(feature);
                holder.featureLinear.addView(textView);
            }
            holder.salesText.setText(mContext.getString(R.string.text_sales_item_goods_list, bean.getSales()));
            if (mOnOperationListener != null) {
                // A recycled holder's control may still carry the listener from an earlier bind to
                // another item. Removing it stops changes from reaching that old bean. The
                // position is read when the amount changes, not captured at bind time.
                holder.addView.removeAllOnAmountChangedListener();
                holder.addView.addOnAmountChangedListener(new AddAmountView.OnAmountChangedListener() {
                    @Override
                    public void onAmountChanged(int status, int amount, View target, int[] location, int radius) {
                        bean.setAmount(amount);
                        mOnOperationListener.onItemAmountChanged(holder.getAdapterPosition(),
                                status, amount, target, location, radius);
                    }
                });

                holder.goodsItemRelative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnOperationListener.onItemClickListener(holder.getAdapterPosition());
                    }
                });
            } else {
                holder.addView.addOnAmountChangedListener(new AddAmountView.OnAmountChangedListener() {
                    @Override
                    public void onAmountChanged(int status, int amount, View target, int[] location, int radius) {
                        bean.setAmount(amount);
                    }
                });
            }
            // The last row has no divider below it.
            holder.divider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            return mDataList.size();
        }
    }

    /**
     * ButterKnife fills these fields from the row layout when the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.relative_item_goods_list)
        RelativeLayout goodsItemRelative;
        @BindView(R.id.image_food_picture)
        ImageView pictureImage;
        @BindView(R.id.text_food_name)
        TextView nameText;
        @BindView(R.id.linear_food_feature)
        LinearLayout featureLinear;
        @BindView(R.id.text_current_price)
        TextView priceText;
        @BindView(R.id.text_origin_price)
        TextView originText;
        @BindView(R.id.text_sales_item_goods_list)
        TextView salesText;
        @BindView(R.id.view_add_amount)
        AddAmountView addView;
        @BindView(R.id.divider_item_goods_list)
        View divider;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks from a result row to the activity, keyed by the row's adapter position.
     */
    private interface OnOperationListener {

        void onItemAmountChanged(int itemPosition, int status, int amount, View target, int[] location, int radius);

        void onItemClickListener(int itemPosition);
    }
}
