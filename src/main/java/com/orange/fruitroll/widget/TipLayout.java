/*
 * Shows a tip background sprite with yellow text centred on it. The text starts as
 * Constant.TIP_STR and can be replaced through setText.
 */
package com.orange.fruitroll.widget;

import com.orange.fruitroll.res.Regions;
import com.orange.fruitroll.scene.GameScene;
import com.orange.fruitroll.tool.TextureLoader;
import com.orange.fruitroll.util.Constant;
import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.ViewGroupEntity;

import org.anddev.andengine.entity.text.ChangeableText;

public class TipLayout extends ViewGroupEntity {
	private PackerSprite tipBg;
	private GameScene mGameScene;
	private TextureLoader mTextureLoader;
	private ChangeableText mChangeableText;

	public TipLayout(float pX, float pY, GameScene pGameScene) {
		super(pX, pY);
		mGameScene = pGameScene;
		mTextureLoader = new TextureLoader(mGameScene);
		initView();
	}

	private void initView() {
		tipBg = new PackerSprite(0, 0, Regions.TIP_BG);
		attachChild(tipBg);
		String msg = Constant.TIP_STR;
		// The text's capacity is set to the initial tip's length, so any string passed to setText
		// should stay within that length.
		mChangeableText = new ChangeableText(0, 0, mTextureLoader.getFont_yellow(), msg, msg.length());
		// The text is centred only here; setText does not re-centre it, so replacement text keeps
		// this left edge.
		mChangeableText.setCentrePosition(tipBg.getCentreX(), tipBg.getCentreY());
		attachChild(mChangeableText);
	}
	
	public void setText(String str) {
		mChangeableText.setText(str);
	}
}
