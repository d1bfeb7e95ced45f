/*
 * Stand-in for AndEngine's GLES1 API (org.anddev.andengine), written from this project's calls: a shape's
 * vertex buffer, handed through; there is no renderer to fill it.
 */
package org.anddev.andengine.opengl.vertex;

public class RectangleVertexBuffer {
}
