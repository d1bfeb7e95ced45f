/*
 * Stand-in for AndEngine's GLES1 API (org.anddev.andengine), written from this project's calls. There is
 * no renderer here, so there are no OpenGL extensions to turn off.
 */
package org.anddev.andengine.engine.options;

public class RenderOptions {
	public void disableExtensionVertexBufferObjects() {
	}
}
