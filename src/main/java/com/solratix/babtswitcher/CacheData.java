/*
 * Wraps one cached value with a key and a lifetime in milliseconds. The lifetime is measured from
 * the last setData call, and an expiration of -1 keeps the entry valid forever. It is Serializable
 * so CacheManager can write it to a file named after the key.
 */
package com.solratix.babtswitcher;

import java.io.Serializable;

public class CacheData<T> implements  Serializable{

    /**
     * 缓存数据的标识
     */
    private String key;
    /**
     * 缓存的数据
     */
    private T data;
    /**
     * 上次更新时间 ,ms
     */
    private long lastUpdated;
    /**
     * 有效期 , ms
     */
    private long expiration;

    public CacheData(String key, T data){
        this(key, data, -1);
    }

    public CacheData(String key, T data, long expiration){
        this.key = key;
        this.expiration = expiration;
        setData(data);
    }

    /**
     * 设置要缓存的数据
     */
    public void setData(T aData){
        data = aData;
        lastUpdated = System.currentTimeMillis();
    }

    /**
     * Example: data set at 1000 ms with expiration 500 is valid while the clock reads below 1500.
     */
    public boolean isValid(){
        if (expiration == -1) {
            return true;
        }

        return(lastUpdated + expiration) > System.currentTimeMillis();
    }

    /**
     * @return Returns the key.
     */
    public String getKey(){
        return key;
    }

    /**
     * @return 缓存数据
     */
    public T getData(){
        return data;
    }

}
