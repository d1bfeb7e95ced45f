package com.obdeto.engine.entity.scene;

/**
 * 对话框scene
 * 
 *
 */
public class BaseDialogScene extends SingleScreenScene {
	// ===========================================================
	// Constructors
	// ===========================================================
	
	/** 
	 * 自定义一个scene
	 */
	public BaseDialogScene(){
		// 背景透明，作为对话框
		this.setBackgroundEnabled(false);
	}
}
