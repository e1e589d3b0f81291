/*
 * Robolectric tests of MainActivity: what it shows and does at start, the companion-app button,
 * the exit dialog, the hourly news notification, and the update flow. setUp pins the clock and
 * starts a local HTTP server, and UpdateManager is pointed at that server; requests counts every
 * hit the server receives.
 */
package com.example.XueQianJiaoYuXueShiTiJiDaAn25;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.baidu.mobads.AdView;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final File ext = Environment.getExternalStorageDirectory();
	/**
	 * Body served for .apk paths; the update test compares the installed file against it.
	 */
	private final byte[] apk = "new version".getBytes();
	/**
	 * Atomic because the server's handler runs on the server's own thread.
	 */
	private final AtomicInteger requests = new AtomicInteger();
	private HttpServer server;

	@Before
	public void setUp() throws Exception {
		// Fixing the zone makes the clock reach the same wall-clock 03:05 on every machine.
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		ShadowSystemClock.advanceBy(Duration.ofMinutes(185)); //03:05, not the hour or minute the app's preferences start with
		// Port 0 lets the OS choose a free port, which is read back below to build the URL.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			requests.incrementAndGet();
			// Any other path, here versionCode.txt, gets "2", which is above
			// UpdateManager.versionCode of 1.
			byte[] body = exchange.getRequestURI().getPath().endsWith(".apk") ? apk : "2".getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		UpdateManager.UpdateServerUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	private static MainActivity start(Intent intent) {
		// setup runs create, start, postCreate, resume and visible, so start-up side effects are
		// done when this returns.
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	private Notification notification() {
		// Returns the first active notification and throws if none was posted.
		return ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getActiveNotifications()[0].getNotification();
	}

	@Test
	public void startShowsMainScreen() {
		MainActivity activity = start(null);
		for (int id : new int[] {R.id.Button01, R.id.Button02, R.id.Button03, R.id.Button04}) {
			Button button = activity.findViewById(id);
			assertFalse(button.getText().toString().isEmpty());
			assertTrue(button.hasOnClickListeners());
		}
		assertTrue(((RelativeLayout) activity.findViewById(R.id.adView)).getChildAt(0) instanceof AdView);
		// The first broadcast sent at start must be the launcher's install-shortcut action.
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shadowOf(app).getBroadcastIntents().get(0).getAction());
		assertTrue(new File(ext, "网址大全.apk").length() > 0);
		RoboMenu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals(1, menu.size());
		assertNotNull(notification());
	}

	@Test
	public void companionAppOpensWhenInstalledElseInstallerGetsCopiedApk() {
		MainActivity activity = start(null);
		// With the companion package absent, the click must open the installer on an APK copied to
		// db/.
		activity.findViewById(R.id.Button03).performClick();
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(new File(ext, "db/yesllwzdq.apk").getPath(), install.getData().getPath());
		assertTrue(new File(ext, "db/yesllwzdq.apk").length() > 0);

		// Once the shadow PackageManager knows the package, the same click must start that
		// package's MainActivity.
		PackageInfo info = new PackageInfo();
		info.packageName = "com.src.zhang.YiErSanLingLiuWangZhiDaQuan";
		shadowOf(app.getPackageManager()).installPackage(info);
		activity.findViewById(R.id.Button03).performClick();
		assertEquals(info.packageName + ".MainActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void exitDialogCancelsAndExits() {
		MainActivity activity = start(null);
		// Back opens an exit dialog: Button01 must close it and keep the activity, while Button02
		// must finish the activity.
		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.findViewById(R.id.Button01).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.Button02).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void notificationTapOpensNewsOnceAnHour() {
		start(null);
		Intent tap = shadowOf(notification().contentIntent).getSavedIntent();
		// Starting with the tapped Intent must open the news page in UrlShow and post a fresh
		// notification.
		Intent news = shadowOf(start(tap)).getNextStartedActivity();
		assertEquals(UrlShow.class.getName(), news.getComponent().getClassName());
		assertEquals("http://news.baidu.com/", news.getStringExtra("Url"));
		assertEquals("222", shadowOf(notification().contentIntent).getSavedIntent().getStringExtra("NotificationValue2"));
		// A second tap at the same unchanged clock time must open nothing.
		assertNull(shadowOf(start(tap)).getNextStartedActivity());
	}

	@Test
	public void newerVersionOnServerAsksAndInstallsDownloadedApk() throws Exception {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		File txt = new File(ext, "XueQianJiaoYuXueShiTiJiDaAn25/versionCode.txt");
		// Downloads run on real threads, so the test polls up to 100 times at 50 ms each for the
		// file to arrive.
		for (int i = 0; i < 100 && txt.length() == 0; i++) Thread.sleep(50);
		controller.pause().resume();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Intent install = null;
		// The install is posted to the main looper, so each pass idles that looper before checking
		// for it.
		for (int i = 0; i < 100 && install == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			install = shadowOf(controller.get()).getNextStartedActivity();
		}
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertArrayEquals(apk, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
	}

	@Test
	public void noDownloadWithoutNetwork() throws Exception {
		// With no active network, start must send no request; the 300 ms wait gives a stray
		// request time to arrive.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		start(null);
		Thread.sleep(300);
		assertEquals(0, requests.get());
	}
}
