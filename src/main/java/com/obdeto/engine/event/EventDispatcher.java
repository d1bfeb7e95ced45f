/*
 * init does nothing, so it may be called any number of times and in any order.
 */
package com.obdeto.engine.event;

/**
 * 事件监听器。<br />
 * 本程序不注册任何事件监听，初始化时没有需要准备的内容。
 */
public class EventDispatcher {

	public static void init() {
	}
}
