/*
 * Tests the digit widgets on a tiled region of ten 20×30 digit tiles, reading the shown digits
 * back with Game.digits. NumSprite is checked to grow by one digit on the same parent when a value
 * outgrows it. NumToSprite is checked to keep its digits centred on its x point. The score layouts
 * are checked to pad with zeros and to ignore values they can't show. TipLayout is checked to
 * centre its text on its banner.
 */
package com.orange.fruitroll.util;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import com.orange.fruitroll.Game;
import com.orange.fruitroll.scene.GameScene;
import com.orange.fruitroll.tool.TextureLoader;
import com.orange.fruitroll.widget.BigScoreLayout;
import com.orange.fruitroll.widget.SmallScoreLayout;
import com.orange.fruitroll.widget.TipLayout;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class NumbersTest {
	/** Ten digit tiles of 20×30 side by side. */
	private final TiledTextureRegion digits = new TiledTextureRegion(
			new BitmapTextureAtlas(256, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA), 0, 0, 200, 30, 10, 1);

	@Test
	public void numSpriteGrowsADigitOnTheSameParentWhenTheValueOutgrowsIt() {
		Entity parent = new Entity();
		// Two digits starting at x = 10, so 7 is drawn as 07.
		NumSprite number = new NumSprite(10, 5, 2, 1, digits);
		number.attachToEntity(parent);
		number.update(7);
		assertEquals("07", Game.digits(parent));

		// Going to 345 attaches a third digit to the same parent at x 52 = 10 + 2 × 21 and gives a
		// width of 62 = 3 × 20 + 2, which matches 20-wide tiles one unit apart.
		number.update(345);
		assertEquals("345", Game.digits(parent));
		assertEquals(52f, parent.getChild(2).getX(), 0);
		assertEquals(62f, number.getWidth(), 0);
	}

	@Test
	public void numToSpriteCentresTheNumberOnItsPoint() {
		Entity parent = new Entity();
		NumToSprite number = new NumToSprite(100, 0, 4, digits);
		number.attachToIEntity(parent);
		// Centring on x = 100: three 20-wide digits start at 100 − 60 / 2 = 70, and a single digit
		// for 5 starts at 100 − 20 / 2 = 90.
		number.updateNum(123);
		AnimatedSprite first = (AnimatedSprite) parent.getChild(0);
		assertEquals(70f, first.getX(), 0);
		// The first sprite's tile index followed by the digits read from it must spell 123.
		assertEquals("123", "" + first.getCurrentTileIndex() + Game.digits(first));
		number.updateNum(5);
		assertEquals(90f, first.getX(), 0);
		assertEquals(5, first.getCurrentTileIndex());
	}

	@Test
	public void scoreLayoutsShowLeadingZerosAndIgnoreWhatTheyCannotShow() {
		// A game scene is opened because TipLayout and TextureLoader both take one.
		Game game = Game.start();
		GameScene gameScene = game.openGame();
		BigScoreLayout big = new BigScoreLayout(0, 0);
		// −5 is ignored, so the seven-digit layout keeps 1234 as 0001234.
		big.updateNum(1234);
		big.updateNum(-5);
		assertEquals("0001234", Game.digits(big));
		assertEquals(1234, big.getScore());

		SmallScoreLayout small = new SmallScoreLayout(0, 0);
		small.updateNum(7);
		// 100 needs three digits, so the two-digit layout ignores it and keeps 07.
		small.updateNum(100);
		assertEquals("07", Game.digits(small));

		TipLayout tip = new TipLayout(0, 0, gameScene);
		RectangularShape banner = (RectangularShape) tip.getChild(0);
		ChangeableText text = (ChangeableText) tip.getChild(1);
		// The tip starts with Constant.TIP_STR, centred on its banner within 0.01.
		assertEquals(Constant.TIP_STR, text.getText());
		assertEquals(banner.getCentreX(), text.getCentreX(), 0.01f);
		assertEquals(banner.getCentreY(), text.getCentreY(), 0.01f);
		assertEquals(Color.YELLOW, new TextureLoader(gameScene).getFont_yellow().getColor());
	}
}
