/*
 * Process-wide wrapper around the download_sp preferences file. getInstance creates the single
 * instance lazily. The typed put methods write through apply and return the instance so writes can
 * be chained, and the get methods return the caller's default when a key is missing.
 */
package com.dranonor.update;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {
    private SharedPreferences sp;
    private static SpUtils instance;

    //把构造函数私有化，这样在该类外不能产生实例。
    private SpUtils(Context context){
        sp = context.getSharedPreferences("download_sp",Context.MODE_PRIVATE);
    }

    //同步获取单例
    public synchronized static SpUtils getInstance(Context context){
        if(instance == null){
            // Stores the application context, so the singleton does not keep the activity it was
            // first requested from.
            instance = new SpUtils(context.getApplicationContext());
        }
        return instance;
    }

    //保存Int对象
    public SpUtils putInt(String key,int value){
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after this call already sees the new value.
        sp.edit().putInt(key,value).apply();
        return this;
    }

    //读取Int对象
    public int getInt(String key,int def){
        return sp.getInt(key,def);
    }

    //保存Long对象
    public SpUtils putLong(String key,long value){
        sp.edit().putLong(key,value).apply();
        return this;
    }

    //读取Long对象
    public long getLong(String key, Long def) {
        return sp.getLong(key,def);
    }

    //保存Float对象
    public SpUtils putFloat(String key,float value){
        sp.edit().putFloat(key,value).apply();
        return this;
    }

    //读取Float对象
    public Float getFloat(String key,Float def){
        return sp.getFloat(key,def);
    }

    //保存Boolean对象
    public SpUtils putBoolean(String key,boolean value){
        sp.edit().putBoolean(key,value).apply();
        return this;
    }

    //读取Boolean对象
    public Boolean getBoolean(String key, boolean def){
        return sp.getBoolean(key,def);
    }

    //保存字符串
    public SpUtils putString(String key,String value){
        sp.edit().putString(key,value).apply();
        return this;
    }

    //读取字符串
    public String getString(String key, String def) {
        return sp.getString(key,def);
    }

    //移除KEY对应的对象
    public void remove(String key){
        SharedPreferences.Editor editor;
        // A missing key is skipped without opening an editor.
        if(isExist(key)){
            editor = sp.edit();
            editor.remove(key);
            editor.apply();
        }
    }

    //判断是否存在对应KEY的对象
    public boolean isExist(String key){
        return sp.contains(key);
    }
}
