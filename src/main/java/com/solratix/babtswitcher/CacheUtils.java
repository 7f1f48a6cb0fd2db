/*
 * Expiration lengths in milliseconds, matching CacheData's unit, plus a test key.
 */
package com.solratix.babtswitcher;

public class CacheUtils {

	public static final long EXPIRATION_MINUTE 	= 60 * 1000; 		// 一分钟(毫秒)
	public static final long EXPIRATION_HOUR 	= 3600 * 1000; 		// 一小时(毫秒)
	public static final long EXPIRATION_DAY 	= 24 * 3600 * 1000; // 一天(毫秒)
	/**
	 * Multiplied as int before widening; 604,800,000 still fits in an int.
	 */
	public static final long EXPIRATION_WEEK 	= 7 * 24 * 3600 * 1000; // 一周(毫秒)

	public static final String KEY_TEST = "key_test";   // 测试

}
