/*
 * deepCopy builds a new instance from this region's texture and its mTextureRegions array, so each
 * copy keeps its own per-instance state; in ResourcesTest, two sprites built from one name keep
 * separate current tiles.
 */
package com.obdeto.engine.resources.texture.region;

import org.anddev.andengine.opengl.texture.ITexture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * 打包纹理的分块区域，PackerSprite使用。<br />
 * deepCopy得到的仍是PackerTiledTextureRegion，与原区域共用子区域，但有自己的当前分块。
 */
public class PackerTiledTextureRegion extends BasePackerTiledTextureRegion {

	public PackerTiledTextureRegion(final ITexture pTexture, final TextureRegion... pTextureRegions) {
		super(pTexture, pTextureRegions);
	}

	@Override
	public PackerTiledTextureRegion deepCopy() {
		return new PackerTiledTextureRegion(getTexture(), mTextureRegions);
	}
}
