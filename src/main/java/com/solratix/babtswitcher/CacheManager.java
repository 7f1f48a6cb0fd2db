/*
 * Persists CacheData objects as Java-serialized files, one per key, in a folder under the app
 * cache directory, and reads them back while dropping expired ones. The static init must run
 * before any other method, since every method builds the folder path from the stored context.
 * getInstance lazily creates one shared instance without locking; the instance holds no fields, so
 * all shared state lives in the files.
 */
package com.solratix.babtswitcher;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class CacheManager {

    /**
     * 实例
     */
    private static CacheManager instance;
    private static Context mContext;
    public static  void init(Context context){
        mContext = context;
    }
    /**
     * 缓存目录
     */
    private final static String cacheFolderName = "babt-login-cache";
    private CacheManager() {

    }
    public static CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }


    /**
     * A null entry is ignored; I/O errors are printed and swallowed, so callers cannot tell
     * whether the write happened.
     */
    public void addCache(CacheData aCacheData) {
        if (aCacheData == null) {
            return;
        }

        try {
            String path = mContext.getCacheDir().toString() + cacheFolderName;
            File file = new File(path);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdir();
            }
            // mkdir on an existing folder just returns false, so calling it on every write has no
            // effect once the folder exists.
            file.mkdir();
            File cacheFile = new File(file,aCacheData.getKey());
            // Keys that resolve outside the folder, such as ones containing "../" or a path
            // separator, are rejected silently so each entry stays a direct child of the folder.
            if (!file.getCanonicalFile().equals(cacheFile.getCanonicalFile().getParentFile())) {
                return;
            }
            if(!cacheFile.exists())
            {
                cacheFile.createNewFile();
            }
            // Overwrites any earlier entry with the same key; both streams are closed even if
            // writing throws.
            try (FileOutputStream fos = new FileOutputStream(cacheFile); ObjectOutputStream oos = new ObjectOutputStream(fos)) {
                oos.writeObject(aCacheData);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns null when the key escapes the folder, the file is missing or unreadable (the
     * exception is printed), or the stored entry has expired.
     */
    public CacheData getCache(String key) {
        CacheData cacheData = null;
        try {
            String path = mContext.getCacheDir().toString() + cacheFolderName;

            File cacheFile = new File(path,key);
            if (!new File(path).getCanonicalFile().equals(cacheFile.getCanonicalFile().getParentFile())) {
                return null;
            }
            try (FileInputStream fis = new FileInputStream(cacheFile); ObjectInputStream ois = new ObjectInputStream(fis)) {
                cacheData = (CacheData) ois.readObject();
            }


            if (!(cacheData.isValid())) {

                cacheData = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return cacheData;
    }

    /**
     * Reads the first file that listFiles returns, whose order is unspecified, so the result is
     * only well defined while the folder holds one entry; returns null if the folder is absent or
     * empty.
     */
    public CacheData getCache() {
        CacheData cacheData = null;
        try {
            String path = mContext.getCacheDir().toString() + cacheFolderName;

            File file = new File(path);
            if (file.exists()) {
                File[] files = file.listFiles();
                File cacheFile = null;
                if (files.length > 0) {
                    cacheFile = files[0];
                }
                if (cacheFile == null) {
                    return null;
                }

                try (FileInputStream fis = new FileInputStream(cacheFile); ObjectInputStream ois = new ObjectInputStream(fis)) {
                    cacheData = (CacheData) ois.readObject();
                }


                if (!(cacheData.isValid())) {

                    cacheData = null;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return cacheData;
    }

    /**
     * Deletes every file directly inside the folder but keeps the folder itself; delete results
     * are ignored.
     */
    public void cleanCacheData() {
        String path = mContext.getCacheDir().toString() + cacheFolderName;

        File file = new File(path);

        if (file.exists()) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++){
                File cacheFile = files[i];
                if (cacheFile.exists()) {
                    cacheFile.delete();
                }
            }
        }
    }
}
