/*
 * Maps UserInfo objects to rows of the USER_INFO table for greenDAO's AbstractDao. The token
 * string is the primary key and every other field is stored as nullable TEXT. Properties fixes
 * each field's ordinal and column name, and createTable lays the columns out in that same order.
 * The bindValues overloads write fields into statement parameters numbered ordinal plus one, and
 * the readEntity overloads read them back from cursor columns at offset plus ordinal. These four
 * places share one column order, so adding, removing or reordering a field means changing all of
 * them together. The key is never generated, so after an insert the key reported is the entity's
 * own token.
 */
package com.lannovia.hippocommune_android.model.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_INFO".
*/
public class UserInfoDao extends AbstractDao<UserInfo, String> {

    /**
     * Table name without quotes. createTable and dropTable spell the same name inline as a quoted
     * identifier instead of reading this constant, so a rename needs all three changed.
     */
    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, and the only property with the primary-key flag set. The first argument of
         * each Property is its column position: readEntity reads it at offset plus ordinal and
         * bindValues binds it at ordinal plus one, so Token binds at 1.
         */
        public final static Property Token = new Property(0, String.class, "token", true, "TOKEN");
        /**
         * The remaining properties all keep the key flag false and the String type, so the
         * database holds them as TEXT even where a name reads like a count, score or yes/no
         * switch. This class does no number or flag conversion.
         */
        public final static Property Nickname = new Property(1, String.class, "nickname", false, "NICKNAME");
        public final static Property Realname = new Property(2, String.class, "realname", false, "REALNAME");
        public final static Property Avatar = new Property(3, String.class, "avatar", false, "AVATAR");
        public final static Property Qc_coin = new Property(4, String.class, "qc_coin", false, "QC_COIN");
        public final static Property Mobile = new Property(5, String.class, "mobile", false, "MOBILE");
        public final static Property Manager_phone = new Property(6, String.class, "manager_phone", false, "MANAGER_PHONE");
        public final static Property Is_occu = new Property(7, String.class, "is_occu", false, "IS_OCCU");
        public final static Property Is_bind_wechat = new Property(8, String.class, "is_bind_wechat", false, "IS_BIND_WECHAT");
        public final static Property Is_bind_qq = new Property(9, String.class, "is_bind_qq", false, "IS_BIND_QQ");
        public final static Property Is_bind_cert = new Property(10, String.class, "is_bind_cert", false, "IS_BIND_CERT");
        public final static Property Industry_id = new Property(11, String.class, "industry_id", false, "INDUSTRY_ID");
        public final static Property Industry_desc = new Property(12, String.class, "industry_desc", false, "INDUSTRY_DESC");
        public final static Property Cert_type = new Property(13, String.class, "cert_type", false, "CERT_TYPE");
        public final static Property Cert_type_desc = new Property(14, String.class, "cert_type_desc", false, "CERT_TYPE_DESC");
        public final static Property Number = new Property(15, String.class, "number", false, "NUMBER");
        public final static Property Message_num = new Property(16, String.class, "message_num", false, "MESSAGE_NUM");
        public final static Property Room_switch = new Property(17, String.class, "room_switch", false, "ROOM_SWITCH");
        public final static Property Allow_clean = new Property(18, String.class, "allow_clean", false, "ALLOW_CLEAN");
        public final static Property Allow_maintain = new Property(19, String.class, "allow_maintain", false, "ALLOW_MAINTAIN");
        public final static Property Allow_express = new Property(20, String.class, "allow_express", false, "ALLOW_EXPRESS");
        public final static Property Is_bind_bank = new Property(21, String.class, "is_bind_bank", false, "IS_BIND_BANK");
        public final static Property Bank_type = new Property(22, String.class, "bank_type", false, "BANK_TYPE");
        public final static Property Bank_type_desc = new Property(23, String.class, "bank_type_desc", false, "BANK_TYPE_DESC");
        public final static Property Bank_number = new Property(24, String.class, "bank_number", false, "BANK_NUMBER");
        public final static Property Bank_open_address = new Property(25, String.class, "bank_open_address", false, "BANK_OPEN_ADDRESS");
        public final static Property Isupidpic = new Property(26, String.class, "isupidpic", false, "ISUPIDPIC");
        /**
         * Ordinal 27 is the last, giving 28 columns in all. The highest bind index is therefore
         * 28, and the highest cursor column read is offset plus 27.
         */
        public final static Property Credit_score = new Property(27, String.class, "credit_score", false, "CREDIT_SCORE");
    }


    /**
     * Passes only the config to AbstractDao, so no DaoSession is attached; the second constructor
     * supplies one.
     */
    public UserInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Takes the DaoSession as well as the config, so AbstractDao can associate this DAO with that
     * session.
     */
    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing. With false, an existing table makes
        // the statement fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are declared in Property ordinal order: TOKEN first as TEXT PRIMARY KEY NOT
        // NULL, then 27 nullable TEXT columns. Only TOKEN rejects NULL, so a row may lack any
        // other field.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" + //
                "\"TOKEN\" TEXT PRIMARY KEY NOT NULL ," + // 0: token
                "\"NICKNAME\" TEXT," + // 1: nickname
                "\"REALNAME\" TEXT," + // 2: realname
                "\"AVATAR\" TEXT," + // 3: avatar
                "\"QC_COIN\" TEXT," + // 4: qc_coin
                "\"MOBILE\" TEXT," + // 5: mobile
                "\"MANAGER_PHONE\" TEXT," + // 6: manager_phone
                "\"IS_OCCU\" TEXT," + // 7: is_occu
                "\"IS_BIND_WECHAT\" TEXT," + // 8: is_bind_wechat
                "\"IS_BIND_QQ\" TEXT," + // 9: is_bind_qq
                "\"IS_BIND_CERT\" TEXT," + // 10: is_bind_cert
                "\"INDUSTRY_ID\" TEXT," + // 11: industry_id
                "\"INDUSTRY_DESC\" TEXT," + // 12: industry_desc
                "\"CERT_TYPE\" TEXT," + // 13: cert_type
                "\"CERT_TYPE_DESC\" TEXT," + // 14: cert_type_desc
                "\"NUMBER\" TEXT," + // 15: number
                "\"MESSAGE_NUM\" TEXT," + // 16: message_num
                "\"ROOM_SWITCH\" TEXT," + // 17: room_switch
                "\"ALLOW_CLEAN\" TEXT," + // 18: allow_clean
                "\"ALLOW_MAINTAIN\" TEXT," + // 19: allow_maintain
                "\"ALLOW_EXPRESS\" TEXT," + // 20: allow_express
                "\"IS_BIND_BANK\" TEXT," + // 21: is_bind_bank
                "\"BANK_TYPE\" TEXT," + // 22: bank_type
                "\"BANK_TYPE_DESC\" TEXT," + // 23: bank_type_desc
                "\"BANK_NUMBER\" TEXT," + // 24: bank_number
                "\"BANK_OPEN_ADDRESS\" TEXT," + // 25: bank_open_address
                "\"ISUPIDPIC\" TEXT," + // 26: isupidpic
                "\"CREDIT_SCORE\" TEXT);"); // 27: credit_score
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping an absent table succeeds quietly; without it SQLite
        // reports an error when the table is missing. Dropping the table removes every stored
        // UserInfo row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Binding for greenDAO's own DatabaseStatement wrapper. The SQLiteStatement overload below
     * repeats the same mapping, and the two must stay identical, or rows written through one path
     * would land in different columns from the other.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // Statements are reused between rows, so this reset must come first. A null field is
        // simply not bound below, and only the reset turns its slot into NULL instead of leaving
        // the previous entity's value there.
        stmt.clearBindings();
 
        // A null token is left unbound and so inserted as NULL, which the NOT NULL primary key
        // column rejects; an entity needs a token before it is inserted.
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(1, token);
        }
 
        // Parameter indices are the Property ordinal plus one, because statement parameters start
        // at 1 and ordinals at 0. For example, nickname has ordinal 1 and binds at 2, and
        // credit_score has ordinal 27 and binds at 28.
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(2, nickname);
        }
 
        String realname = entity.getRealname();
        if (realname != null) {
            stmt.bindString(3, realname);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }
 
        // Every field is bound with bindString, numeric-looking ones such as this included, so the
        // stored value is the exact text held by the entity with no conversion.
        String qc_coin = entity.getQc_coin();
        if (qc_coin != null) {
            stmt.bindString(5, qc_coin);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(6, mobile);
        }
 
        String manager_phone = entity.getManager_phone();
        if (manager_phone != null) {
            stmt.bindString(7, manager_phone);
        }
 
        String is_occu = entity.getIs_occu();
        if (is_occu != null) {
            stmt.bindString(8, is_occu);
        }
 
        String is_bind_wechat = entity.getIs_bind_wechat();
        if (is_bind_wechat != null) {
            stmt.bindString(9, is_bind_wechat);
        }
 
        String is_bind_qq = entity.getIs_bind_qq();
        if (is_bind_qq != null) {
            stmt.bindString(10, is_bind_qq);
        }
 
        String is_bind_cert = entity.getIs_bind_cert();
        if (is_bind_cert != null) {
            stmt.bindString(11, is_bind_cert);
        }
 
        String industry_id = entity.getIndustry_id();
        if (industry_id != null) {
            stmt.bindString(12, industry_id);
        }
 
        String industry_desc = entity.getIndustry_desc();
        if (industry_desc != null) {
            stmt.bindString(13, industry_desc);
        }
 
        String cert_type = entity.getCert_type();
        if (cert_type != null) {
            stmt.bindString(14, cert_type);
        }
 
        String cert_type_desc = entity.getCert_type_desc();
        if (cert_type_desc != null) {
            stmt.bindString(15, cert_type_desc);
        }
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(16, number);
        }
 
        String message_num = entity.getMessage_num();
        if (message_num != null) {
            stmt.bindString(17, message_num);
        }
 
        String room_switch = entity.getRoom_switch();
        if (room_switch != null) {
            stmt.bindString(18, room_switch);
        }
 
        String allow_clean = entity.getAllow_clean();
        if (allow_clean != null) {
            stmt.bindString(19, allow_clean);
        }
 
        String allow_maintain = entity.getAllow_maintain();
        if (allow_maintain != null) {
            stmt.bindString(20, allow_maintain);
        }
 
        String allow_express = entity.getAllow_express();
        if (allow_express != null) {
            stmt.bindString(21, allow_express);
        }
 
        String is_bind_bank = entity.getIs_bind_bank();
        if (is_bind_bank != null) {
            stmt.bindString(22, is_bind_bank);
        }
 
        String bank_type = entity.getBank_type();
        if (bank_type != null) {
            stmt.bindString(23, bank_type);
        }
 
        String bank_type_desc = entity.getBank_type_desc();
        if (bank_type_desc != null) {
            stmt.bindString(24, bank_type_desc);
        }
 
        String bank_number = entity.getBank_number();
        if (bank_number != null) {
            stmt.bindString(25, bank_number);
        }
 
        String bank_open_address = entity.getBank_open_address();
        if (bank_open_address != null) {
            stmt.bindString(26, bank_open_address);
        }
 
        String isupidpic = entity.getIsupidpic();
        if (isupidpic != null) {
            stmt.bindString(27, isupidpic);
        }
 
        // The last parameter is 28, matching the 28 Properties. Skipping or repeating an index
        // anywhere above would shift values into the wrong columns.
        String credit_score = entity.getCredit_score();
        if (credit_score != null) {
            stmt.bindString(28, credit_score);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, for AbstractDao paths that work directly
     * with Android's SQLiteStatement. Parameter numbers 1 to 28 and the skip-when-null rule are
     * unchanged.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // Resets all 28 parameters to NULL, so null fields left unbound do not inherit values
        // bound for an earlier entity on this reused statement.
        stmt.clearBindings();
 
        // Binding order follows the Property ordinals exactly as in the other overload. When a
        // field is added, both methods gain the same block at the same index.
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(1, token);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(2, nickname);
        }
 
        String realname = entity.getRealname();
        if (realname != null) {
            stmt.bindString(3, realname);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }
 
        String qc_coin = entity.getQc_coin();
        if (qc_coin != null) {
            stmt.bindString(5, qc_coin);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(6, mobile);
        }
 
        String manager_phone = entity.getManager_phone();
        if (manager_phone != null) {
            stmt.bindString(7, manager_phone);
        }
 
        String is_occu = entity.getIs_occu();
        if (is_occu != null) {
            stmt.bindString(8, is_occu);
        }
 
        String is_bind_wechat = entity.getIs_bind_wechat();
        if (is_bind_wechat != null) {
            stmt.bindString(9, is_bind_wechat);
        }
 
        String is_bind_qq = entity.getIs_bind_qq();
        if (is_bind_qq != null) {
            stmt.bindString(10, is_bind_qq);
        }
 
        String is_bind_cert = entity.getIs_bind_cert();
        if (is_bind_cert != null) {
            stmt.bindString(11, is_bind_cert);
        }
 
        String industry_id = entity.getIndustry_id();
        if (industry_id != null) {
            stmt.bindString(12, industry_id);
        }
 
        String industry_desc = entity.getIndustry_desc();
        if (industry_desc != null) {
            stmt.bindString(13, industry_desc);
        }
 
        String cert_type = entity.getCert_type();
        if (cert_type != null) {
            stmt.bindString(14, cert_type);
        }
 
        String cert_type_desc = entity.getCert_type_desc();
        if (cert_type_desc != null) {
            stmt.bindString(15, cert_type_desc);
        }
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(16, number);
        }
 
        String message_num = entity.getMessage_num();
        if (message_num != null) {
            stmt.bindString(17, message_num);
        }
 
        String room_switch = entity.getRoom_switch();
        if (room_switch != null) {
            stmt.bindString(18, room_switch);
        }
 
        String allow_clean = entity.getAllow_clean();
        if (allow_clean != null) {
            stmt.bindString(19, allow_clean);
        }
 
        String allow_maintain = entity.getAllow_maintain();
        if (allow_maintain != null) {
            stmt.bindString(20, allow_maintain);
        }
 
        String allow_express = entity.getAllow_express();
        if (allow_express != null) {
            stmt.bindString(21, allow_express);
        }
 
        String is_bind_bank = entity.getIs_bind_bank();
        if (is_bind_bank != null) {
            stmt.bindString(22, is_bind_bank);
        }
 
        String bank_type = entity.getBank_type();
        if (bank_type != null) {
            stmt.bindString(23, bank_type);
        }
 
        String bank_type_desc = entity.getBank_type_desc();
        if (bank_type_desc != null) {
            stmt.bindString(24, bank_type_desc);
        }
 
        String bank_number = entity.getBank_number();
        if (bank_number != null) {
            stmt.bindString(25, bank_number);
        }
 
        String bank_open_address = entity.getBank_open_address();
        if (bank_open_address != null) {
            stmt.bindString(26, bank_open_address);
        }
 
        String isupidpic = entity.getIsupidpic();
        if (isupidpic != null) {
            stmt.bindString(27, isupidpic);
        }
 
        // Index 28 closes the list; a new column would bind at 29, both here and in the
        // DatabaseStatement overload.
        String credit_score = entity.getCredit_score();
        if (credit_score != null) {
            stmt.bindString(28, credit_score);
        }
    }

    /**
     * Reads only the key column. Token sits at ordinal 0, so it is the column at offset itself,
     * and a NULL there yields null.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds a new UserInfo through its 28-argument constructor, reading column offset plus
     * ordinal for each field. The offset lets greenDAO read this entity out of a wider row: with
     * offset 0, token is column 0 and credit_score is column 27; with offset 5, they are columns 5
     * and 32.
     */
    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // Arguments are passed by position, so their order must match the UserInfo constructor's
        // parameter order. Since all of them are String, a swap would still compile but would
        // silently put values into the wrong fields.
        UserInfo entity = new UserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // token
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nickname
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // realname
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // avatar
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // qc_coin
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mobile
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // manager_phone
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // is_occu
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // is_bind_wechat
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // is_bind_qq
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // is_bind_cert
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // industry_id
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // industry_desc
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // cert_type
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // cert_type_desc
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // number
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // message_num
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // room_switch
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // allow_clean
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // allow_maintain
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // allow_express
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // is_bind_bank
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // bank_type
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // bank_type_desc
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // bank_number
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // bank_open_address
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // isupidpic
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27) // credit_score
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing UserInfo from the cursor instead of allocating a new
     * one, the token included. It uses the same offset rule, reading columns offset through offset
     * plus 27; greenDAO's refresh reloads entities through this path.
     */
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Each setter receives null for a NULL column, so a field that is empty in the database
        // also becomes null on the object instead of keeping its old value.
        entity.setToken(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setNickname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRealname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setQc_coin(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMobile(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setManager_phone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIs_occu(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIs_bind_wechat(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIs_bind_qq(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIs_bind_cert(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIndustry_id(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIndustry_desc(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCert_type(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCert_type_desc(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setNumber(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setMessage_num(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setRoom_switch(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setAllow_clean(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setAllow_maintain(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setAllow_express(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setIs_bind_bank(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setBank_type(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setBank_type_desc(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setBank_number(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setBank_open_address(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setIsupidpic(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        // All 28 setters must run; leaving one out would keep a stale value in the object after a
        // reload.
        entity.setCredit_score(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
     }
    
    /**
     * The key is the token, not SQLite's row id, so the row id from the insert is ignored and the
     * entity's existing token is returned as its key.
     */
    @Override
    protected final String updateKeyAfterInsert(UserInfo entity, long rowId) {
        return entity.getToken();
    }
    
    /**
     * Tolerates null: a null entity gives a null key instead of an exception.
     */
    @Override
    public String getKey(UserInfo entity) {
        if(entity != null) {
            return entity.getToken();
        } else {
            return null;
        }
    }

    /**
     * An entity counts as keyed once its token is non-null. The entity itself must not be null
     * here, since getToken is called on it directly.
     */
    @Override
    public boolean hasKey(UserInfo entity) {
        return entity.getToken() != null;
    }

    /**
     * Returning true marks UserInfo as a mutable entity for AbstractDao, which fits the
     * setter-based readEntity overload above.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
