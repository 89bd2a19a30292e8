/*
 * Gives its subclasses shared screen helpers: onCreate calls the abstract exceptionHandler, then
 * sets the layout from getLayoutResourceId, then calls initViews, so every subclass must supply
 * these. Only one progress dialog is kept at a time, in mProgressDialog. A Handler timer dismisses
 * it after a fixed delay unless a newer dialog replaces the timer first. The launch helpers start
 * child activities with FLAG_ACTIVITY_NEW_TASK and record each class and a logging callback under
 * a random request id. Static fields hold a name, a reference number, a url and a bitmap that
 * every subclass instance shares for the life of the process.
 */
package com.welmerix.m.mobil_az.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.welmerix.m.mobil_az.R;

import java.util.HashMap;
import java.util.Random;

/**
 * a simple android methods keeper class that gets rid of typing the same code
 * over and over... also keeps references to the launched child activities.
 * usage: just extend this class for your activities.
 */
public abstract class BaseActivity extends Activity {

	/**
	 * Filled by the launch helpers and keyed by the same random request id as mLiveChildActivity.
	 */
	protected HashMap<Integer, ResultCallbackIF> mCallbackMap = new HashMap<Integer, ResultCallbackIF>();
	/**
	 * Maps each request id to the activity class launched under it.
	 */
	protected HashMap<Integer, Class> mLiveChildActivity = new HashMap<Integer, Class>();
	protected LinearLayout linearLayout;
	private ProgressDialog mProgressDialog;
	private static final String LOG_TAG = "BASE ACTIVITY";
	/**
	 * Set to false while a dialog from showProgress or showBookProgress is up, and set back to
	 * true only by the timed runnable through makeShowable.
	 */
	private boolean isShowable;
	/** Runs the automatic dismissal of the progress dialog; emptied at destroy. */
	private Handler progressHandler = new Handler();
	/**
	 * Set by the yes button of the logout dialog just before finish().
	 */
	boolean isClose = false;

