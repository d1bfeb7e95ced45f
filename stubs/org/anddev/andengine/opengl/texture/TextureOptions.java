/*
 * Stand-in for AndEngine's GLES1 API (org.anddev.andengine), written from this project's calls: how a
 * texture would be filtered; nothing is filtered here.
 */
package org.anddev.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();

	private TextureOptions() {
	}
}
