/*
 * Home screen: onCreate binds four buttons and a banner container, copies a bundled APK resource
 * to storage, and wires the buttons to the category list, a random-topic screen, the companion app
 * and a recommendation page. Each onResume runs UpdateVersion, then Handle2Notification, then
 * ReplaceNotification2. Because of that order, a notification tap is handled and NotificationID is
 * flipped before the ongoing notification is posted again. Back opens a custom dialog instead of
 * leaving. Preference values holding the last clock hour or minute limit how often the update
 * download, the update prompt and notification handling run.
 */
package com.example.XueQianJiaoYuXueShiTiJiDaAn25;

import android.Wei.ActivityOper;
import android.Wei.ActivityStack;
import android.Wei.ApkOper;
import android.Wei.FileOper;
import android.Wei.NetworkOper;
import android.Wei.NotificationOper;
import android.Wei.PreferencesOper;
import android.Wei.StringOper;
import android.Wei.TimeOper;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Time;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.baidu.mobads.AppActivity;
import com.baidu.mobstat.StatService;

import java.io.File;

import org.json.JSONObject;

public class MainActivity extends PublicClass2 {
	private Button Button01;
	private Button Button02;
	private Button Button03;
	private Button Button04;
    /**
     * Banner created in onCreate and destroyed in onDestroy; it stays null if setup throws, which
     * the null check in onDestroy allows for.
     */
    private AdView adView2;
    /**
     * Container bound in BindingLayout that hosts adView2; it is hidden together with Button03 and
     * Button04 inside the date range checked in onCreate.
     */
    private RelativeLayout adView;
    
