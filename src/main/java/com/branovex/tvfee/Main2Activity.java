/*
 * Provides a test screen whose three buttons call Fee.pay with a fixed set of purchase values,
 * Detail.intoDetail, and Event.intoEvent. The payment result comes back through onActivityResult
 * as a boolean extra and is shown to the user as a toast.
 */
package com.branovex.tvfee;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import java.io.File;
import java.io.RandomAccessFile;

public class Main2Activity extends Activity {
	private Button bt1;
	private Button bt2;
	private Button bt3;
	/**
	 * Holds this activity so the anonymous click listeners, where this means the listener, can
	 * pass the Activity along.
	 */
	private Activity activity;
	
	@Override  
    public void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);  
        setContentView(R.layout.main2);
        activity = this;
        
        bt1 = findViewById(R.id.button1);
        bt1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String gameId = "730511";
				String gameName = "线条摩托";
				String toolId = "53672";
				String price = "1";
				String cpCode = "C00131";
				String desc = "激活第三关卡";
				// Fee.pay starts the payment activity for a result, so the outcome comes back to
				// onActivityResult below.
				Fee.pay(activity, gameId, gameName, toolId, price, cpCode, desc);
			}
		});
    
        bt2 = findViewById(R.id.button2);
        bt2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Detail.intoDetail(activity, "730081", "440012", "206");
			}
		});
        
        bt3 = findViewById(R.id.button3);
        bt3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Event.intoEvent(activity, "1", "http://game.189.cn", "440012", "206");//具体参数请参照开发指南
			}
		});
    }
	
	/**
	 * Reads the first line of the eth0 address file and removes the colons. "00:11:22:33:44:55"
	 * becomes 12 characters, so the method returns "eth001122334455". Any other length, an empty
	 * line, or a read error gives null.
	 */
	private static String getMacAddress()
    {
            String mac = null;
            try{
                    RandomAccessFile fi = new RandomAccessFile(new File("/sys/class/net/eth0/address"), "r");
                    String s = fi.readLine();
                    if(!TextUtils.isEmpty(s)){
                            s = s.replace(":", "");
                            if(s.length()==12){
                                            mac = "eth" + s;
                            }
                    }
                    fi.close();
            }catch(Exception e){
                    e.printStackTrace();
            }
            return mac;
    }
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Null data produces no toast at all; otherwise a missing "isPay" extra counts as a
		// failure.
		if(data != null)
		{
			System.out.println(data.getBooleanExtra("isPay", false));
			if(data.getBooleanExtra("isPay", false))
			{
				Toast.makeText(this, "付费成功", Toast.LENGTH_LONG).show();
			}else
			{
				Toast.makeText(this, "付费失败", Toast.LENGTH_LONG).show();
			}
		}
	}
}
