/*
 * Passes its arguments straight to TimerHandler and adds nothing, so it fires its callback after
 * pTimerSeconds and, with auto-reset, again every period.
 */
package com.orange.fruitroll.event;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

/**
 * 游戏里注册到Scene上的定时器：转灯、比大小滚动、收分和返回键的计时。
 */
public class UpdateTimer extends TimerHandler {

	public UpdateTimer(float pTimerSeconds, boolean pAutoReset, ITimerCallback pTimerCallback) {
		super(pTimerSeconds, pAutoReset, pTimerCallback);
	}
}
