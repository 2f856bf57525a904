/*
 * Robolectric tests for the circle tab's topic list and what it leads to: liking and favouriting a
 * topic, its details, its comments and replies, refusing blank comments, and publishing a topic
 * with a cover photo from the gallery. topicList switches the main pager and the circle's inner
 * pager to the topic page and waits for rows. openComments builds on it to reach the hike topic's
 * comments. Each test checks the screen first, then the server's stored topic or comments through
 * Backend.
 */
package com.lannovia.hippocommune_android.circle;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lannovia.hippocommune_android.AppTestBase;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.PublishTopicActivity;
import com.lannovia.hippocommune_android.ui.imp.TopicCommentsActivity;
import com.lannovia.hippocommune_android.ui.imp.TopicDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J58-J60: the circle tab's topics, their comments, publishing one. */
public class TopicTest extends AppTestBase {

    /**
     * The server id of the seeded hike topic, which shows as row 1 of the topic list.
     */
    private static final String HIKE = "2";

    @Test
    public void topicListLikesAndFavouritesATopicAndOpensItsDetails() {
        MainActivity main = loginAs("13800138000", "123456");
        RecyclerView topics = topicList(main);
        // Row 0 is the hot-pot topic, with zero views and zero in each of its three counts.
        assertTrue(screenText(topics.getChildAt(0)).startsWith("河马住户 | 2024-01-08 20:15 | 求推荐附近好吃的火锅 | 想找一家人少味道好的店。 | 0次浏览 | 0 | 0 | 0 | "));

        press(Ui.row(topics, 1).findViewById(R.id.relative_thumb_item_topic_list));
        // The row ends in its comment, favourite and like counts. The like turns the last count
        // from 0 to 1, then the favourite turns the middle one from 0 to 1, matching the 1, 1 and
        // 2 on the details screen below.
        waitFor("the like", () -> screenText(Ui.row(topics, 1)).endsWith("| 2 | 0 | 1 | "));
        press(Ui.row(topics, 1).findViewById(R.id.relative_collect_item_topic_list));
        waitFor("the favourite", () -> screenText(Ui.row(topics, 1)).endsWith("| 2 | 1 | 1 | "));
        // The server flags both the like and the favourite on the hike topic.
        JsonObject held = topic(HIKE);
        assertEquals("1", held.get("is_praised").getAsString());
        assertEquals("1", held.get("is_favorite").getAsString());

        press(Ui.row(topics, 1).findViewById(R.id.relative_topic_item));
        TopicDetailsActivity details = Robolectric.buildActivity(TopicDetailsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor("the details", () -> text(details, R.id.text_topic_title_activity_topic_details).equals("周末一起去爬山吗？"));
        assertEquals("本周六早上八点，大堂集合。", text(details, R.id.text_topic_content_activity_topic_details).trim());
        assertEquals("1", text(details, R.id.text_thumb_activity_topic_details));
        assertEquals("1", text(details, R.id.text_collect_activity_topic_details));
        assertEquals("2", text(details, R.id.text_comments_activity_topic_details));
    }

    /**
     * Posts a comment, replies to it, likes the seeded comment and deletes the posted comment,
     * then checks that its reply went with it.
     */
    @Test
    public void commentReplyLikeAndDeleteOwn() {
        MainActivity main = loginAs("13800138000", "123456");
        TopicCommentsActivity comments = openComments(main);
        RecyclerView list = (RecyclerView) comments.findViewById(R.id.recycler_activity_topic_comments);
        EditText box = (EditText) comments.findViewById(R.id.edit_create_comments_activity_topic_comments);

        box.setText("我也想去");
        press(comments.findViewById(R.id.frame_commit_comments_activity_topic_comments));
        // A new comment goes on top, as row 0.
        waitFor("the new comment", () -> screenText(Ui.row(list, 0)).contains("我也想去"));

        press(Ui.row(list, 0).findViewById(R.id.text_reply_comments_item_comments_list));
        // The reply button fills the box with a reply prefix naming the commenter, and the reply
        // text is appended after that prefix.
        assertEquals("回复河马住户：", box.getText().toString());
        box.append("周六见");
        press(comments.findViewById(R.id.frame_commit_comments_activity_topic_comments));
        // The two seeded items plus the new comment and its reply make four rows, with the reply
        // at row 1 under its comment.
        waitFor("the reply under it", () -> list.getAdapter().getItemCount() == 4);
        assertTrue(screenText(Ui.row(list, 1)).startsWith("河马住户 | 河马住户 | 周六见 | "));

        // Row 2 is the seeded comment, now below the new comment and its reply, and its like count
        // must come to 1.
        press(Ui.row(list, 2).findViewById(R.id.relative_thumb_item_comment_list));
        waitFor("the like", () -> text(Ui.row(list, 2), R.id.text_thumb_item_comment_list).equals("1"));

        Ui.row(list, 0).findViewById(R.id.linear_root_item_comment_list).performLongClick();
        idleFor(100);
        PopupWindow delete = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        press(delete.getContentView().findViewById(R.id.text_delete_pop_delete));
        press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // Deleting the comment also removes its reply, so the four rows drop to two.
        waitFor("the comment and its reply gone", () -> list.getAdapter().getItemCount() == 2);

        JsonArray held = new Backend(server).post("panda_circle/get_comments_list", "topic_id", HIKE).getAsJsonArray("data");
        assertEquals(1, held.size());
        JsonObject seeded = held.get(0).getAsJsonObject();
        assertEquals("算我一个！", seeded.get("content").getAsString());
        assertEquals("1", seeded.get("praise_num").getAsString());
        // Only the seeded comment is left on the server, with its one reply and the like just
        // given.
        assertEquals(1, seeded.getAsJsonArray("reply_data").size());
    }

    @Test
    public void anEmptyCommentIsRefused() {
        MainActivity main = loginAs("13800138000", "123456");
        TopicCommentsActivity comments = openComments(main);
        RecyclerView list = (RecyclerView) comments.findViewById(R.id.recycler_activity_topic_comments);
        EditText box = (EditText) comments.findViewById(R.id.edit_create_comments_activity_topic_comments);

        box.setText("   ");
        press(comments.findViewById(R.id.frame_commit_comments_activity_topic_comments));
        press(Ui.row(list, 0).findViewById(R.id.text_reply_comments_item_comments_list));
        box.append("  ");
        press(comments.findViewById(R.id.frame_commit_comments_activity_topic_comments));
        box.setText("");
        press(comments.findViewById(R.id.frame_commit_comments_activity_topic_comments));
        // Idles 500 ms so that an answer to any comment that was sent would arrive before the
        // count is checked.
        idleFor(500);

        assertEquals(2, list.getAdapter().getItemCount());
        // The server's comment count for the hike topic stays at 2.
        assertEquals("2", topic(HIKE).get("comment_num").getAsString());
    }

    @Test
    public void publishATopicWithACoverPhoto() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MainActivity main = loginAs("13800138000", "123456");
        RecyclerView topics = topicList(main);
        press(main.findViewById(R.id.top_layout_fragments_live).findViewById(R.id.frame_menu_view_top_layout));
        // Publishing is started for a result, and that result is later handed back to main.
        ShadowActivity.IntentForResult publishing = Ui.startedForResult(main, PublishTopicActivity.class);
        PublishTopicActivity publish = Robolectric.buildActivity(PublishTopicActivity.class, publishing.intent).setup().get();
        ((EditText) publish.findViewById(R.id.edit_topic_title_activity_publish_topic)).setText("阳台种花");
        ((EditText) publish.findViewById(R.id.edit_topic_content_activity_publish_topic)).setText("分享我的月季");

        press(publish.findViewById(R.id.image_topic_cover_activity_publish_topic));
        PopupWindow pictures = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        press(pictures.getContentView().findViewById(R.id.text_select_picture_pop_picture));
        // The gallery is found among the activities started for a result by its ACTION_PICK
        // action.
        ShadowActivity.IntentForResult gallery = Ui.startedForResult(publish, "the gallery",
                intent -> Intent.ACTION_PICK.equals(intent.getAction()));
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // The content resolver is given real JPEG bytes for the photo's URI, so the picked photo
        // can be read.
        shadowOf(publish.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(jpeg()));
        shadowOf(publish).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(photo));
        // Once a photo is picked, the cover hint is hidden.
        assertEquals(View.GONE, publish.findViewById(R.id.linear_hint_topic_cover_activity_publish_topic).getVisibility());

