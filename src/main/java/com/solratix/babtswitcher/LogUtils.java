/*
 * Writes info logs under one fixed tag as "funName-->text".
 */
package com.solratix.babtswitcher;

import android.util.Log;

/**
 * 日志类，EmasDemoLog
 */
public class LogUtils {

	public static final String LogFlag = "EmasDemoLog";
	public static void i(String funName, String text){
		Log.i(LogFlag, funName + "-->" + text);
	}
	
}
