/*
 * Tests the recharge scene opened from the game screen's recharge button. Buying starts an
 * external payment activity for a result, and the test feeds back a result through Robolectric's
 * shadow. When that activity can't be resolved, the app downloads a package over HTTP instead. For
 * that case, serve() runs a local HttpServer and points the JVM's HTTP proxy at it, so the
 * download reaches the test. The installer intent is registered so the hand-off can start.
 * stopServer() undoes both after every test, and waitUntilDownloaded() polls the progress dialog
 * until the download thread is done.
 */
package com.orange.fruitroll.scene;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.orange.fruitroll.Game;
import com.orange.fruitroll.util.Shared;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.shape.RectangularShape;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class RechargeTest {
	/** RechargeLayout's children. */
	private static final int BAR_200 = 1, BAR_1000 = 2, EXIT = 4, BUY = 5;

	private final Game game = Game.start();
	private final GameScene gameScene = game.openGame();
	/**
	 * Stays null in tests that never call serve(), which stopServer checks for.
	 */
	private HttpServer server;

	@After
	public void stopServer() {
		// The proxy settings belong to the whole JVM, so they are cleared to keep later tests from
		// sending HTTP to a stopped server.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		if (server != null) {
			server.stop(0);
		}
	}

	/** Taps the game's recharge button. */
	private IEntity openRecharge() {
		// Child 15 of the base layout is the recharge button. In the recharge scene, child 1 is
		// the layout with the bars and buttons, and child 0 is the backdrop.
		game.tap((RectangularShape) gameScene.getBaseLayout().getChild(15));
		assertTrue(game.top() instanceof RechargeScene);
		return game.top().getChild(1);
	}

	private void tap(IEntity pRechargeLayout, int pChild) {
		game.tap((RectangularShape) pRechargeLayout.getChild(pChild));
	}

	@Test
	public void buyingTheChosenBarPaysThroughTheTvClientAndAddsItsCoins() {
		IEntity recharge = openRecharge();
		// The game scene stays visible under the recharge scene's backdrop at alpha 0.8.
		assertTrue(gameScene.isVisible());
		assertEquals(0.8f, ((Rectangle) game.top().getChild(0)).getAlpha(), 0);

		// Choosing the 1000-coin bar shows its highlight and hides the 200-coin one, so the buy
		// that follows uses the 1000 bar.
		tap(recharge, BAR_1000);
		assertTrue(recharge.getChild(BAR_1000).isVisible());
		assertFalse(recharge.getChild(BAR_200).isVisible());
		tap(recharge, BUY);

		// Buy starts an activity for result. Its component and its extras (tool id, price,
		// description, game name) are what the external client receives.
		Intent pay = shadowOf(game.activity).getNextStartedActivityForResult().intent;
		assertEquals(new ComponentName("com.branovex.tv", "com.branovex.tv.app.fee.EgameFee"), pay.getComponent());
		assertEquals("53924", pay.getStringExtra("toolId"));
		assertEquals("6", pay.getStringExtra("price"));
		assertEquals("购买1000 金币", pay.getStringExtra("desc"));
		assertEquals("水果转转转", pay.getStringExtra("gameName"));
		// A result with isPay true is delivered. Advancing 20 ms lets the game apply it: 100 +
		// 1000 = 1100 and a success toast.
		shadowOf(game.activity).receiveResult(pay, Activity.RESULT_OK, new Intent().putExtra("isPay", true));
		game.advance(20);
		assertEquals("1000金币,购买成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1100, Shared.getScore(game.activity));

		// Exit returns to the game scene, whose total now reads 1100. A bet is then taken from the
		// new balance, giving 1099.
		tap(recharge, EXIT);
		assertSame(gameScene, game.top());
		assertEquals("0001100", Game.digits(gameScene.getBaseLayout().getmTotalScore()));
		Board.bet(game, gameScene, Board.APPLE, 1);
		assertEquals(1099, Shared.getScore(game.activity));
	}

	@Test
	public void aRefusedPaymentAddsNothing() {
		IEntity recharge = openRecharge();
		// With no bar chosen, the default bar's tool id is sent. isPay false adds nothing and
		// toasts the failure.
		tap(recharge, BUY);
		Intent pay = shadowOf(game.activity).getNextStartedActivityForResult().intent;
		assertEquals("53923", pay.getStringExtra("toolId"));
		shadowOf(game.activity).receiveResult(pay, Activity.RESULT_OK, new Intent().putExtra("isPay", false));
		game.advance(20);
		assertEquals("付费失败", ShadowToast.getTextOfLatestToast());
		assertEquals(100, Shared.getScore(game.activity));
	}

	@Test
	public void withoutTheTvClientItIsDownloadedAndHandedToTheInstaller() throws Exception {
		byte[] apk = { 'P', 'K', 3, 4, 1, 2, 3 };
		serve(apk);
		// With activity checking on, an intent that nothing resolves fails to start, as if the
		// payment client were absent. The installer ResolveInfo lets only the install intent for
		// the downloaded file resolve.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ResolveInfo installer = new ResolveInfo();
		installer.activityInfo = new ActivityInfo();
		installer.activityInfo.packageName = "com.android.packageinstaller";
		installer.activityInfo.name = "Installer";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(
				Intent.ACTION_VIEW).setDataAndType(Uri.parse("file:///data/data/com.orange.fruitroll/files/egametmp.apk"),
						"application/vnd.android.package-archive"), installer);

		tap(openRecharge(), BUY);
		// A ProgressDialog is the latest dialog while the download runs.
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog);
		waitUntilDownloaded();

		// On success the activity finishes and the dialog is dismissed. The file holds exactly the
		// served bytes, and an install intent points at it with the package-archive type. The
		// balance is untouched.
		assertTrue(game.activity.isFinishing());
		assertFalse(progress.isShowing());
		assertArrayEquals(apk, Files.readAllBytes(new File(game.activity.getFilesDir(), "egametmp.apk").toPath()));
		Intent install = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Uri.parse("file:///data/data/com.orange.fruitroll/files/egametmp.apk"), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(100, Shared.getScore(game.activity));
	}

	@Test
	public void aFailedDownloadShowsTheErrorDialog() throws Exception {
		// serve(null) answers 404, so the download fails and an AlertDialog with the error title
		// replaces the progress dialog. The activity keeps running.
		serve(null);
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		tap(openRecharge(), BUY);
		waitUntilDownloaded();

		Dialog error = ShadowDialog.getLatestDialog();
		assertTrue(error instanceof AlertDialog);
		assertEquals("下载出错", shadowOf((AlertDialog) error).getTitle());
		assertFalse(game.activity.isFinishing());
	}

	/** A server on this machine, reached as the JVM's HTTP proxy, answering the client's download (404 for null). */
	private void serve(final byte[] pBody) throws IOException {
		// Port 0 lets the system choose a free port, which is read back for the proxy setting.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// The handler checks the requested path, then answers 404 with no body (length −1) for
			// null, or 200 with the bytes.
			assertEquals("/a/1347418608004/EgameForTV_13.apk", exchange.getRequestURI().getPath());
			exchange.sendResponseHeaders(pBody == null ? 404 : 200, pBody == null ? -1 : pBody.length);
			if (pBody != null) {
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(pBody);
				}
			}
			exchange.close();
		});
		server.start();
		// Because the proxy is set, the client's request reaches this server whatever host it
		// names.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	/**
	 * Loops while a ProgressDialog is showing. It sleeps 20 ms of real time for the download
	 * thread and advances 20 ms of game time so posted results run, and it fails once the waits
	 * add up to 10000 ms.
	 */
	private void waitUntilDownloaded() throws InterruptedException {
		for (int waited = 0; ShadowDialog.getLatestDialog() instanceof ProgressDialog
				&& ShadowDialog.getLatestDialog().isShowing(); waited += 20) {
			assertTrue("no download result", waited < 10000);
			Thread.sleep(20);
			game.advance(20);
		}
	}
}
