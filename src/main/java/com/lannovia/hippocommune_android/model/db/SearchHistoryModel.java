/*
 * Keeps search history in the SEARCH_HISTORY_EO table, keyed by the search text, with currentTime
 * used for ordering. The writers add or refresh a text with its time, clearHistory empties the
 * table, and getHistory returns the texts newest first.
 */
package com.lannovia.hippocommune_android.model.db;

import android.support.annotation.Nullable;

import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.db.dao.SearchHistoryEODao;
import com.lannovia.hippocommune_android.model.db.entity.SearchHistoryEO;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryModel {

    /**
     * This is a plain insert with no existence check; because TEXT is the primary key, a text that
     * is already stored goes through updateHistory instead.
     */
    public static void insertHistory(String text, long time) {
        SearchHistoryEODao searchHistoryEODao = PandaApp.getDaoSession().getSearchHistoryEODao();
        SearchHistoryEO searchHistory = new SearchHistoryEO(text, time);
        searchHistoryEODao.insert(searchHistory);
    }

    /**
     * Since the text is the key, calling update on the fresh entity rewrites the stored row's
     * time; for example, searching "cat" again later moves it to the front of getHistory.
     */
    public static void updateHistory(String text, long time) {
        SearchHistoryEODao searchHistoryEODao = PandaApp.getDaoSession().getSearchHistoryEODao();
        SearchHistoryEO searchHistory = new SearchHistoryEO(text, time);

        SearchHistoryEO bean = searchHistoryEODao.queryBuilder().where(SearchHistoryEODao.Properties.Text.eq(text)).build().unique();
        if (bean != null) {
            searchHistoryEODao.update(searchHistory);
        } else {
            searchHistoryEODao.insert(searchHistory);
        }
    }

    public static void clearHistory() {
        SearchHistoryEODao searchHistoryEODao = PandaApp.getDaoSession().getSearchHistoryEODao();
        searchHistoryEODao.deleteAll();
    }

    /**
     * Returns null rather than an empty list when there is no history.
     */
    @Nullable
    public static List<String> getHistory() {
        SearchHistoryEODao searchHistoryEODao = PandaApp.getDaoSession().getSearchHistoryEODao();
        List<SearchHistoryEO> list = searchHistoryEODao.queryBuilder().orderDesc(SearchHistoryEODao.Properties.CurrentTime).build().list();
        if (list.size() > 0) {
            List<String> resultList = new ArrayList<>();
            for (SearchHistoryEO searchHistory : list) {
                resultList.add(searchHistory.getText());
            }
            return resultList;
        } else {
            return null;
        }
    }
}
