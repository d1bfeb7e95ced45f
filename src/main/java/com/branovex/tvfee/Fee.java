/*
 * Starts a purchase by handing the game and item details to an external activity in the
 * com.branovex.tv package, and downloads and installs an APK when that activity cannot be found.
 * pay drops calls that come within one second of the last accepted one, then saves the calling
 * activity and a progress dialog in static fields. DownloadUpdate reads those fields on both
 * threads, so pay must set them before execute. The task streams the file into the app's files
 * directory and reports progress as code/value pairs. When it finishes, it opens the package
 * installer or shows an error dialog.
 */
package com.branovex.tvfee;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.URLUtil;
import android.widget.Button;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class Fee 
{	
	private Context context;
	private Button bt1;
	private static final String tempfile = "egametmp.apk";
	private static String tempfilepath;
	static Activity activity;
	private String updateFile = "";
	private static ProgressDialog updateProgressDialog;
	/**
	 * When false, the download loop stops after its current chunk and onPostExecute returns
	 * without dismissing the dialog.
	 */
	private static boolean isAlive = true;
	/**
	 * Time in milliseconds of the last accepted pay call; it starts at 0, so the first call always
	 * passes the check.
	 */
	private static long PAY_TIME = 0L;
	/**
	 * Buffer size for both buffered streams, 51200 bytes; reads go through a separate 32768-byte
	 * array.
	 */
	public static final int BUFFER_SIZE = 50*1024;
	
	public static void pay(final Activity context,String gameId,String gameName,String toolId,String price,String cpCode,String desc)
	{
		
		try {
			// Blocks the calling thread for one second before the throttle check.
			Thread.sleep(1000);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		
		long time = System.currentTimeMillis();
		// Example: after a call accepted at time 5000, a call reaching here at 5600 does nothing
		// and one at 6000 goes through.
		if(time - PAY_TIME >= 1000)
		{
			PAY_TIME = time;
			// Kept static because the static nested DownloadUpdate reaches the activity only
			// through this field.
			activity = context;
			ComponentName toActivity = new ComponentName("com.branovex.tv", "com.branovex.tv.app.fee.EgameFee");
			Intent intent = new Intent();
			intent.setComponent(toActivity);
			intent.setAction(Intent.ACTION_VIEW);
			intent.putExtra("gameId", gameId);
			intent.putExtra("gameName", gameName);
			intent.putExtra("toolId", toolId);
			intent.putExtra("price", price);
			intent.putExtra("cpCode", cpCode);
			intent.putExtra("desc", desc);
		    try{
		    	// The result comes back to this activity's onActivityResult with request code 0.
		    	context.startActivityForResult(intent,0);
		    } catch(ActivityNotFoundException e){	
		    	// Fee client not installed: download it instead
		    	tempfilepath = "/data/data/" + context.getPackageName() + "/files/";
		    	// Consuming Back and Search, along with setCancelable(false), keeps the dialog on
		    	// screen until onPostExecute dismisses it.
		    	updateProgressDialog = new ProgressDialog(context){
		    		@Override
			        public boolean dispatchKeyEvent( KeyEvent event )
		    		{
		    			if(event.getKeyCode() == KeyEvent.KEYCODE_SEARCH || event.getKeyCode() == KeyEvent.KEYCODE_BACK)
		    				return true;
		    			else
		    				return super.dispatchKeyEvent(event);
		    		}
		    	};
				updateProgressDialog.setTitle("爱游戏电视客户端下载");
				updateProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				// This maximum of 100 is replaced by the content length when the first progress
				// message arrives.
				updateProgressDialog.setMax(100);
				updateProgressDialog.setCancelable(false);
		    	DownloadUpdate du = new DownloadUpdate();
			    du.execute("http://203.0.113.10/a/1347418608004/EgameForTV_13.apk");//正式包
		    }catch(Exception e)
		    {
		    	e.printStackTrace();
		    }
		}
	}

	/**
	 * Progress values come in pairs: code 1 carries the total size and code 2 the bytes just
	 * written.
	 */
	static class DownloadUpdate extends AsyncTask<String, Integer, Boolean>
	{
		@Override
		protected Boolean doInBackground(String... params) 
		{
			String url =params[0];
			if(!URLUtil.isNetworkUrl(url)){   
            }
            else
            {
				try {
					    HttpURLConnection conn=(HttpURLConnection)new URL(url).openConnection();
					    if(conn!=null){
					    	    // A connect or read that takes longer than 20 seconds throws an
					    	    // IOException, which makes the task return false and show the
					    	    // error dialog.
					    	    conn.setConnectTimeout(20000);
					    	    conn.setReadTimeout(20000);
					    	    conn.connect();
					    	    int size = conn.getContentLength();
					    	    
					    	    // Sent before any data, so the maximum is set before the progress
					    	    // starts to grow.
					    	    publishProgress(1, size); 
				 
					    	    InputStream is = conn.getInputStream();
					    	    if (is == null) return false;
				 
					    	    BufferedInputStream bis = new BufferedInputStream(is, BUFFER_SIZE);
				 
					    	    // Writes into the same files directory that pay built tempfilepath
					    	    // from; world-readable mode lets the installer, a separate app,
					    	    // open the file.
					    	    FileOutputStream fos = activity.openFileOutput(tempfile, Context.MODE_WORLD_READABLE);
					    	    BufferedOutputStream bos = new BufferedOutputStream(fos, BUFFER_SIZE);
				 
								byte[] buf = new byte[32768];
								
								while (true) 
								{
									  int numread = bis.read(buf);
									  // read returns -1 at end of stream, which ends the loop.
									  if (numread <= 0) 
									  {
										  break;
									  }
									  bos.write(buf, 0, numread);
									  
									  publishProgress(2, numread);
									  
									  if(!isAlive) break;
								}

								// Flushing before the closes pushes the last buffered bytes into
								// the file.
								bos.flush();
								try {
							        if (is != null) is.close();
							        if (fos != null) fos.close();
							        if (bos != null) bos.close();
							        if (bis != null) bis.close();
							        if (conn != null) conn.disconnect();
						        } catch (Exception ex) {
						        	Log.e("getDataSource", "error: " + ex.getMessage(), ex);
						        }
					    }
				} catch (MalformedURLException e) {
					e.printStackTrace();
					return false;
				} catch (IOException e) {
					e.printStackTrace();
					return false;
				}
            }
			return true;
		}
		
		@Override
		protected void onCancelled() {
			super.onCancelled();
		}
		
		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			
			if(!isAlive) return;
			
			// If the activity is finishing, nothing happens, not even dismissing the dialog.
			if(!activity.isFinishing())
			{
				updateProgressDialog.dismiss();
				if(result)
				{
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setDataAndType(Uri.parse("file://" + tempfilepath + tempfile), "application/vnd.android.package-archive");
					activity.startActivity(intent);
					// Once the installer is launched, the calling activity is closed.
					activity.finish();
				}else
				{
					// The OK button's listener is empty, so pressing it only closes the dialog.
					new AlertDialog.Builder(activity).setTitle("下载出错").setMessage("下载更新出错,请检查网络并重新更新").setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					}).show();
				}
			}
		}
		
		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
			if(values[0] == 1)
			{
				updateProgressDialog.setMax(values[1]);
			}else if(values[0] == 2)
			{
				// Adds each chunk to the running total: two full 32768-byte reads put progress at
				// 65536.
				updateProgressDialog.setProgress(updateProgressDialog.getProgress() + values[1]);
			}
		}
		
		@Override
		protected void onPreExecute() {
			// Runs on the UI thread before doInBackground, so the dialog is visible for the whole
			// download.
			updateProgressDialog.show();
		}
	}
}
