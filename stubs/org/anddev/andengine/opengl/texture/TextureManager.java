/*
 * Stand-in for AndEngine's GLES1 API (org.anddev.andengine), written from this project's calls: the
 * textures loaded so far; none reaches a GPU here.
 */
package org.anddev.andengine.opengl.texture;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class TextureManager {
	private final Set<ITexture> mTexturesLoaded = Collections.synchronizedSet(new HashSet<ITexture>());

	/** Returns false when the texture was loaded already. */
	public boolean loadTexture(ITexture pTexture) {
		return mTexturesLoaded.add(pTexture);
	}
}
