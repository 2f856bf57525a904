/*
 * Exercises the three greenDAO-backed models on the database the app opens at startup: the
 * key-value cache, the user-info store keyed by token, and search history. It also checks how
 * PandaApp's login and resident flags follow what those models hold. Each test runs after
 * openDatabase has advanced the main looper, and the models are queried only after that.
 */
package com.lannovia.hippocommune_android.model;

import android.os.Looper;

import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.model.db.SearchHistoryModel;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The three models on PandaApp's "panda-db" (greenDAO), as the app opens it at its start. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseModelTest {

    @Before
    public void openDatabase() {
        // Advancing the main looper by 600 ms runs the work posted while the app starts, which is
        // what opens the database. Without this step the model calls below would run before the
        // database exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void cacheReadsNullForAMissingKeyAndASecondWriteReplacesTheValue() {
        assertNull(AppCacheModel.getValue("token"));
        // isLogin follows the cached "token" entry: it is false while none is stored and true once
        // a value is written.
        assertFalse(PandaApp.isLogin());
        AppCacheModel.updateValue("token", "t1");
        // A second write to the same key replaces the value; reading back gives "t2", not the
        // first write.
        AppCacheModel.updateValue("token", "t2");
        assertEquals("t2", AppCacheModel.getValue("token"));
        assertTrue(PandaApp.isLogin());
    }

    @Test
    public void userInfoIsStoredUnderItsTokenAndFollowsTheCachedToken() {
        UserInfo user = new UserInfo();
        user.setToken("t1");
        user.setNickname("阿明");
        user.setIs_occu("1");
        UserInfoModel.updateUserInfo(user);
        // getUserInfo() with no argument follows the cached token, and none is cached yet, so the
        // stored user's nickname is not returned; nullToEmpty accepts either a null or an empty
        // nickname.
        assertEquals("", nullToEmpty(UserInfoModel.getUserInfo().getNickname()));

        AppCacheModel.updateValue("token", "t1");
        UserInfoModel.updateNickname("t1", "小明");
        UserInfoModel.updateAvatar("t1", "avatar/1.jpg");
        UserInfo stored = UserInfoModel.getUserInfo();
        assertEquals("小明", stored.getNickname());
        assertEquals("avatar/1.jpg", stored.getAvatar());
        // isLiveIn is true once the cached token points at the stored user, whose is_occu is "1".
        assertTrue(PandaApp.isLiveIn());

        UserInfoModel.deleteUserInfo("t1");
        // After deletion, lookup by token still returns an object, but its token is null.
        assertNull(UserInfoModel.getUserInfo("t1").getToken());
    }

    @Test
    public void searchHistoryListsNewestFirstAndARepeatedSearchMovesUp() {
        assertNull(SearchHistoryModel.getHistory());
        SearchHistoryModel.updateHistory("牛奶", 1);
        SearchHistoryModel.updateHistory("面包", 2);
        // Searching "牛奶" again with a later value moves it ahead of "面包" instead of adding a
        // duplicate entry.
        SearchHistoryModel.updateHistory("牛奶", 3);
        assertEquals(Arrays.asList("牛奶", "面包"), SearchHistoryModel.getHistory());
        SearchHistoryModel.clearHistory();
        // After clearing, history reads as null, the same as before anything was stored, not as an
        // empty list.
        assertNull(SearchHistoryModel.getHistory());
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
