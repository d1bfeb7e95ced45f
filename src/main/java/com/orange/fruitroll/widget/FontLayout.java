/*
 * Wraps a single changeable text line drawn with a bold black font of size 18. The constructor
 * loads the font resources before creating the text, because the text needs a font that is already
 * loaded. getTextWidth reports the current text width, which BaseLayout uses to centre the layout.
 */
package com.orange.fruitroll.widget;

import android.graphics.Color;
import android.graphics.Typeface;

import com.orange.fruitroll.scene.GameScene;
import com.obdeto.engine.entity.view.ViewGroupEntity;

import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class FontLayout extends ViewGroupEntity {
	private ChangeableText mChangeableText;
	private Font mFont;
	private BitmapTextureAtlas mFontTexture;
	private GameScene mGameScene;
	public FontLayout(float pX, float pY,GameScene pGameScene) {
		super(pX, pY);
		this.mGameScene=pGameScene;
		initRes();
		initView();
	}
	/**
	 * Creates a 256×256 texture atlas for the glyphs and an anti-aliased bold default typeface,
	 * then registers both with the activity's texture and font managers.
	 */
	public void initRes(){
		this.mFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);  
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 18, true, Color.BLACK);  
		 mGameScene.getActivity().getTextureManager().loadTexture(this.mFontTexture); 
		mGameScene.getActivity().getFontManager().loadFont(this.mFont);  
		
	}
	private void initView(){
		// Starts empty, with room for 30 characters; longer text needs a larger limit here.
		mChangeableText=new ChangeableText(0, 0,this.mFont,"",30);
		attachChild(mChangeableText);
	}
	public ChangeableText getChangeableText() {
		return mChangeableText;
	}
	public float getTextWidth(){
		return mChangeableText.getWidth();
	}
}
