/*
 * init only empties the static region map, so getPackerRegion returns null for every name until
 * regions are loaded again.
 */
package com.obdeto.engine.resources;

import com.obdeto.engine.resources.texture.TextureResources;

/**
 * 资源管理。<br />
 * activity启动时清空上一个activity留下的纹理区域，资源由新activity重新加载。
 */
public class ResourcesManager {

	public static void init() {
		TextureResources.clear();
	}
}