        press(publish.findViewById(R.id.top_layout_activity_publish_topic).findViewById(R.id.frame_menu_view_top_layout));
        waitFor("the topic published", publish::isFinishing);
        // The newest topic comes first, so item 0 is the one just published.
        JsonObject held = new Backend(server).post("panda_circle/get_topic_list")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("阳台种花", held.get("title").getAsString());
        assertEquals("分享我的月季", held.get("content").getAsString());

        // The publish screen's result code and data are handed back to main as the answer to its
        // start-for-result.
        shadowOf(main).receiveResult(publishing.intent, shadowOf(publish).getResultCode(), shadowOf(publish).getResultIntent());
        waitFor("the circle's list showing it", () -> screenText(Ui.row(topics, 0)).contains("阳台种花"));
        // A BitmapDrawable on the row's image means the cover was loaded into the list.
        waitFor("its cover", () -> ((ImageView) Ui.row(topics, 0).findViewById(R.id.image_topic_primary_item_topic_list))
                .getDrawable() instanceof BitmapDrawable);
    }

    /**
     * Encodes a 69 by 41 red bitmap as JPEG at quality 90, giving valid image bytes to serve as
     * the picked photo.
     */
    private static byte[] jpeg() {
        Bitmap bitmap = Bitmap.createBitmap(69, 41, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /**
     * Fetches a topic's stored details as the data object holding its flags and counts.
     */
    private JsonObject topic(String id) {
        return new Backend(server).post("panda_circle/get_topic_details", "topic_id", id).getAsJsonObject("data");
    }

    /** The comments of the hike topic (one comment with one reply, two in its count), from its row of the list. */
    private TopicCommentsActivity openComments(MainActivity main) {
        // Row 1 is the hike topic, and its comments control opens the comments screen.
        RecyclerView topics = topicList(main);
        press(Ui.row(topics, 1).findViewById(R.id.relative_comments_item_topic_list));
        TopicCommentsActivity comments = Robolectric.buildActivity(TopicCommentsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = (RecyclerView) comments.findViewById(R.id.recycler_activity_topic_comments);
        waitFor("the comments", () -> list.getAdapter().getItemCount() == 2);
        return comments;
    }

    /** The circle tab's topic page, loaded. */
    static RecyclerView topicList(MainActivity main) {
        ((ViewPager) main.findViewById(R.id.view_pager_fragment_activity_main)).setCurrentItem(1);
        // The main pager's item 1 is the circle tab, and the circle's inner pager item 1 is the
        // topic page.
        ViewPager circle = (ViewPager) main.findViewById(R.id.view_pager_fragment);
        circle.setCurrentItem(1);
        RecyclerView list = Ui.recycler(circle, 1);
        // Polls child views rather than the adapter count, so rows are laid out before callers
        // read them by position.
        waitFor("the topics", () -> list.getChildCount() > 0);
        return list;
    }
}
