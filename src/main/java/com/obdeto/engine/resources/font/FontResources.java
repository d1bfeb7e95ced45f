/*
 * Constructing an instance points AndEngine's FontFactory at the "font/" asset folder.
 */
package com.obdeto.engine.resources.font;

import org.anddev.andengine.opengl.font.FontFactory;

/**
 * 	 字体资源管理类
 */
public class FontResources {
	/**
	 * 	构造函数
	 */
	public FontResources(){
		FontFactory.setAssetBasePath("font/");
	}
}
