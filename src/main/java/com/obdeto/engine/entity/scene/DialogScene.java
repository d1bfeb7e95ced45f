package com.obdeto.engine.entity.scene;

/**
 * 对话框scene。
 * 
 *
 */
public class DialogScene extends BaseDialogScene {
	// ===========================================================
	// Constructors
	// ===========================================================
	
	/** 
	 * 自定义一个scene，用来作为对话框的一个父容器。
	 */
	public DialogScene(){
	}
}
