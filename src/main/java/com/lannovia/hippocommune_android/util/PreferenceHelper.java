/*
 * Wraps one SharedPreferences file opened in private mode, with a single Editor created in the
 * constructor and reused by every setter. Each setter puts one value and calls commit(), which
 * writes to disk synchronously before returning. Separate instances share the same file but hold
 * separate editors.
 */
package com.lannovia.hippocommune_android.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * 配置文件工具类
 */
public class PreferenceHelper {
    private SharedPreferences mPreference;
    private SharedPreferences.Editor mPreferenceEditor;

    @SuppressLint({ "CommitPrefEdits", "WorldWriteableFiles" })
    public PreferenceHelper(Context context) {
        mPreference = context.getSharedPreferences("com.CHA.myhotel",
                Context.MODE_PRIVATE);
        // Because every setter commits right after its put, no edits stay pending in this editor
        // between calls.
        mPreferenceEditor = mPreference.edit();
    }

    public int getPreferenceInt(String key, int defaultValue) {
        return mPreference.getInt(key, defaultValue);
    }

    public long getPreferenceLong(String key, long defaultValue) {
        return mPreference.getLong(key, defaultValue);
    }

    public boolean getPreferenceBoolean(String key, boolean defaultValue) {
        return mPreference.getBoolean(key, defaultValue);
    }

    public String getPreferenceString(String key, String defaultValue) {
        return mPreference.getString(key, defaultValue);
    }

    public Set<String> getPreferenceSetString(String key,
                                              Set<String> defaultValue) {
        return mPreference.getStringSet(key, defaultValue);
    }

    public void setPreferenceSetString(String key, Set<String> value) {
        mPreferenceEditor.putStringSet(key, value);
        // commit() blocks the calling thread until the write finishes, and its success flag is
        // discarded here.
        mPreferenceEditor.commit();
    }

    public void setPreferenceInt(String key, int value) {
        mPreferenceEditor.putInt(key, value);
        mPreferenceEditor.commit();
    }

    public void setPreferenceBoolean(String key, boolean value) {
        mPreferenceEditor.putBoolean(key, value);
        mPreferenceEditor.commit();
    }

    public void setPreferenceString(String key, String value) {
        mPreferenceEditor.putString(key, value);
        mPreferenceEditor.commit();
    }

    /**
     * Despite its name, defaultValue is the value stored under key.
     */
    public void setPreferenceLong(String key, long defaultValue) {
        mPreferenceEditor.putLong(key, defaultValue);
        mPreferenceEditor.commit();
    }

}
