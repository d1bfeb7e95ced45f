/*
 * Checks texture loading end to end. Regions are loaded from asset XML lists and from a file,
 * cleared by ResourcesManager.init, and read back through PackerSprite. The test also checks the
 * font asset path set by FontResources and how a sprite sizes itself when its tiles differ.
 */
package com.obdeto.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obdeto.engine.entity.scene.ObdeToScene;
import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.resources.ResourcesManager;
import com.obdeto.engine.resources.font.FontResources;
import com.obdeto.engine.resources.texture.TextureResources;
import com.obdeto.engine.resources.texture.region.PackerTiledTextureRegion;
import com.orange.fruitroll.Game;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ResourcesTest {
	private final Game game = Game.start();

	@Test
	public void atlasesAndImageFilesBecomeRegionsThatEachSpriteOwns() throws Exception {
		ObdeToScene logo = game.login();
		// Emptying the map first means op_help can only come from the shubiao.xml load below.
		ResourcesManager.init();
		assertNull(TextureResources.getPackerRegion("op_help"));
		logo.onLoadResourcesFormAssets("gfx/shubiao.xml");
		PackerSprite help = new PackerSprite(0, 0, "op_help");
		// The sprite is one tile wide: the image width divided by its two tiles gives 100.
		assertEquals(100f, help.getWidth(), 0);
		assertEquals(2, help.getTextureRegion().getTileCount());
		logo.loadResourcesFormAssets("gfx/bg1.xml", "gfx/game.xml");
		PackerSprite first = new PackerSprite(0, 0, "num");
		PackerSprite second = new PackerSprite(0, 0, "num");
		first.setCurrentTileIndex(7);
		// Each sprite holds its own copy, so moving the first to tile 7 leaves the second on tile
		// 0; 0.7 is tile 7's left edge when ten equal tiles span the atlas width.
		assertEquals(0, second.getCurrentTileIndex());
		assertEquals(0.7f, first.getTextureRegion().getTextureCoordinateX1(), 0.001f);

		File photo = new File(game.activity.getFilesDir(), "photo.png");
		// The file loader reads a filesystem path, so an asset image is first copied into the
		// app's files directory.
		try (InputStream png = game.activity.getAssets().open("gfx/tip_bg.png")) {
			Files.copy(png, photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		logo.loadTexturesFromSdcard(512, 64, "photo", photo.getPath());
		PackerSprite sprite = new PackerSprite(0, 0, "photo");
		// 500 is the image width, not the 512 of the atlas; the 40-pixel-high tile ends at 40/64
		// of the 64-high atlas.
		assertEquals(500f, sprite.getWidth(), 0);
		assertEquals(40f / 64, sprite.getTextureRegion().getTextureCoordinateY2(), 0.001f);

		new FontResources();
		assertEquals("font/", FontFactory.getAssetBasePath());
	}

	@Test
	public void aSpriteCanFollowTheSizeOfItsTiles() {
		// Two tiles of different sizes, 32×32 and 48×64, share one 128×64 atlas; each sprite gets
		// its own deepCopy.
		BitmapTextureAtlas texture = new BitmapTextureAtlas(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		PackerTiledTextureRegion region = new PackerTiledTextureRegion(texture, new TextureRegion(texture, 0, 0, 32, 32),
				new TextureRegion(texture, 32, 0, 48, 64));
		PackerSprite fixed = new PackerSprite(0, 0, region.deepCopy());
		fixed.setCurrentTileIndex(1);
		// By default the sprite keeps the 32 width it was built with, even after switching to the
		// wider tile.
		assertEquals(32f, fixed.getWidth(), 0);

		PackerSprite following = new PackerSprite(0, 0, region.deepCopy());
		// With following on, each tile change resizes the sprite: 48×64 on tile 1, then back to 32
		// high on tile 0.
		following.setFollowTextureRegionSize(true);
		following.setCurrentTileIndex(1);
		assertEquals(48f, following.getWidth(), 0);
		assertEquals(64f, following.getHeight(), 0);
		following.setCurrentTileIndex(0);
		assertEquals(32f, following.getHeight(), 0);
	}
}
