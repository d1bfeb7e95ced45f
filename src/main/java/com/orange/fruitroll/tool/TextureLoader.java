/*
 * Builds a bold, yellow, antialiased size-20 font for a GameScene as soon as the loader is
 * constructed. The font is backed by a 512×512 bilinear, premultiplied-alpha atlas. Both the atlas
 * and the font are registered with the activity's texture and font managers.
 */
package com.orange.fruitroll.tool;

import android.graphics.Color;
import android.graphics.Typeface;

import com.orange.fruitroll.scene.GameScene;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureLoader {
	private GameScene mGameScene;
	// 字体
	private org.anddev.andengine.opengl.font.Font font_yellow;
	
	public TextureLoader(GameScene pGameScene) {
		mGameScene = pGameScene;
		loadRes();
	}
	
	public void loadRes() {
		// fontTexture
		BitmapTextureAtlas mFontTexture = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		font_yellow = new Font(mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.YELLOW);
		// The atlas must be loaded along with the font so the font's glyphs have a texture to draw
		// from.
		mGameScene.getActivity().getTextureManager().loadTexture(mFontTexture);
		mGameScene.getActivity().getFontManager().loadFont(font_yellow);
	}
	
	public Font getFont_yellow() {
		return font_yellow;
	}
	
}
