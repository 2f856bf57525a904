/*
 * Opens the named database through DaoMaster.OpenHelper, forwarding only the context and name and
 * overriding nothing.
 */
package com.lannovia.hippocommune_android.model.db.helper;

import android.content.Context;

import com.lannovia.hippocommune_android.model.db.dao.DaoMaster;

/**
 * 数据库的 OpenHelper：首次打开时由 DaoMaster.OpenHelper 建好所有表
 */
public class PandaOpenHelper extends DaoMaster.OpenHelper {

    public PandaOpenHelper(Context context, String name) {
        super(context, name);
    }
}