	/**
	 * These are static, so a value set by one screen is seen by every other BaseActivity subclass
	 * in the same process.
	 */
	private static String navName;
	private static String refNo;
	private static String bookUrl;
	private static Bitmap bImage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before setContentView, so whatever it installs is in place before the layout is
		// inflated and initViews runs.
		exceptionHandler();
		setContentView(getLayoutResourceId());
		// Views exist only after setContentView, so initViews can look them up here.
		initViews();
	}

	protected abstract void exceptionHandler();

	protected abstract void initViews();

	protected abstract int getLayoutResourceId();

	protected abstract Context getContext();

	/** makes the given layout visible if it is invisible */
	protected void showWelcomeLayoutButtons(LinearLayout ll) {
		// Keeps the layout in the field. Only INVISIBLE is turned to VISIBLE; a layout that is
		// GONE stays GONE.
		this.linearLayout = ll;
		if (linearLayout.getVisibility() == View.INVISIBLE) {
			linearLayout.setVisibility(View.VISIBLE);
		}
	}

	/** a progress dialog that blocks the user; dismissed automatically after 15 seconds */
	public void showProgress(String message) {
		// An older dialog that is still showing is closed first, so mProgressDialog only ever
		// holds the newest one.
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			dismissProgress();
		}
		mProgressDialog = ProgressDialog.show(
				this,
				getResources().getString(R.string.app_name),
				message);
		isShowable = false;
		// After 15000 ms the runnable dismisses the dialog and sets isShowable back to true. The
		// timer of an earlier dialog is dropped, so it cannot close this one early.
		progressHandler.removeCallbacksAndMessages(null);
		progressHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				dismissProgress();
				makeShowable();
			}
		}, 15000);
	}

	/**
	 * Works the same as showProgress, but the timed dismissal waits 40000 ms instead of 15000.
	 */
	public void showBookProgress(String message) {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			dismissProgress();
		}
		mProgressDialog = ProgressDialog.show(
				this,
				getResources().getString(R.string.app_name),
				message);
		isShowable = false;
		progressHandler.removeCallbacksAndMessages(null);
		progressHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				dismissProgress();
				makeShowable();
			}
		}, 40000);
	}

	/** A pending dismissal must not reach the dialog of a destroyed screen, nor keep it alive. */
	@Override
	protected void onDestroy() {
		progressHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * Nulling the field makes a second call do nothing, for example when the timer fires after a
	 * manual dismiss.
	 */
	public void dismissProgress() {
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
			mProgressDialog = null;
		}
	}

	/**
	 * Always returns true; the timer does not read the result.
	 */
	boolean makeShowable() {
		isShowable = true;
		return true;
	}

	/** long toast */
	public void showToastLong(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}

	/** short toast */
	protected void showToastShort(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	/** writes a debug log message */
	protected void writeLog(String activityName, String message) {
		Log.d(activityName, message);
	}

	/** fires up another activity using intent. basic stuff */
	public void launchSubActivity(Class act) {
		Intent intent = new Intent(BaseActivity.this, act);
		// A random int used as the shared key for both maps; a repeated id overwrites the earlier
		// entries.
		int mRequestID = (new Random()).nextInt();
		ResultCallbackIF callback = new ResultCallbackIF() {

			@Override
			public void resultOk(Intent data) {
				Log.i("launchSubActivity",
						"subactivity completed successfully, result=");
			}

			@Override
			public void resultCancel(Intent data) {
				Log.i("launchSubActivity",
						"subactivity was cancelled, result=");
			}
		};

		mLiveChildActivity.put(mRequestID, act);
		mCallbackMap.put(mRequestID, callback);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	public boolean logOutAccount() {
		DialogInterface.OnClickListener positive;
		// On yes, the login status is cleared and LoginActivity is launched, then this screen
		// finishes.
		positive = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				clearSharedPrefsLogin();
				isClose = true;
				finish();
			}
		};
		showAlert(getString(R.string.are_you_sure_logout),
				getString(R.string.answer_yes), positive,
				getString(R.string.answer_no), null).show();

		// show() does not wait for the answer, so this returns isClose as it stands at the time of
		// the call; the yes button sets it later.
		return isClose;
	}

	/** simple way to show alert dialog */
	public Dialog showAlert(String msg, String btn1,
			OnClickListener positive, String btn2, OnClickListener negative) {
		// The dialog is not cancelable, so back or an outside touch cannot close it and the user
		// must press a button. A button with a null listener still closes the dialog when pressed.
		Builder builder = new AlertDialog.Builder(this)
				.setTitle(getResources().getString(R.string.app_name))
				.setMessage(msg).setCancelable(false)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setNegativeButton(btn2, negative).setPositiveButton(btn1, positive);

		// The dialog is created but not shown; the caller must call show().
		Dialog dialog = builder.create();

		return dialog;
	}

	/**
	 * An empty listener, so pressing cancel just closes the dialog.
	 */
	OnClickListener negative = new OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
		}
	};

	/** shows a yes/cancel alert dialog */
	public void areYouSureSelectMe(OnClickListener positive) {
		// Uses the shared empty negative listener, so cancel only closes the dialog.
		Dialog dial = showCancableAlert((
				getString(R.string.do_you_want_to_select)),
				getString(R.string.answer_yes), positive,
				getString(R.string.answer_cancel), negative);
		dial.show();
	}

	public void areYouSureConfimThis(OnClickListener positive,
			String tekstMesaj) {
		// Same as areYouSureSelectMe, but the message comes from the caller.
		Dialog dial = showCancableAlert(
				tekstMesaj, getString(R.string.answer_yes),
				positive, getString(R.string.answer_cancel), negative);
		dial.show();
	}

	public Dialog showCancableAlert(String msg, String btn1,
			OnClickListener positive, String btn2, OnClickListener negative) {
		// Builds the same dialog as showAlert, including setCancelable(false).
		Builder builder = new AlertDialog.Builder(this)
				.setTitle(getResources().getString(R.string.app_name))
				.setMessage(msg).setCancelable(false)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setNegativeButton(btn2, negative).setPositiveButton(btn1, positive);
		Dialog dialog = builder.create();
		return dialog;
	}

	protected void clearSharedPrefsLogin() {
		SharedPreferences settings = getSharedPreferences(
				"login", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Stores the text "null", not a null value, as the logged-out status; commit writes it
		// synchronously before the login screen starts.
		editor.putString("status", "null");
		editor.commit();
		// LoginActivity is started from here, so every caller of this method also opens the login
		// screen.
		launchSubActivity(LoginActivity.class);

	}

	public interface ResultCallbackIF {
		public void resultOk(Intent data);

		public void resultCancel(Intent data);
	}

	protected boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Returns true only when an active network exists and reports connected; no active network
		// gives false.
		return cm.getActiveNetworkInfo() != null
				&& cm.getActiveNetworkInfo().isConnected();
	}

	/** fires up another activity using intent and adds a String extra */
	public void launchSubActivityAddStringExtra(Class act,
			Pair<String, String> pair) {
		Intent intent = new Intent(BaseActivity.this, act);
		// Adds one key/value extra from the pair; otherwise the launch is the same as
		// launchSubActivity.
		intent.putExtra(pair.first, pair.second);
		int mRequestID = (new Random()).nextInt();
		ResultCallbackIF callback = new ResultCallbackIF() {

			@Override
			public void resultOk(Intent data) {
				Log.i("launchSubActivity",
						"subactivity completed successfully, result=");
			}

			@Override
			public void resultCancel(Intent data) {
				Log.i("launchSubActivity",
						"subactivity was cancelled, result=");
			}
		};

		mLiveChildActivity.put(mRequestID, act);
		mCallbackMap.put(mRequestID, callback);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	protected int getVersionCode() {
		// -1 is returned when the package lookup fails.
		int versionCode = -1;
		try {
			PackageInfo piLocal = getPackageManager().getPackageInfo(
					getPackageName(), 0);
			versionCode = piLocal.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			Log.d(LOG_TAG, "There is version code reading problem.");
			e.printStackTrace();
		}
		return versionCode;
	}

	protected void exit() {
		finish();
	}

	protected Bitmap getbImage() {
		return bImage;
	}

	/**
	 * Returns this so calls can be chained; the bitmap itself is static and shared by all
	 * instances.
	 */
	protected BaseActivity setbImage(Bitmap bImage) {
		BaseActivity.bImage = bImage;
		return this;
	}

	protected static String getNavName() {
		return navName;
	}

	protected static void setNavName(String navName) {
		BaseActivity.navName = navName;
	}

	protected static String getRefNo() {
		return refNo;
	}

	protected static void setRefNo(String refNo) {
		BaseActivity.refNo = refNo;
	}

	protected static String getBookUrl() {
		return bookUrl;
	}

	protected static void setBookUrl(String bookUrl) {
		BaseActivity.bookUrl = bookUrl;
	}
}
