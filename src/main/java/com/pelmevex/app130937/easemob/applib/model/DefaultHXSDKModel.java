/*
 * Supplies chat settings and login details, reading switches through the HXPreferenceUtils
 * singleton and the disabled group and id lists through a lazily created ChatSettingsDao. Sound,
 * vibration and speaker switches are read from storage once and then served from an in-memory map.
 * Their setters write both the preference store and that map, so the two stay in step.
 * Notification switches skip the map and go to the preference store on every call. The constructor
 * must run first, because it initialises the helper that every getter and setter reaches through
 * getInstance().
 */
package com.pelmevex.app130937.easemob.applib.model;

import android.content.Context;
import android.preference.PreferenceManager;

import com.pelmevex.app130937.easemob.db.ChatSettingsDao;
import com.pelmevex.app130937.easemob.applib.utils.HXPreferenceUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultHXSDKModel extends HXSDKModel {
    /**
     * Context used for the shared preferences and for the DAO; it is held for the lifetime of this
     * object.
     */
    protected Context context = null;
    /**
     * Holds values loaded so far, keyed by setting, and a missing entry means the setting has not
     * been read yet. The map is not synchronised.
     */
    protected Map<Key,Object> settingsCache = new HashMap<Key, Object>();
    /**
     * Created on the first call to getDisabledGroups or getDisabledIds, not in the constructor.
     */
    ChatSettingsDao chatSettings = null;
    
    public DefaultHXSDKModel(Context ctx){
        context = ctx;
        // Must come before any HXPreferenceUtils.getInstance() call made by the methods below.
        HXPreferenceUtils.init(context);
    }

    @Override
    public boolean isVibrateAndPlayToneOn() {
        Object val = settingsCache.get(Key.VibrateAndPlayToneOn);
        if(val == null){
            val = HXPreferenceUtils.getInstance().getVibrateAndPlayToneOn();
            settingsCache.put(Key.VibrateAndPlayToneOn,val);
        }
        // Falls back to true when neither the cache nor the store gives a value, so a missing
        // setting reads as enabled.
        return (Boolean) (val == null ?true:val);
    }

    @Override
    public void setPlayToneOn(boolean on) {
        HXPreferenceUtils.getInstance().setPlayToneOn(on);
        // Caching the new value after the write keeps isPlayToneOn from returning the old answer.
        settingsCache.put(Key.PlayToneOn,on);
    }

    @Override
    public boolean isPlayToneOn() {
        Object val = settingsCache.get(Key.PlayToneOn);
        if(val == null){
            val = HXPreferenceUtils.getInstance().getPlayToneOn();
            settingsCache.put(Key.PlayToneOn,val);
        }
        return (Boolean) (val == null ?true:val);
    }

    @Override
    public void setVibrateOn(boolean on) {
        HXPreferenceUtils.getInstance().setVibrateOn(on);
        settingsCache.put(Key.VibrateOn,on);
    }

    @Override
    public boolean isVibrateOn() {
        Object val = settingsCache.get(Key.VibrateOn);
        if(val == null){
            val = HXPreferenceUtils.getInstance().getVibrateOn();
            settingsCache.put(Key.VibrateOn,val);
        }
        return (Boolean) (val == null ?true:val);
    }

    @Override
    public void setSpeakerOn(boolean on) {
        HXPreferenceUtils.getInstance().setSpeakerOn(on);
        // The key keeps the spelling SpakerOn, and isSpeakerOn reads the same constant.
        settingsCache.put(Key.SpakerOn,on);
    }

    @Override
    public boolean isSpeakerOn() {
        Object val = settingsCache.get(Key.SpakerOn);
        if(val == null){
            val = HXPreferenceUtils.getInstance().getSpeakerOn();
            settingsCache.put(Key.SpakerOn,val);
        }
        return (Boolean) (val == null ?true:val);
    }

    @Override
    public boolean isReadReceiptEnabled() {
        // Read receipts are reported as off whatever is stored.
        return false;
    }

    @Override
    public boolean saveUsername(String username) {
        // commit() writes synchronously and returns whether the write succeeded. loadUsername
        // reads the same "username" key and yields null when nothing has been saved.
        return PreferenceManager.getDefaultSharedPreferences(context).edit().putString("username", username).commit();
    }
    
    @Override
    public String loadUsername(){
        return PreferenceManager.getDefaultSharedPreferences(context).getString("username", null);
    }
    
    @Override
    public boolean savePassword(String username){
        // Stores the argument under the "pwd" key, with the same synchronous commit as
        // saveUsername.
        return PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pwd", username).commit();
    }

    @Override
    public String getPassword() {
        return null;
    }


    public List<String> getDisabledGroups(){
        // A cached list is returned as the same object on every call, so changes a caller makes to
        // it are seen by later callers.
        Object val = settingsCache.get(Key.DisabledGroups);
        // The DAO is created here, before the cache check, so a context must be available even on
        // a cache hit.
        if(chatSettings == null)
            chatSettings = new ChatSettingsDao(context);
        // A null from the DAO is stored but still reads back as null, so the next call queries the
        // DAO again.
        if(val == null){
            val = chatSettings.getDisabledGroups();
            settingsCache.put(Key.DisabledGroups, val);
        }
        
        return (List<String>) val;
    }


    public List<String> getDisabledIds(){
        Object val = settingsCache.get(Key.DisabledIds);
        if(chatSettings == null)
            chatSettings = new ChatSettingsDao(context);
        if(val == null){
            val = chatSettings.getDisabledIds();
            settingsCache.put(Key.DisabledIds, val);
        }
        
        return (List<String>) val;
    }

    /**
     * Read straight from the preference store each time, with no caching.
     */
    public boolean isNotifyEnabled(){
        return HXPreferenceUtils.getInstance().getNotifyEnabled();
    }

    @Override
    public void setChatNotifyEnabled(boolean on) {
        HXPreferenceUtils.getInstance().setChatNotifyEnabled(on);
    }

    @Override
    public boolean isChatNotifyEnabled() {
        return HXPreferenceUtils.getInstance().getChatNotifyEnabled();
    }

    @Override
    public void setGroupNotifyEnabled(boolean on) {
        HXPreferenceUtils.getInstance().setGroupNotifyEnabled(on);
    }

    @Override
    public boolean isGroupNotifyEnabled() {
        return HXPreferenceUtils.getInstance().getGroupNotifyEnabled();
    }

    @Override
    public void setAppNotifyEnabled(boolean on) {
        HXPreferenceUtils.getInstance().setAppNotifyEnabled(on);
    }

    @Override
    public boolean isAppNotifyEnabled() {
        return HXPreferenceUtils.getInstance().getAppNotifyEnabled();
    }

    /**
     * Cache keys for the map. The notification switches have no entries here because they are
     * never cached.
     */
    enum Key{
        VibrateAndPlayToneOn,
        VibrateOn,
        PlayToneOn,
        SpakerOn,
        DisabledGroups,
        DisabledIds
    }

}
