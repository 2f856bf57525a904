/*
 * Feeds a ViewPager banner that appears to loop over a list of Advertising entries. getCount
 * reports Integer.MAX_VALUE for any non-empty list, and getRealPosition folds a pager position
 * back into the list with a modulo. instantiateItem inflates an ImageView for that entry, loads
 * its image with a placeholder, attaches a tap handler and adds the view to the container;
 * destroyItem removes that same view. The tap handler routes on the entry's status code to a web
 * page, to project or house details, or to a login-gated feature screen, using attachedActivity to
 * ask for login.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.bean.Advertising;
import com.lannovia.hippocommune_android.ui.imp.FunctionWashActivity;
import com.lannovia.hippocommune_android.ui.imp.HtmlActivity;
import com.lannovia.hippocommune_android.ui.imp.ModelDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.ProjectDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.WebActivity;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionBreakfastActivity;
import com.lannovia.hippocommune_android.value.Constant;

import java.util.ArrayList;

/**
 * 功能：轮播图适配器
 */
public class AdvertisingAdapter extends PagerAdapter {

    private ArrayList<Advertising> dataList;
    private Context context;
    private BaseActivity attachedActivity;

    public AdvertisingAdapter(Context context, BaseActivity attachedActivity, @NonNull ArrayList<Advertising> dataList) {
        this.context = context;
        this.attachedActivity = attachedActivity;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // An empty list reports zero pages, so instantiateItem never runs against it. Otherwise
        // the huge count lets the pager keep scrolling through repeated entries.
        return dataList.size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page key is the ImageView itself, because instantiateItem returns the view it
        // added.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int pos = getRealPosition(position);
        final Advertising advertisingEO = dataList.get(pos);
        ImageView view = (ImageView) LayoutInflater.from(context).inflate(R.layout.item_image_view_pager, container, false);
        // Shows the placeholder immediately; Glide also uses it while the request is loading.
        view.setImageResource(R.mipmap.place_holder);
        Glide.with(context)
                .load(advertisingEO.getAdv_imgurl())
                .asBitmap()
                .placeholder(R.mipmap.place_holder)
                .into(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null, empty or blank status code makes the tap do nothing, and an unknown code
                // falls to default, which also does nothing.
                String skipType = advertisingEO.getStatus();
                if (skipType == null || skipType.trim().length() <= 0) {
                    return;
                }
                switch (skipType) {
                    // Codes 1 to 3 need no login and open their screen only when the matching link
                    // or id is non-empty.
                    case "1": // 链接
                        Intent linkIntent = new Intent(context, WebActivity.class);
                        String url = advertisingEO.getAdv_imglink();
                        if (!TextUtils.isEmpty(url)) {
                            linkIntent.putExtra("url", url);
                            context.startActivity(linkIntent);
                        }
                        break;
                    case "2": // 项目
                        Intent projectIntent = new Intent(context, ProjectDetailsActivity.class);
                        String projectID = advertisingEO.getProjects_id();
                        if (!TextUtils.isEmpty(projectID)) {
                            projectIntent.putExtra("projectID", projectID);
                            context.startActivity(projectIntent);
                        }
                        break;
                    case "3": // 房源
                        Intent houseIntent = new Intent(context, ModelDetailsActivity.class);
                        String modelID = advertisingEO.getHouse_id();
                        if (!TextUtils.isEmpty(modelID)) {
                            houseIntent.putExtra("modelID", modelID);
                            context.startActivity(houseIntent);
                        }
                        break;
                    // Codes 4 to 9 need a logged-in user; otherwise attachedActivity.needLogin()
                    // is called and nothing opens. Codes 4, 5 and 6 all open the same web page
                    // through HtmlActivity.Start.
                    case "4": // jd
                        if (!PandaApp.isLogin()) {
                            attachedActivity.needLogin();
                        } else {
                            HtmlActivity.Start(context, Constant.URL_JD);
                        }
                        break;
                    case "5": // jd
                        if (!PandaApp.isLogin()) {
                            attachedActivity.needLogin();
                        } else {
                            HtmlActivity.Start(context, Constant.URL_JD);
                        }
                        break;
                    case "6": // jd
                        if (!PandaApp.isLogin()) {
                            attachedActivity.needLogin();
                        } else {
                            HtmlActivity.Start(context, Constant.URL_JD);
                        }
                        break;
                    // Codes 7 and 8 share FunctionBreakfastActivity and differ only in the "type"
                    // extra, "4" or "5".
                    case "7": // 早餐
                        if (!PandaApp.isLogin()) {
                            attachedActivity.needLogin();
                        } else {
                            Intent breakfastIntent = new Intent(context, FunctionBreakfastActivity.class);
                            breakfastIntent.putExtra("type", "4");
                            context.startActivity(breakfastIntent);
                        }
                        break;
                    case "8":
                        if (!PandaApp.isLogin()) {
                            attachedActivity.needLogin();
                        } else {
                            Intent washBreakfastIntent = new Intent(context, FunctionBreakfastActivity.class);
                            washBreakfastIntent.putExtra("type", "5");
                            context.startActivity(washBreakfastIntent);
                        }
                        break;
                    case "9": // 洗衣服
                        if (!PandaApp.isLogin()) {
                            attachedActivity.needLogin();
                        } else {
                            Intent washIntent = new Intent(context, FunctionWashActivity.class);
                            context.startActivity(washIntent);
                        }
                        break;
                    default:
                        break;

                }
            }
        });
        // The view is added before it is returned, because isViewFromObject matches a page by
        // identity with this returned object.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast relies on instantiateItem always returning an ImageView.
        container.removeView((ImageView) object);
    }

    private int getRealPosition(int position) {
        // Maps pager positions onto list indices; for example, with 3 entries, position 7 gives 1.
        // An empty list gives 0, but getCount keeps that case from being reached.
        return dataList.size() == 0 ? 0 : position % dataList.size();
    }

}
