/*
 * Shows a pull-to-refresh, paged list of rooms that four drop-down tabs can narrow: mode,
 * location, house type and screen. On creation it builds the presenters, sets up the popups and
 * the list, shows the refresh indicator and asks the screen presenter for the filter options,
 * which getHomeData passes to the popups. Confirming a popup stores its values in the filter
 * fields and puts the list into its refreshing state. loadData sends every filter with a page
 * number to the list presenter, which answers through the IListView callbacks that replace or
 * extend roomList.
 */
package com.lannovia.hippocommune_android.ui.imp.live;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.dispersion.DispersionListRes;
import com.lannovia.hippocommune_android.model.api.bean.dispersion.ScreenRes;
import com.lannovia.hippocommune_android.presenter.imp.dispersion.DispersionListPresenter;
import com.lannovia.hippocommune_android.presenter.imp.dispersion.ScreenPresenter;
import com.lannovia.hippocommune_android.ui.IDetailsView;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.ui.imp.live.adapter.DispersionAdapter;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.pop.HouseTypePopup;
import com.lannovia.hippocommune_android.view.pop.LocationPopup;
import com.lannovia.hippocommune_android.view.pop.ModePopup;
import com.lannovia.hippocommune_android.view.pop.ScreenPopup;

import java.util.ArrayList;
import java.util.List;

public class DecentralizedFragment extends BaseFragment implements IListView<DispersionListRes.DataBean.RoomBean>, IDetailsView<ScreenRes> {