    @Override
	protected void onResume() {
		super.onResume();
		// Order matters: Handle2Notification may change NotificationID, and ReplaceNotification2
		// reads it right after.
		UpdateVersion();
		StatService.onResume(this);//百度手机统计数据
		Handle2Notification();
		ReplaceNotification2();//替换通知
	}
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);//百度手机统计数据
	}
	@Override
	public void onBackPressed()
	{
		// Back never finishes the activity directly; leaving goes through the dialog's Button02.
		ShowAlertDialog2();
	}
	@Override
	protected void onDestroy() {
		if (adView2 != null) adView2.destroy();
		super.onDestroy();
	}
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, because Android rejects window features once content is
		// set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);
        // Any exception in binding or ad setup is swallowed, so the shortcut, file copy and
        // listeners below still run.
        try
        {
	        BindingLayout();//绑定控件
	        AppActivity.setActionBarColorTheme(AppActivity.ActionBarColorTheme.ACTION_BAR_RED_THEME);//设置百度广告ActionBar颜色主题
			adView2 = new AdView(this, PublicClass.adPlaceId);
			adView2.setListener(new AdViewListener() {
			    public void onAdSwitch() {
			        Log.w("", "onAdSwitch");
			    }
			     
			    public void onAdShow(JSONObject info) {
			        Log.w("", "onAdShow " + info.toString());
			    }
			     
			    public void onAdReady(AdView adView) {
			        Log.w("", "onAdReady " + adView);
			    }
			     
			    public void onAdFailed(String reason) {
			        Log.w("", "onAdFailed " + reason);
			    }
			     
			    public void onAdClose(JSONObject info) {
			        Log.w("", "onAdClose");
			    }
			    public void onAdClick(JSONObject info) {
			    	
			    }
			});
			adView.addView(adView2);
        }catch(Exception e){;}
	        FileOper.CreateShortcut(this,R.string.app_name,R.drawable.ic_launcher,MainActivity.class);//创建快捷图标
	        // Copies the raw resource again on every creation, into the storage root, under a
	        // different name from the copy ToCompanionApp installs.
	        FileOper.MemoryFileToSD(this, "", "网址大全.apk", R.raw.yesllwzdq);
	        ActivityStack.Add(this);//将当前Activity委托给ActivityStack
	        // The integer date is compared against a fixed inclusive range; inside it the two
	        // outbound buttons and the ad container become invisible but keep their layout space.
	        int NowDate = TimeOper.getNowIntDate();
	        if (NowDate >= 20170209 && NowDate <= 20170210)
	        {
	        	Button03.setVisibility(View.INVISIBLE);
	        	Button04.setVisibility(View.INVISIBLE);
	        	adView.setVisibility(View.INVISIBLE);
	        }
			Button01.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View arg0) 
				{
    				ToClassList(ClassList.class);//跳转到类别列表
				}	
			});
	        
	        Button02.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View arg0) 
				{
					ToClassList(RandomTopicShow.class);//跳转到随机题目
				}	
			});
	        
	        Button03.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View arg0) 
				{
					ToCompanionApp();//打开或安装网址大全
				}	
			});
	        
	        Button04.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View arg0) 
				{
					ToRecommendPage();//打开推荐页面
				}	
			});
	}
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
    public void BindingLayout()
	{
		//绑定各个控件
		Button01 = (Button) findViewById(R.id.Button01);
		Button02 = (Button) findViewById(R.id.Button02);
		Button03 = (Button) findViewById(R.id.Button03);
		Button04 = (Button) findViewById(R.id.Button04);
		adView = (RelativeLayout)findViewById(R.id.adView);
	}
    
    /**
     * Opens cls with the given string as the "Url" extra; Handle2Notification uses it to open a
     * news or weather page.
     */
    public void ToUrlShow(Class<?> cls,String Url)
    {
    	Intent intent = new Intent();  
        intent.setClass(this,cls);  
        intent.putExtra("Url",Url);
        startActivity(intent);
    }
    
    /**
     * Button01 (ClassList) and Button02 (RandomTopicShow) both start with these same fixed string
     * extras: ClassId "1", Grade "2", id "7", and Correct and ErrorTotal both "0".
     */
    public void ToClassList(Class<?> cls)
    {
    	Intent intent = new Intent();  
        intent.setClass(this,cls);  
        intent.putExtra("ClassId", "1");
        intent.putExtra("Grade", "2");
        intent.putExtra("id", "7");
        intent.putExtra("Correct", "0");
        intent.putExtra("ErrorTotal", "0");
        startActivity(intent);
    }
    
    /**
     * Like ToClassList, but passes only id "24".
     */
    public void ToClassList2(Class<?> cls)
    {
    	Intent intent = new Intent();  
        intent.setClass(this,cls);
        intent.putExtra("id", "24");
        startActivity(intent);
    }
    
    /**
     * Launches the companion app by explicit component when its package is installed; otherwise
     * extracts the bundled installer to external storage under /db and starts installation.
     */
    public void ToCompanionApp()
    {
    	String PackageName = "com.src.zhang.YiErSanLingLiuWangZhiDaQuan";
    	String MainActivity = "com.src.zhang.YiErSanLingLiuWangZhiDaQuan.MainActivity";
    	if (ApkOper.isAvilible(this,PackageName))
        {
        	Intent i = new Intent();
        	ComponentName cn = new ComponentName(PackageName, MainActivity);
    		i.setComponent(cn);	
    		// A negative request code means no onActivityResult callback comes back, so this acts
    		// like a plain start.
    		startActivityForResult(i, -1);
        }
    	else
    	{
    		String Path = Environment.getExternalStorageDirectory().getAbsolutePath()+"/db";//文件路径，外部存储+/db
    		String FilePath = Path+"/yesllwzdq.apk";
    		File file = new File(FilePath);
            FileOper fo = new FileOper();
            // Any earlier copy is deleted before the bundled resource is copied out again to the
            // same path.
            fo.deleteFile(file);
            FileOper.MemoryFileToSD(this,"db","yesllwzdq.apk",R.raw.yesllwzdq);
    		ApkOper.installApk(this, FileOper.CreateDirectory("/db/"),"yesllwzdq.apk");
    	}
    }
    public void ToRecommendPage()
    {
    	ActivityOper.Skip(this,UrlShow.class,"Url","http://www.apps.example/tuijian.html","","");
    }
    
    /**
     * Does nothing when NetworkTest returns 0. Otherwise it downloads the version text when the
     * stored hour differs from the current hour, then prompts for an update when the stored
     * version number is nonzero and above UpdateManager.versionCode. Every exception is swallowed.
     */
    protected void UpdateVersion() 
    {
    	try {
    		if (NetworkOper.NetworkTest(this) == 0)
    		{
    			return;
    		}
			Time t = new Time(); 
			t.setToNow();
			String hour = String.valueOf(t.hour);
			String minute = String.valueOf(t.minute);
			// The default "9999" never equals an hour from 0 to 23, so the first run always
			// downloads. Example: stored "14" and now 15 gives a download and stores "15". A later
			// run in the same hour, or at the same hour on another day, skips it.
			String LastDownloadTime = PreferencesOper.GetPreferences(this,"XueQianJiaoYuXueShiTiJiDaAn25LastDownloadTime","9999");
			UpdateManager mUpdateManager = new UpdateManager(this);
			if (StringOper.ToInt(LastDownloadTime) != StringOper.ToInt(hour))
			{
				mUpdateManager.downloadTxt();
				PreferencesOper.SetPreferences(this,"XueQianJiaoYuXueShiTiJiDaAn25LastDownloadTime", hour);
			}
			// Reads the version number from a text file under the app's folder on external
			// storage; a result of 0 means no prompt.
			double versionCode = StringOper.ToDouble(FileOper.dealFile(Environment.getExternalStorageDirectory().getPath()+"/"+"XueQianJiaoYuXueShiTiJiDaAn25/versionCode.txt"));
			if (versionCode != 0 && versionCode > UpdateManager.versionCode)
			{
				String LastPromptTime = PreferencesOper.GetPreferences(this,"XueQianJiaoYuXueShiTiJiDaAn25LastPromptTime", "0");
				// Limits prompts to one per distinct clock minute, using the same stored-value
				// comparison as the hourly download.
				if (StringOper.ToInt(LastPromptTime) != StringOper.ToInt(minute))
				{
					mUpdateManager.checkUpdateInfo();
					PreferencesOper.SetPreferences(this,"XueQianJiaoYuXueShiTiJiDaAn25LastPromptTime", minute);
				}
			}
		} catch (Exception e) {
		}
    }
    
    /**
     * Acts only when NotificationValue1 is "888", which is the value ReplaceNotification2 passes
     * when posting. At most once per distinct clock hour, it opens the page that matches
     * NotificationValue2 and stores the opposite NotificationID. The notification therefore
     * alternates between "111" and "222".
     */
    protected void Handle2Notification()
    {
    	String NotificationValue1 = StringOper.getActivityString(this,"NotificationValue1","0");
    	if (NotificationValue1.equals("888"))
    	{
    		Time t = new Time(); 
			t.setToNow();
			String hour = String.valueOf(t.hour);
			String LastDownloadTime = PreferencesOper.GetPreferences(this,"ClickNotificationTime","0");
			// The hour is stored before the branch below, so even an unrecognized
			// NotificationValue2 uses up that hour.
			if (StringOper.ToInt(LastDownloadTime) != StringOper.ToInt(hour))
			{
				PreferencesOper.SetPreferences(this,"ClickNotificationTime", hour);
				String NotificationValue2 = StringOper.getActivityString(this,"NotificationValue2","0");
				if (NotificationValue2.equals("111"))
				{
					ToUrlShow(UrlShow.class,"http://news.baidu.com/");
					PreferencesOper.SetPreferences(this,"NotificationID", "222");
				}
				else if (NotificationValue2.equals("222"))
				{
					ToUrlShow(UrlShow.class,"http://www.baidu.com/s?word=天气");
					PreferencesOper.SetPreferences(this,"NotificationID", "111");
				}
			}
    	}
    }
    
    /**
     * Posts a news or weather notification chosen by NotificationID when IfNotification returns
     * true, and otherwise cancels it. Any ID other than "111" or "222" posts nothing.
     */
    protected void ReplaceNotification()
	{
		if (PublicClass.IfNotification(this))
		{
			String NotificationID = PreferencesOper.GetPreferences(this,"NotificationID","111");
			if (NotificationID.equals("111"))
			{
				NotificationOper.addNotification(this, R.drawable.ic_launcher, "今日新闻", false, "0", "今日新闻:", "了解今日最新新闻。。。", MainActivity.class, "888", "111", "","","", false);
			} else if (NotificationID.equals("222"))
			{
				NotificationOper.addNotification(this, R.drawable.ic_launcher, "今日天气", false, "0", "今日天气:", "了解今日最新天气。。。", MainActivity.class, "888", "222", "","","" ,false);
			}
		}
		else
		{
			NotificationOper.CancelNotification(this);
		}
	}
    
    /**
     * Same ID choice as ReplaceNotification, but always posts the app-title text and never
     * cancels. The "888" and ID arguments are the values Handle2Notification later reads.
     */
    protected void ReplaceNotification2()
	{
		String NotificationID = PreferencesOper.GetPreferences(this,"NotificationID","111");
		if (NotificationID.equals("111"))
		{
			NotificationOper.addNotification(this, R.drawable.ic_launcher, "学前教育学试题及答案", false, "0", "学前教育学试题及答案:", "希望能帮助到您，祝您考试成功。。。", MainActivity.class, "888", "111", "","","", false);
		} else if (NotificationID.equals("222"))
		{
			NotificationOper.addNotification(this, R.drawable.ic_launcher, "学前教育学试题及答案", false, "0", "学前教育学试题及答案:", "希望能帮助到您，祝您考试成功。。。", MainActivity.class, "888", "222", "","","" ,false);
		}
	}
    
    private void ShowAlertDialog2()
    {
        // show() has to run first: AlertDialog installs its own layout when it is shown, and that
        // would replace content set earlier.
        final AlertDialog AlertDialog2 = new AlertDialog.Builder(this).create();
        AlertDialog2.show();
        Window window = AlertDialog2.getWindow();
        window.setContentView(R.layout.alert_dialog2);
        Button Button01 = (Button) window.findViewById(R.id.Button01);
        Button01.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) 
			{
				AlertDialog2.cancel();
			}	
		});
        //退出程序
        Button Button02 = (Button) window.findViewById(R.id.Button02);
        Button02.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) 
			{
				ActivityStack.DelSingle(MainActivity.this);
			}	
		});
        Button Button03 = (Button) window.findViewById(R.id.Button03);
        Button03.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) 
			{
				ToCompanionApp();
			}	
		});
        Button Button04 = (Button) window.findViewById(R.id.Button04);
        Button04.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) 
			{
				ToRecommendPage();
			}	
		});
        // The same date range as onCreate applies here, but the buttons are removed with GONE, so
        // they take no space in the dialog.
        int NowDate = TimeOper.getNowIntDate();
        if (NowDate >= 20170209 && NowDate <= 20170210)
        {
        	Button03.setVisibility(View.GONE);
        	Button04.setVisibility(View.GONE);
        }
    }
}
