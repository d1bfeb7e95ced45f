/*
 * Stand-in for AndEngine's GLES1 API (org.anddev.andengine), written from this project's calls: a texture's
 * size.
 */
package org.anddev.andengine.opengl.texture;

public interface ITexture {
	int getWidth();

	int getHeight();
}