    @BindView(R.id.top_bg)
    RelativeLayout top_bg;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.recycler_room)
    SwipeRecyclerView roomRecycler;

    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_houseType)
    TextView tvHouseType;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.line)
    View line;

    private DispersionListPresenter dispersionListPresenter;
    private DispersionAdapter dispersionAdapter;
    private List<DispersionListRes.DataBean.RoomBean> roomList = new ArrayList<>();

    // POP
    private ModePopup modePopup;
    private LocationPopup locationPopup;
    private HouseTypePopup houseTypePopup;
    private ScreenPopup screenPopup;
    private ScreenPresenter screenPresenter;
    /**
     * Each flag is true when its tab's popup was the last one opened. select sets exactly one of
     * them, while a confirm or a repeat tap on the same tab clears them.
     */
    private boolean modeClick = false;
    private boolean locationClick = false;
    private boolean houseTypeClick = false;
    private boolean screenClick = false;

    /**
     * Pages start at 1. Refresh resets the page to 1 and load more asks for the next page, which
     * becomes the page only once its rooms arrive.
     */
    private int page = 1;
    /**
     * Filter values start empty and are sent to the presenter exactly as stored; each popup's
     * confirm overwrites only its own group of fields.
     */
    private String room_type = "";
    private String start_price = "";
    private String end_price = "";
    private String range_price = "";
    private String first_level_id = "";
    private String second_level_id = "";
    private String third_level_id = "";
    private String house_type = "";
    private String towards = "";
    private String request = "";
    private String features = "";

    private String key_words = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_decentraliz, container, false);
        ButterKnife.bind(this, view);
        // The presenters must exist before initView, because initView calls
        // screenPresenter.screen().
        initPresenter();
        initView();
        return view;
    }

    private void initView() {
        initPopup();

        roomRecycler.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);
        roomRecycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter keeps the same roomList object, so the callbacks change that list in place
        // and then notify the adapter.
        dispersionAdapter = new DispersionAdapter(getActivity(), roomList);
        roomRecycler.setAdapter(dispersionAdapter);
        roomRecycler.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // A refresh always starts over from page 1, and onRefreshData then replaces the
                // whole list.
                page = 1;
                loadData(page);
            }

            @Override
            public void onLoadMore() {
                // The page advances in onUpdateData, so a failed request asks for it again.
                loadData(page + 1);
            }
        });
        // Shows the refreshing indicator while the screen first opens.
        roomRecycler.setRefreshing(true);

        // 请求下拉筛选数据
        screenPresenter.screen();
    }

    private void initPresenter() {
        dispersionListPresenter = new DispersionListPresenter(this);
        screenPresenter = new ScreenPresenter(this);
    }

    /**
     * The page parameter shadows the field. For example, a load-more call after page 2 has loaded
     * passes 3 here while the field still holds 2.
     */
    private void loadData(int page) {
        dispersionListPresenter.dispersionList(room_type, start_price, end_price, range_price, first_level_id, second_level_id, third_level_id, house_type, towards, request, features, page, key_words);
    }

    /**
     * Every popup gets a dismiss listener that returns its tab to the plain color and the drop
     * arrow, plus a confirm listener that stores that popup's filter values.
     */
    private void initPopup() {
        modePopup = new ModePopup(getActivity());
        modePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Only the tab's color and arrow change here; the tab's click flag keeps its
                // value.
                setTabColor(tvMode, R.color.textPrimary, R.mipmap.drop);
            }
        });
        modePopup.setOnModeClickListener(new ModePopup.OnModeClick() {
            @Override
            public void onConfirmClick(String mode) {
                // Clearing the flag means the next tap on the mode tab opens the popup again.
                modeClick = false;
                room_type = mode;
                roomRecycler.setRefreshing(true);
            }
        });

        locationPopup = new LocationPopup(getActivity());
        locationPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setTabColor(tvLocation, R.color.textPrimary, R.mipmap.drop);
            }
        });

        locationPopup.setOnLocationClickListener(new LocationPopup.OnLocationClick() {
            @Override
            public void onConfirmClick(String first_level_id, String second_level_id, String third_level_id) {
                locationClick = false;
                DecentralizedFragment.this.first_level_id = first_level_id;
                DecentralizedFragment.this.second_level_id = second_level_id;
                DecentralizedFragment.this.third_level_id = third_level_id;
                roomRecycler.setRefreshing(true);
            }
        });

        houseTypePopup = new HouseTypePopup(getActivity());
        houseTypePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setTabColor(tvHouseType, R.color.textPrimary, R.mipmap.drop);
            }
        });
        houseTypePopup.setOnHouseTypeClickListener(new HouseTypePopup.OnHouseTypeClick() {
            @Override
            public void onConfirmClick(String start_price, String end_price, String range_price, String house_type, String towards) {
                houseTypeClick = false;
                DecentralizedFragment.this.start_price = start_price;
                DecentralizedFragment.this.end_price = end_price;
                DecentralizedFragment.this.range_price = range_price;
                DecentralizedFragment.this.house_type = house_type;
                DecentralizedFragment.this.towards = towards;
                roomRecycler.setRefreshing(true);
            }
        });

        screenPopup = new ScreenPopup(getActivity());
        screenPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setTabColor(tvScreen, R.color.textPrimary, R.mipmap.drop);
            }
        });
        screenPopup.setOnScreenClickListener(new ScreenPopup.OnScreenClick() {
            @Override
            public void onConfirmClick(String request, String features) {
                screenClick = false;
                DecentralizedFragment.this.request = request;
                DecentralizedFragment.this.features = features;
                roomRecycler.setRefreshing(true);
            }
        });
    }

    /**
     * iv_close hides the top banner. Each tab tap either opens that tab's popup or, if that popup
     * was the last one opened, only clears the flags.
     */
    @OnClick({R.id.iv_close, R.id.tv_mode, R.id.tv_location, R.id.tv_houseType, R.id.tv_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                top_bg.setVisibility(View.GONE);
                break;
            case R.id.tv_mode:
                // For example, a first tap on the mode tab calls select(1), which sets modeClick
                // and opens the popup; a second tap only clears the flags; a third tap opens the
                // popup again.
                if (modeClick) {
                    setUiHint();
                } else {
                    select(1);
                }
                break;
            case R.id.tv_location:
                if (locationClick) {
                    setUiHint();
                } else {
                    select(2);
                }
                break;
            case R.id.tv_houseType:
                if (houseTypeClick) {
                    setUiHint();
                } else {
                    select(3);
                }
                break;
            case R.id.tv_screen:
                if (screenClick) {
                    setUiHint();
                } else {
                    select(4);
                }
                break;
        }
    }

    private void setUiHint() {
        modeClick = false;
        locationClick = false;
        houseTypeClick = false;
        screenClick = false;
    }

    /**
     * Clears all four flags first so that at most one tab stays marked. Positions 1 to 4 map to
     * mode, location, house type and screen; any other value only clears the flags.
     */
    private void select(int position) {
        modeClick = false;
        locationClick = false;
        houseTypeClick = false;
        screenClick = false;
        switch (position) {
            case 1:
                modeClick = true;
                setTabColor(tvMode, R.color.colorPrimary, R.mipmap.icon_up);
                // Each popup drops down below the divider view line, beneath the tab row.
                modePopup.showAsDropDown(line);
                break;
            case 2:
                locationClick = true;
                setTabColor(tvLocation, R.color.colorPrimary, R.mipmap.icon_up);
                locationPopup.showAsDropDown(line);
                break;
            case 3:
                houseTypeClick = true;
                setTabColor(tvHouseType, R.color.colorPrimary, R.mipmap.icon_up);
                houseTypePopup.showAsDropDown(line);
                break;
            case 4:
                screenClick = true;
                setTabColor(tvScreen, R.color.colorPrimary, R.mipmap.icon_up);
                screenPopup.showAsDropDown(line);
                break;
        }
    }

    /**
     * Sets the tab's text color and puts the arrow drawable on its right side.
     */
    private void setTabColor(TextView textView, int color, int drawable) {
        textView.setTextColor(getResources().getColor(color));
        Drawable down = getResources().getDrawable(drawable);
        // setCompoundDrawables uses the drawable's own bounds, so these are set to its minimum
        // size first; without them the arrow would not be drawn.
        down.setBounds(0, 0, down.getMinimumWidth(), down.getMinimumHeight());
        textView.setCompoundDrawables(null, null, down, null);
    }

    @Override
    public void onRefreshData(@NonNull List<DispersionListRes.DataBean.RoomBean> data, String picUrl) {
        // Clears and refills the same list object the adapter holds instead of assigning a new
        // list, which the adapter would not see.
        roomList.clear();
        roomList.addAll(data);
        dispersionAdapter.notifyDataSetChanged();
        // The header image is loaded only on refresh; onUpdateData ignores picUrl.
        Glide.with(getActivity()).load(picUrl).asBitmap().into(ivHeader);
    }

    @Override
    public void onUpdateData(@NonNull List<DispersionListRes.DataBean.RoomBean> data, String picUrl) {
        // The page advances only when rooms arrive, so the field always holds the last page
        // loaded: after a refresh it is 1, load more asks for 2, and it becomes 2 here.
        page++;
        roomList.addAll(data);
        dispersionAdapter.notifyDataSetChanged();
        roomRecycler.stopLoadingMore();
    }

    @Override
    public void onNoMoreData() {
        // Ends the load-more state and shows the end-of-list text.
        roomRecycler.stopLoadingMore();
        roomRecycler.onNoMore("-- 无更多数据 --");
    }

    @Override
    public void onError() {

    }

    @Override
    public void onComplete() {
        // Clears both the pull-to-refresh and the load-more indicators, whichever kind of request
        // has finished.
        if (roomRecycler.getSwipeRefreshLayout().isRefreshing()) {
            roomRecycler.getSwipeRefreshLayout().setRefreshing(false);
        }
        roomRecycler.stopLoadingMore();
    }

    @Override
    public void getHomeData(ScreenRes data) {
        // The popups already exist when this runs, because initView builds them before calling
        // screen(); each popup receives its own option groups.
        ScreenRes.DataBean dataBean = data.getData();
        modePopup.setData(dataBean.getRoom_type());
        locationPopup.setData(dataBean.getPosition());
        houseTypePopup.setData(dataBean.getPrice_range(), dataBean.getHouse_request(), dataBean.getTowards());
        screenPopup.setData(dataBean.getRequest(), dataBean.getFeatures());
    }

}
