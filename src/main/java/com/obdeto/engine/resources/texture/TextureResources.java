/*
 * Both loaders decode only an image's bounds and hand them to putRegion, which creates and loads a
 * bilinear, premultiplied-alpha atlas and cuts the image width into equal, full-height tiles. The
 * asset loader takes the atlas size from the image, and the file loader takes it from its caller.
 * Regions live in one static map under their name; a later load under the same name replaces the
 * earlier region, and readers get deepCopy results rather than the stored object.
 */
package com.obdeto.engine.resources.texture;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.util.Xml;

import com.obdeto.engine.resources.texture.region.PackerTiledTextureRegion;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 纹理资源管理类。<br />
 * assets里的xml文件列出区域：&lt;region name="num" image="num.png" tiles="10"/&gt;，image相对xml所在目录，
 * 图片里的分块从左到右等宽排列。区域按名字保存，可在后台线程加载的同时在主线程读取。
 */
public class TextureResources {
	/**
	 * ConcurrentHashMap accepts no null keys, so a region element without a name attribute makes
	 * put throw NullPointerException.
	 */
	private static final Map<String, PackerTiledTextureRegion> sRegions = new ConcurrentHashMap<String, PackerTiledTextureRegion>();

	/**
	 * 加载assets里的xml文件，支持多个。
	 */
	public static void loadTexturesFromAssets(Context pContext, TextureManager pTextureManager,
			String... pXmlPaths) {
		AssetManager assets = pContext.getAssets();
		for (String xmlPath : pXmlPaths) {
			// Keeps everything up to and including the last slash: gfx/game.xml gives gfx/, and a
			// path with no slash gives an empty prefix, so its images are looked up at the assets
			// root.
			String folder = xmlPath.substring(0, xmlPath.lastIndexOf('/') + 1);
			// An IOException or parser error is printed and the loop moves on to the next path;
			// regions already put from this file stay.
			try {
				InputStream in = assets.open(xmlPath);
				try {
					XmlPullParser parser = Xml.newPullParser();
					parser.setInput(in, "utf-8");
					for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
						if (type == XmlPullParser.START_TAG && "region".equals(parser.getName())) {
							BitmapFactory.Options bounds = boundsOptions();
							InputStream image = assets.open(folder + parser.getAttributeValue(null, "image"));
							try {
								BitmapFactory.decodeStream(image, null, bounds);
							} finally {
								image.close();
							}
							// A missing or non-numeric tiles attribute throws
							// NumberFormatException, which is not caught here, so it escapes and
							// the remaining paths are not loaded; the finally still closes the
							// stream.
							putRegion(pTextureManager, parser.getAttributeValue(null, "name"), bounds.outWidth,
									bounds.outHeight, bounds, Integer.parseInt(parser.getAttributeValue(null, "tiles")));
						}
					}
				} finally {
					in.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 加载一个图片文件，放在pWidth×pHeight纹理的左上角，作为一个分块的区域。
	 */
	public static void loadTexturesFromSdcard(TextureManager pTextureManager, int pWidth, int pHeight,
			String pTextureRegionName, String pFilePath) {
		BitmapFactory.Options bounds = boundsOptions();
		BitmapFactory.decodeFile(pFilePath, bounds);
		// The single tile has the image's size, not the atlas's: a 500×40 image in a 512×64 atlas
		// gives a tile whose bottom lies at 40/64.
		putRegion(pTextureManager, pTextureRegionName, pWidth, pHeight, bounds, 1);
	}

	/**
	 * 每次返回一份新的拷贝，每个精灵有自己的当前分块。没有该区域时返回null。
	 */
	public static PackerTiledTextureRegion getPackerRegion(String pTextureRegionName) {
		PackerTiledTextureRegion region = sRegions.get(pTextureRegionName);
		return region == null ? null : region.deepCopy();
	}

	public static void clear() {
		sRegions.clear();
	}

	private static BitmapFactory.Options boundsOptions() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		return options;
	}

	private static void putRegion(TextureManager pTextureManager, String pTextureRegionName, int pTextureWidth,
			int pTextureHeight, BitmapFactory.Options pImageBounds, int pTileCount) {
		BitmapTextureAtlas texture = new BitmapTextureAtlas(pTextureWidth, pTextureHeight,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		pTextureManager.loadTexture(texture);
		// Integer division drops leftover columns: 205 pixels in 2 tiles gives two 102-wide tiles
		// starting at 0 and 102; a tile count of 0 throws ArithmeticException.
		int tileWidth = pImageBounds.outWidth / pTileCount;
		TextureRegion[] tiles = new TextureRegion[pTileCount];
		for (int i = 0; i < pTileCount; i++) {
			tiles[i] = new TextureRegion(texture, i * tileWidth, 0, tileWidth, pImageBounds.outHeight);
		}
		sRegions.put(pTextureRegionName, new PackerTiledTextureRegion(texture, tiles));
	}
}
