/*
 * Logs an uncaught exception, writes a crash report file and then ends the process. init installs
 * this singleton as the default uncaught-exception handler and keeps the context. When any thread
 * throws, uncaughtException runs handleException, which gathers package and device details into
 * the shared infos map and writes the map's values, stack trace included, to a timestamped file
 * under the external logs folder. restartApp then finishes the tracked activities, opens the home
 * screen and kills the process.
 */
package org.torbevo.crash;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.torbevo.ActivityStack;
import org.torbevo.AppContextHolder;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
	/**
	 * Created eagerly when the class loads, so getInstance never returns null.
	 */
	private static CrashHandler INSTANCE = new CrashHandler();

	private Thread.UncaughtExceptionHandler defaultHandler;
	private Context context;
	/**
	 * Shared by collectDeviceInfo and writeCrashReport; only the values reach the report, in the
	 * HashMap's unspecified order, and the keys are not written.
	 */
	private HashMap<String, String> infos = new HashMap<String, String>();

	private CrashHandler() {
	}

	/**
	 * 获取CrashHandler实例 ,单例模式
	 */
	public static CrashHandler getInstance() {
		return INSTANCE;
	}
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// The report is written before restartApp because restartApp ends with killProcess, and
		// nothing after that call runs.
		handleException(ex);
		restartApp();
	}
	private boolean handleException(Throwable ex) {
		Log.e("dddddffffd", "崩溃了");
		ex.printStackTrace();
		// 收集设备参数信息
		collectDeviceInfo(context);
		// 保存日志文件
		writeCrashReport(ex);
		return true;
	}

	/**
	 * Returns the logs subfolder of the app's external files directory and creates it with any
	 * missing parents when it is absent; the mkdirs result is not checked.
	 */
	public static File getLogDir(){
		//sdcard/android/data/包名/files/logs
		File file = new File(AppContextHolder.getContext().getExternalFilesDir(null), "logs");
		if(!file.exists() || !file.isDirectory()){
			file.mkdirs();
		}
		return file;
	}

	private String writeCrashReport(Throwable ex){
		StringWriter info = new StringWriter();
		PrintWriter printWriter = new PrintWriter(info);
		Throwable cause = ex;
		// Prints the exception's trace and then the trace of each cause in its chain in turn, so a
		// nested cause also appears inside its parent's printed trace.
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		String result = info.toString();
		printWriter.close();
		infos.put("STACK_TRACE", result);

		try {
			String time = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date());
			String fileName = "crash-" + time + ".txt";
			File file = getLogDir();
			File crashFile = new File(file, fileName);

			FileOutputStream trace = new FileOutputStream(crashFile);
			try {
				FileWriter writer = new FileWriter(crashFile);
				try {
					for (String key : infos.keySet()) {
						Log.i("dddddffffd", "-------" + infos.get(key));
						writer.write(infos.get(key) + "\n");
					}
					writer.flush();
					trace.flush();
				} finally {
					writer.close();
				}
			} finally {
				trace.close();
			}
			return fileName;
		} catch (Exception e) {
			Log.e("CrashHandler", "an error occured while writing report file...", e);
		}
		return null;
	}

	/**
	 * 收集设备参数信息
	 */
	public void collectDeviceInfo(Context ctx) {
		infos.put("Crash Time: ", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		// Catching Throwable means a null context or missing package info only drops the version
		// and model entries; the crash time is already stored.
		try {
			PackageManager pm = ctx.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
			if (pi != null) {
				String versionName = pi.versionName == null ? "not set" : pi.versionName;
				String versionCode = pi.versionCode + "";
				infos.put("versionName", versionName);
				infos.put("versionCode", versionCode);
			}
			infos.put("model", Build.MODEL);
		} catch (Throwable e) {
			Log.e("CrashHandler", "Error while collect package info", e);
		}
	}


	
	/**
	 * 初始化
	 * 
	 * @param context
	 */
	public void init(Context context) {
		this.context = context;
		// The handler that was installed before is saved in defaultHandler before this instance
		// replaces it.
		this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}
	
	
	/**
	 * Finishes every activity that ActivityStack lists, starts the home screen in a new task, and
	 * then kills its own process, so control never returns to the crashing thread.
	 */
	protected void restartApp(){
		ActivityManager am = (ActivityManager) AppContextHolder.getContext().getSystemService(Context.ACTIVITY_SERVICE);
		for(Activity a : ActivityStack.getActivities()){
			a.finish();
		}
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		AppContextHolder.getContext().startActivity(intent);
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
