/*
 * Static helpers that read and write four values in the private SharedPreferences file named
 * "System": a sound flag, a score, an int date and a long elapsed time. Each setter opens an
 * editor, puts one key and commits at once. Each getter reads with a default for keys that were
 * never written: sound true, score 100, date DEFAULT_DATE and time DEFAULT_TIME. The Context
 * argument is used only to open the preferences file.
 */
package com.orange.fruitroll.util;

import android.content.Context;
import android.content.SharedPreferences;

public class Shared {
	
	private static final String IsSound = "IsSound";
	private static final String SCORE = "Score";
	private static final String DATE = "date";
	private static final String ELAPSED_TIME = "elapsed_time";
	
	/**
	 * Both -1 values are what the getters return when nothing has been stored, which lets callers
	 * tell unset from a real value.
	 */
	public static final int DEFAULT_DATE = -1;
	public static final long DEFAULT_TIME = -1;

	private static final String Shared_System = "System";

	public static void setIsSound(Context pContext, boolean pBoolean) {
		SharedPreferences.Editor editor = pContext.getSharedPreferences(
				Shared_System, Context.MODE_PRIVATE).edit();
		editor.putBoolean(IsSound, pBoolean);
		// commit writes to storage before returning and reports success as a boolean, which is not
		// checked here.
		editor.commit();
	}

	public static boolean getIsSound(Context pContext) {
		SharedPreferences preference = pContext.getSharedPreferences(
				Shared_System, Context.MODE_PRIVATE);
		return preference.getBoolean(IsSound, true);
	}
	
	public static void setScore(Context pContext, int pScore){
		SharedPreferences.Editor editor = pContext.getSharedPreferences(
				Shared_System, Context.MODE_PRIVATE).edit();
		editor.putInt(SCORE, pScore);
		editor.commit();
	}
	
	public static int getScore(Context pContext){
		SharedPreferences preference = pContext.getSharedPreferences(
				Shared_System, Context.MODE_PRIVATE);
		// A score that was never saved reads as 100.
		return preference.getInt(SCORE, 100);
	}
	
	public static void setDate(Context pContext, int pDate){
		SharedPreferences.Editor editor = pContext.getSharedPreferences(
				Shared_System, Context.MODE_PRIVATE).edit();
		editor.putInt(DATE, pDate);
		editor.commit();
	}
	
	public static int getDate(Context pContext){
		SharedPreferences preference = pContext.getSharedPreferences(
				Shared_System, Context.MODE_PRIVATE);
		return preference.getInt(DATE, DEFAULT_DATE);
	}

	public static void setElapsedTime(Context pContext, long pElapsedTime){
		SharedPreferences.Editor editor = pContext.getSharedPreferences(
				Shared_System, Context.MODE_PRIVATE).edit();
		editor.putLong(ELAPSED_TIME, pElapsedTime);
		editor.commit();
	}
	
	public static long getElapsedTime(Context pContext){
		SharedPreferences preference = pContext.getSharedPreferences(
				Shared_System, Context.MODE_PRIVATE);
		return preference.getLong(ELAPSED_TIME, DEFAULT_TIME);
	}
}
