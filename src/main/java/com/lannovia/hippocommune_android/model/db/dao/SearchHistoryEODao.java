/*
 * Maps SearchHistoryEO objects to rows of the SEARCH_HISTORY_EO table for greenDAO, with the
 * search text as a string primary key and an integer time column. createTable and dropTable manage
 * the schema. The bindValues overloads write an entity's fields into insert and update statements,
 * and readKey and readEntity turn cursor rows back into keys and objects. Column order is fixed by
 * the Properties ordinals: 0 for text and 1 for time.
 */
package com.lannovia.hippocommune_android.model.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lannovia.hippocommune_android.model.db.entity.SearchHistoryEO;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEARCH_HISTORY_EO".
*/
public class SearchHistoryEODao extends AbstractDao<SearchHistoryEO, String> {

    public static final String TABLENAME = "SEARCH_HISTORY_EO";

    /**
     * Properties of entity SearchHistoryEO.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the cursor column read at offset plus that number, and the statement
         * binding index is the ordinal plus one; Text is flagged as the primary key.
         */
        public final static Property Text = new Property(0, String.class, "text", true, "TEXT");
        public final static Property CurrentTime = new Property(1, Long.class, "currentTime", false, "CURRENT_TIME");
    }


    public SearchHistoryEODao(DaoConfig config) {
        super(config);
    }
    
    public SearchHistoryEODao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement becomes CREATE TABLE IF NOT EXISTS, so running
        // it against an existing schema does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY_EO\" (" + //
                "\"TEXT\" TEXT PRIMARY KEY NOT NULL UNIQUE ," + // 0: text
                "\"CURRENT_TIME\" INTEGER);"); // 1: currentTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY_EO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistoryEO entity) {
        // Clearing first matters because the statement is reused: a null field is skipped below
        // and must not keep the previous entity's value at that index.
        stmt.clearBindings();
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(1, text);
        }
 
        Long currentTime = entity.getCurrentTime();
        if (currentTime != null) {
            stmt.bindLong(2, currentTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistoryEO entity) {
        stmt.clearBindings();
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(1, text);
        }
 
        Long currentTime = entity.getCurrentTime();
        if (currentTime != null) {
            stmt.bindLong(2, currentTime);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset lets the same read work when these columns start partway through a joined
        // row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public SearchHistoryEO readEntity(Cursor cursor, int offset) {
        SearchHistoryEO entity = new SearchHistoryEO( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // text
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) // currentTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SearchHistoryEO entity, int offset) {
        entity.setText(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCurrentTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
     }
    
    @Override
    protected final String updateKeyAfterInsert(SearchHistoryEO entity, long rowId) {
        return entity.getText();
    }
    
    @Override
    public String getKey(SearchHistoryEO entity) {
        if(entity != null) {
            return entity.getText();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchHistoryEO entity) {
        // An entity with null text counts as having no key.
        return entity.getText() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
