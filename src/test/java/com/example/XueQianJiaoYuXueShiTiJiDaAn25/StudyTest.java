/*
 * Robolectric tests that walk the study screens, from category list and random question to a
 * single question with its neighbours and search link, plus the toasts shown at a category's ends.
 * Each screen is built from the Intent the previous screen started, and open first checks that the
 * Intent targets the expected class.
 */
package com.example.XueQianJiaoYuXueShiTiJiDaAn25;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.security.Permission;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("removal")
public class StudyTest {
	private SecurityManager saved;

	@Before
	public void setUp() {
		//no update check past this machine; PoemsShow calls System.exit(0) after opening the next question
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		saved = System.getSecurityManager();
		// checkExit throws to keep the test JVM alive; the empty checkPermission methods let every
		// other check pass, including the restore in tearDown.
		System.setSecurityManager(new SecurityManager() {
			public void checkExit(int status) { throw new SecurityException("exit"); }
			public void checkPermission(Permission perm) {}
			public void checkPermission(Permission perm, Object context) {}
		});
	}

	@After
	public void tearDown() {
		System.setSecurityManager(saved);
	}

	private static <T extends Activity> T open(Class<T> cls, Intent intent) {
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	private static Intent click(Activity activity, int id) {
		// The exit shows up here as a SecurityException raised after the next activity was already
		// requested, so that Intent is still recorded.
		try {
			activity.findViewById(id).performClick();
		} catch (SecurityException exit) {
		}
		// Gives null when the click started nothing, which categoryEndsToast relies on.
		return shadowOf(activity).getNextStartedActivity();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static PoemsShow question(String id) {
		// The component is set explicitly so that open's class check passes.
		return open(PoemsShow.class, new Intent().setClassName("com.example.XueQianJiaoYuXueShiTiJiDaAn25", PoemsShow.class.getName()).putExtra("id", id));
	}

	@Test
	public void categoryListOpensFirstQuestionOfTappedCategory() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ClassList list = open(ClassList.class, click(main, R.id.Button01));
		// The bundled data holds three categories, and position 1's first id above 6 is 9.
		assertEquals(3, list.getListAdapter().getCount());
		assertEquals("简答题", list.getListAdapter().getItem(1));
		list.getListView().performItemClick(null, 1, 1);
		assertEquals("9", open(PoemsShow.class, shadowOf(list).getNextStartedActivity()).getIntent().getStringExtra("id"));
	}

	@Test
	public void randomTopicShowsAQuestion() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		RandomTopicShow random = open(RandomTopicShow.class, click(main, R.id.Button02));
		assertFalse(text(random, R.id.NameTV).isEmpty());
		assertTrue(text(random, R.id.ClassTV).startsWith("所属分类："));
	}

	@Test
	public void questionShowsAnswerAndMovesWithinItsCategory() {
		PoemsShow show = question("8");
		assertEquals("我国第一所公立幼儿教育机构", text(show, R.id.NameTV));
		assertEquals("所属分类：单项选择题", text(show, R.id.ClassTV));
		assertTrue(text(show, R.id.ContentTV).contains("答案：A。湖北幼稚园"));
		// From 8, button3 must lead to 10 and button1 to 7; 9 is skipped because it belongs to
		// another category.
		assertEquals("10", click(show, R.id.button3).getStringExtra("id"));
		assertEquals("7", click(show, R.id.button1).getStringExtra("id"));

		UrlShow page = open(UrlShow.class, click(show, R.id.button2));
		WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("http://www.baidu.com/s?word=湖北幼稚园", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void categoryEndsToast() {
		// At id 10 button3, and at id 7 button1, starts nothing and shows a toast instead.
		assertNull(click(question("10"), R.id.button3));
		assertEquals("请点击上一篇！", ShadowToast.getTextOfLatestToast());
		assertNull(click(question("7"), R.id.button1));
		assertEquals("请点击下一篇！", ShadowToast.getTextOfLatestToast());
	}
}
