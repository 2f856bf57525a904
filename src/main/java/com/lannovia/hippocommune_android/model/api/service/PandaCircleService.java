/*
 * Serves the community circle under panda_circle/: topic and activity lists and details, the
 * user's own topics and activities, comments with replies, publishing, sign-up and deletion. The
 * lists page by lastID plus count, unlike the page-number paging in HomeService. Each call posts a
 * form with the token first, except getActivityList, which sends only paging fields.
 */
package com.lannovia.hippocommune_android.model.api.service;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.circle.ActivityDetailsRes;
import com.lannovia.hippocommune_android.model.api.bean.circle.ActivityListRes;
import com.lannovia.hippocommune_android.model.api.bean.circle.CommentsListRes;
import com.lannovia.hippocommune_android.model.api.bean.circle.CreateCommentsRes;
import com.lannovia.hippocommune_android.model.api.bean.circle.MyActivityDetailsRes;
import com.lannovia.hippocommune_android.model.api.bean.circle.SignUpRes;
import com.lannovia.hippocommune_android.model.api.bean.circle.TopicDetailsRes;
import com.lannovia.hippocommune_android.model.api.bean.circle.TopicListRes;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 社区圈子：话题、活动、评论
 */
public interface PandaCircleService {

    /**
     * Sends eight fields in one request. When replyCommentsID and replyUserID are null, Retrofit
     * omits those keys, whereas empty strings send them with blank values. The level, type and
     * group_id values are posted unchanged, with no check here.
     */
    @FormUrlEncoded
    @POST("panda_circle/create_comment")
    Observable<CreateCommentsRes> createComment(@Field("token") String token,
                                                @Field("topic_id") String topicID,
                                                @Field("content") String content,
                                                @Field("level") String level,
                                                @Field("type") String type,
                                                @Field("group_id") String groupID,
                                                @Field("reply_comments_id") String replyCommentsID,
                                                @Field("reply_user_id") String replyUserID);

    /**
     * Deletes by the comments_id key, while createComment uses reply_comments_id. Both are wire
     * keys and must match the server's names exactly.
     */
    @FormUrlEncoded
    @POST("panda_circle/delete_comment")
    Observable<BaseResponse> deleteComment(@Field("token") String token, @Field("comments_id") String commentsID);

    /**
     * Needs a type besides topic_id, and the value is passed through unchanged.
     */
    @FormUrlEncoded
    @POST("panda_circle/delete_my_topic")
    Observable<BaseResponse> deleteMyTopic(@Field("token") String token,
                                           @Field("topic_id") String topicID,
                                           @Field("type") String type);

    @FormUrlEncoded
    @POST("panda_circle/get_activity_details")
    Observable<ActivityDetailsRes> getActivityDetails(@Field("token") String token,
                                                      @Field("activity_id") String activityID);

    /**
     * The only call here without a token, so it sends just lastID and then count, whereas
     * getTopicList puts token first.
     */
    @FormUrlEncoded
    @POST("panda_circle/get_activity_list")
    Observable<ActivityListRes> getActivityList(@Field("lastID") String lastID, @Field("count") String count);

    /**
     * The paging fields come last, with lastID before count, after topic_id and type.
     */
    @FormUrlEncoded
    @POST("panda_circle/get_comments_list")
    Observable<CommentsListRes> getCommentsList(@Field("token") String token,
                                                @Field("topic_id") String topicID,
                                                @Field("type") String type,
                                                @Field("lastID") String lastID,
                                                @Field("count") String count);

    @FormUrlEncoded
    @POST("panda_circle/get_my_activity")
    Observable<ActivityListRes> getMyActivity(@Field("token") String token,
                                              @Field("lastID") String lastID,
                                              @Field("count") String count);

    @FormUrlEncoded
    @POST("panda_circle/get_my_activity_details")
    Observable<MyActivityDetailsRes> getMyActivityDetails(@Field("token") String token,
                                                          @Field("activity_id") String activityID);

    /**
     * Uses the same lastID-then-count order as the other lists, with a type field placed before
     * them. All fields are Strings, so a swapped argument compiles without error.
     */
    @FormUrlEncoded
    @POST("panda_circle/get_my_topic_list")
    Observable<TopicListRes> getMyTopicList(@Field("token") String token,
                                            @Field("type") String type,
                                            @Field("lastID") String lastID,
                                            @Field("count") String count);

    @FormUrlEncoded
    @POST("panda_circle/get_topic_details")
    Observable<TopicDetailsRes> getTopicDetails(@Field("token") String token, @Field("topic_id") String topicID);

    @FormUrlEncoded
    @POST("panda_circle/get_topic_list")
    Observable<TopicListRes> getTopicList(@Field("token") String token,
                                          @Field("lastID") String lastID,
                                          @Field("count") String count);

    /**
     * cover_image is a string field, not a file part, so the caller supplies a ready value.
     */
    @FormUrlEncoded
    @POST("panda_circle/publish_topic")
    Observable<BaseResponse> publishTopic(@Field("token") String token,
                                          @Field("title") String title,
                                          @Field("content") String content,
                                          @Field("cover_image") String coverImage);

    /**
     * Here count sits beside the contact fields rather than after lastID, so it is not part of any
     * paging pair.
     */
    @FormUrlEncoded
    @POST("panda_circle/sign_up_activity")
    Observable<SignUpRes> signUpActivity(@Field("token") String token,
                                         @Field("activity_id") String activityID,
                                         @Field("contact_name") String contactName,
                                         @Field("contact_phone") String contactPhone,
                                         @Field("count") String count);

    /**
     * Sends id and type rather than topic_id or comments_id, and both are posted as given.
     */
    @FormUrlEncoded
    @POST("panda_circle/thumb")
    Observable<BaseResponse> thumb(@Field("token") String token, @Field("id") String id, @Field("type") String type);
}
