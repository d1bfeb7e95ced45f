/*
 * Static constants: an 800 by 480 width and height pair, a tip string, a false flag and a
 * ten-second timer value.
 */
package com.orange.fruitroll.util;

public class Constant {
	
	public final static float DESIRED_WIDTH = 800.0f;
	public final static float DESIRED_HEIGHT = 480.0f;
	public final static String TIP_STR = "恭喜玩家 Player123456 获得 100 元话费大奖！！";
	public static final boolean isFree = false;	//free版标志
	public static final float TIMER_SECONDS = 10;
}
