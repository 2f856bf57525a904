/*
 * Shows a list of topics in a RecyclerView, using one of two row layouts picked by the type passed
 * to the constructor. onCreateViewHolder inflates either the published-topic row (MineViewHolder)
 * or the general row (AllViewHolder). onBindViewHolder fills that row from the Topic at the same
 * index, loads its images with Glide and attaches click handlers. Taps on a row open
 * TopicDetailsActivity directly, while thumb, collect and comment taps go to the
 * OperationListener. A long press on a published-topic row goes to the IDeleteTopicView, if one
 * has been set. The list is shared with the caller and read at each bind.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.circle.Topic;
import com.lannovia.hippocommune_android.ui.IDeleteTopicView;
import com.lannovia.hippocommune_android.ui.imp.TopicDetailsActivity;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.util.GlideRoundTransform;

import java.util.List;

public class TopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Of these three values, only TYPE_PUBLISHED changes anything. TYPE_ALL, TYPE_PARTICIPATE and
     * any other value all get the general row and AllViewHolder.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_PARTICIPATE = 1;
    public static final int TYPE_PUBLISHED = 2;

    private Context mContext;
    private int mType;
    /**
     * The caller's list, kept by reference. The adapter reads its size and items on each call, so
     * changes to the list appear after the usual notify calls.
     */
    private List<Topic> mDataList;
    /**
     * May be null. Every click handler checks it first, so a null listener just makes the thumb,
     * collect and comment taps do nothing.
     */
    private OperationListener mListener;
    /**
     * Null until setDeleteTopicView is called. While it is null, long presses on published rows
     * are consumed but do nothing.
     */
    private IDeleteTopicView attachedView;

    /**
     * Each method receives the holder's adapter position at the moment of the tap. This can be
     * RecyclerView.NO_POSITION (-1) if the row is being removed, so implementations should check
     * it before indexing.
     */
    public interface OperationListener {
        void onThumbClick(int position);

        void onCollectionClick(int position);

        void onCommentsClick(int position);
    }

    public TopicAdapter(Context context, int type, List<Topic> dataList, OperationListener listener) {
        mContext = context;
        mType = type;
        mDataList = dataList;
        mListener = listener;
    }

    public void setDeleteTopicView(IDeleteTopicView attachedView) {
        this.attachedView = attachedView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is chosen from mType, not from viewType. The two always match because
        // getItemViewType returns mType.
        View view = LayoutInflater.from(mContext).inflate(mType == TYPE_PUBLISHED ?
                R.layout.item_my_published_topic_list : R.layout.item_topic_list, parent, false);
        return mType == TYPE_PUBLISHED ? new MineViewHolder(view) : new AllViewHolder(view);
    }

    /**
     * Sizes the cover image only while its layout height is not positive, for example when it is
     * wrap_content or match_parent. The width becomes the screen width minus 30dp, and the height
     * becomes 59.85% of that width. For example, on a 1080px screen at density 3, 30dp is 90px, so
     * the width is 990 and the height is (int) 592.5, which is 592. After that first pass the
     * height is positive, so recycled rows skip this step.
     */
    private void initCoverImageSize(ImageView imageView) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        if (layoutParams.height <= 0) {
            layoutParams.width = DisplayUtils.getScreenWidth(mContext) - (int) DisplayUtils.dip2px(mContext, 30);
            layoutParams.height = (int) (layoutParams.width * 59.85f / 100);
            imageView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Fetches the topic at the bound position. The click listeners below capture this object,
        // and they are replaced each time the row is rebound.
        final Topic bean = mDataList.get(position);
        if (holder instanceof AllViewHolder) {
            initCoverImageSize(((AllViewHolder) holder).coverImage);
            // The decode size uses the full screen width, not the 30dp narrower view width. On a
            // 1080px screen this requests 1080 by 646.
            int width = DisplayUtils.getScreenWidth(mContext);
            int height = (int) (width * 59.85f / 100);
            // Loads the cover as a bitmap scaled to the size above. A placeholder shows until it
            // arrives, and a 10% size thumbnail may show first. DiskCacheStrategy.RESULT stores
            // the resized result on disk, so later loads of the same size skip the resize.
            Glide
                    .with(mContext)
                    .load(bean.getImgurl())
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.place_holder)
                    .override(width, height)
                    .thumbnail(0.1f)
                    .into(((AllViewHolder) holder).coverImage);
            ((AllViewHolder) holder).titleText.setText(bean.getTitle());
            ((AllViewHolder) holder).contentText.setText(bean.getContent());
            // The avatar goes through GlideRoundTransform, which is built from the context and the
            // head image view's id.
            Glide
                    .with(mContext)
                    .load(bean.getAvatar())
                    .asBitmap()
                    .transform(new GlideRoundTransform(mContext, ((AllViewHolder) holder).headImage.getId()))
                    .into(((AllViewHolder) holder).headImage);
            ((AllViewHolder) holder).nameText.setText(bean.getNickname());
            ((AllViewHolder) holder).dateText.setText(bean.getCtime());
            ((AllViewHolder) holder).viewCount.setText(mContext.getString(R.string.text_view_count, bean.getClick()));
            ((AllViewHolder) holder).commentsCount.setText(bean.getComment_num());
            ((AllViewHolder) holder).collectionCount.setText(bean.getFavorite_num());
            ((AllViewHolder) holder).thumbCount.setText(bean.getPraise_num());
            ((AllViewHolder) holder).collectImage.setImageResource(
                    bean.isFavorite() ? R.mipmap.collection_primary : R.mipmap.collection_gray);
            ((AllViewHolder) holder).thumbImage.setImageResource(
                    bean.isPraised() ? R.mipmap.thumb_primary : R.mipmap.thumb_gray);

            ((AllViewHolder) holder).itemRelative
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the detail screen, passing the topic id under the key
                            // "topicID".
                            Intent intent = new Intent(mContext, TopicDetailsActivity.class);
                            intent.putExtra("topicID", bean.getId());
                            mContext.startActivity(intent);
                        }
                    });

            ((AllViewHolder) holder).thumbRelative
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read when the tap happens, not taken from the bind,
                            // so inserts or removals since the bind are accounted for.
                            if (mListener != null) {
                                mListener.onThumbClick(holder.getAdapterPosition());
                            }
                        }
                    });

            ((AllViewHolder) holder).collectionRelative
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                mListener.onCollectionClick(holder.getAdapterPosition());
                            }
                        }
                    });

            ((AllViewHolder) holder).commentsRelative
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                mListener.onCommentsClick(holder.getAdapterPosition());
                            }
                        }
                    });
        } else {
            // This branch runs for MineViewHolder rows, the published-topic layout. It fills the
            // same fields as the other branch except the avatar and nickname, which this row
            // lacks.
            initCoverImageSize(((MineViewHolder) holder).coverImage);
            int width = DisplayUtils.getScreenWidth(mContext);
            // Computes the same screen-based decode size as the general row, for example 1080 by
            // 646 on a 1080px wide screen.
            int height = (int) (width * 59.85f / 100);
            Glide
                    .with(mContext)
                    .load(bean.getImgurl())
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.place_holder)
                    .override(width, height)
                    .thumbnail(0.1f)
                    .into(((MineViewHolder) holder).coverImage);
            ((MineViewHolder) holder).titleText.setText(bean.getTitle());
            ((MineViewHolder) holder).contentText.setText(bean.getContent());
            ((MineViewHolder) holder).dateText.setText(bean.getCtime());
            ((MineViewHolder) holder).viewCount.setText(mContext.getString(R.string.text_view_count, bean.getClick()));
            ((MineViewHolder) holder).commentsCount.setText(bean.getComment_num());
            ((MineViewHolder) holder).collectionCount.setText(bean.getFavorite_num());
            ((MineViewHolder) holder).thumbCount.setText(bean.getPraise_num());
            ((MineViewHolder) holder).collectImage.setImageResource(
                    bean.isFavorite() ? R.mipmap.collection_primary : R.mipmap.collection_gray);
            ((MineViewHolder) holder).thumbImage.setImageResource(
                    bean.isPraised() ? R.mipmap.thumb_primary : R.mipmap.thumb_gray);

            ((MineViewHolder) holder).itemRelative
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, TopicDetailsActivity.class);
                            intent.putExtra("topicID", bean.getId());
                            mContext.startActivity(intent);
                        }
                    });
            ((MineViewHolder) holder).itemRelative
                    .setOnLongClickListener(new View.OnLongClickListener() {
                        // A long press asks the attached view to show its delete prompt for the
                        // row's current adapter position.
                        @Override
                        public boolean onLongClick(View v) {
                            if (attachedView != null) {
                                attachedView.showDeleteTopicPop(holder.getAdapterPosition());
                            }
                            // Returning true consumes the long press, so the row's click listener
                            // does not also open the detail screen.
                            return true;
                        }
                    });

            ((MineViewHolder) holder).thumbRelative
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Like the general row, this reads the adapter position at tap time
                            // and does nothing while no listener is set.
                            if (mListener != null) {
                                mListener.onThumbClick(holder.getAdapterPosition());
                            }
                        }
                    });

            ((MineViewHolder) holder).collectionRelative
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                mListener.onCollectionClick(holder.getAdapterPosition());
                            }
                        }
                    });

            ((MineViewHolder) holder).commentsRelative
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                mListener.onCommentsClick(holder.getAdapterPosition());
                            }
                        }
                    });
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the current size of the shared list, so an empty list shows no rows.
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the same type for every position, so all rows in one adapter use the same layout
        // and holder.
        return mType;
    }

    /**
     * The holder for the general topic row. Its fields are filled by the ButterKnife.bind call in
     * its constructor.
     */
    class AllViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.relative_topic_item)
        RelativeLayout itemRelative;
        @BindView(R.id.image_head_item_topic_list)
        ImageView headImage;
        @BindView(R.id.text_name_item_topic_list)
        TextView nameText;
        @BindView(R.id.text_date_item_topic_list)
        TextView dateText;

        @BindView(R.id.image_topic_primary_item_topic_list)
        ImageView coverImage;
        @BindView(R.id.text_topic_title_item_topic_list)
        TextView titleText;
        @BindView(R.id.text_topic_content_item_topic_list)
        TextView contentText;

        @BindView(R.id.text_views_count_item_topic_list)
        TextView viewCount;

        @BindView(R.id.relative_comments_item_topic_list)
        RelativeLayout commentsRelative;
        @BindView(R.id.relative_collect_item_topic_list)
        RelativeLayout collectionRelative;
        @BindView(R.id.image_collect_icon_item_topic_list)
        ImageView collectImage;
        @BindView(R.id.relative_thumb_item_topic_list)
        RelativeLayout thumbRelative;
        @BindView(R.id.image_thumb_icon_item_topic_list)
        ImageView thumbImage;
        @BindView(R.id.text_comments_item_topic_list)
        TextView commentsCount;
        @BindView(R.id.text_collect_item_topic_list)
        TextView collectionCount;
        @BindView(R.id.text_thumb_item_topic_list)
        TextView thumbCount;

        AllViewHolder(View itemView) {
            super(itemView);
            // Binding runs after super, so every field is filled before onBindViewHolder reads it.
            // A layout missing a required id throws here.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The holder for the published-topic row. It has no head image or name text, and its views use
     * that layout's ids.
     */
    class MineViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.relative_topic_item)
        RelativeLayout itemRelative;
        @BindView(R.id.text_date_item_my_published_topic_list)
        TextView dateText;

        @BindView(R.id.image_topic_primary_item_my_published_topic_list)
        ImageView coverImage;
        @BindView(R.id.text_topic_title_item_my_published_topic_list)
        TextView titleText;
        @BindView(R.id.text_topic_content_item_my_published_topic_list)
        TextView contentText;

        @BindView(R.id.text_views_count_item_my_published_topic_list)
        TextView viewCount;

        @BindView(R.id.relative_comments_item_my_published_topic_list)
        RelativeLayout commentsRelative;
        @BindView(R.id.relative_collect_item_my_published_topic_list)
        RelativeLayout collectionRelative;
        @BindView(R.id.image_collect_icon_item_my_published_topic_list)
        ImageView collectImage;
        @BindView(R.id.relative_thumb_item_my_published_topic_list)
        RelativeLayout thumbRelative;
        @BindView(R.id.image_thumb_icon_item_my_published_topic_list)
        ImageView thumbImage;
        @BindView(R.id.text_comments_item_my_published_topic_list)
        TextView commentsCount;
        @BindView(R.id.text_collect_item_my_published_topic_list)
        TextView collectionCount;
        @BindView(R.id.text_thumb_item_my_published_topic_list)
        TextView thumbCount;

        MineViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
