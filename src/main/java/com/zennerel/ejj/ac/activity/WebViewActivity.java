/*
 * Shows a web page in a WebView, using the intent's "Url" extra when present or a default address
 * otherwise, with the "value" extra as the title. Every link is intercepted. tel: links open a
 * confirmation dialog that places the call, and any other link loads in the same WebView. The
 * progress bar is visible between page start and page finish, and the back key walks the WebView's
 * history before leaving the screen.
 */
package com.zennerel.ejj.ac.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zennerel.ejj.ac.R;
import com.zennerel.ejj.ac.model.MCoachInfo;
import com.zennerel.ejj.ac.util.Pullable;
import com.zennerel.ejj.ac.util.Uhelpers;
import com.umeng.message.PushAgent;

public class WebViewActivity extends Activity implements Pullable{

	private WebView webView;
	private ProgressBar progressBar1;
	private TextView message_title;
	private String value;
	private Activity oThis;
	/**
	 * Default page, replaced only when the intent carries a "Url" extra.
	 */
	private String URL="http://www.baidu.com";
	private MCoachInfo coach;
	public void back(View view){
		finish();
	}
	@Override
	public boolean canPullDown() {
		return true;
	}
	@Override
	public boolean canPullUp() {
		return false;
	}

	private void initEvent(){
		webView.setWebViewClient(new WebViewClient(){
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				progressBar1.setVisibility(View.GONE);
			}
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				progressBar1.setVisibility(View.VISIBLE);
			}
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Splitting on "tel:" puts the number at index 1, for example "tel:123" gives ["",
				// "123"]; a is used only when the URL starts with "tel:".
				final String[] a=url.split("tel:");
				if(url.startsWith("tel:")){
					new android.app.AlertDialog.Builder(oThis).setTitle("提示")//设置对话框标题 
					.setMessage("是否拨打电话:"+a[1])//设置显示的内容 
					.setPositiveButton("拨打",new DialogInterface.OnClickListener() {//添加确定按钮 
						@Override 
						public void onClick(DialogInterface dialog, int which)//确定按钮的响应事件 
						{ 
							// ACTION_CALL places the call directly instead of opening the dialer,
							// which Android allows only with the CALL_PHONE permission.
							Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+a[1]));
							startActivity(intent);
						} 
					}).setNegativeButton("取消",new DialogInterface.OnClickListener(){ 
						@Override 
						public void onClick(DialogInterface dialog, int which)//响应事件 
						{ 
							dialog.cancel();
						} 
					}).create().show();//在按键响应事件中显示此对话框
				}else{
					view.loadUrl(url);
				}				
				// Returning true tells the WebView the app handled every URL, which is why
				// ordinary links are loaded explicitly with loadUrl above.
				return true;
			}

		});

		webView.loadUrl(URL);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);  

	}

	private void initUi(){
		webView=(WebView)findViewById(R.id.wv_webshop);
		progressBar1=(ProgressBar)findViewById(R.id.web_pro);
		message_title=(TextView)findViewById(R.id.message_title);
		// Without a "value" extra, value is null and the title shows empty.
		message_title.setText(value);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_web_show);
		PushAgent.getInstance(this).onAppStart(); 
		value=this.getIntent().getStringExtra("value");
		oThis=this;
		// The extras are read before initUi and initEvent run, because those use value and URL.
		if(this.getIntent().hasExtra("Url")){
			URL=this.getIntent().getStringExtra("Url");
			System.out.println("%%%%"+URL);
		}
		coach=Uhelpers.getUserInfo(oThis);
		initUi();
		initEvent();
	}

	  @Override  
	    public boolean onKeyDown(int keyCode, KeyEvent event) {  
			// Back goes to the previous page while the WebView has history, and closes the screen
			// otherwise.
			if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
				webView.goBack();
				return true;
			}
	        return super.onKeyDown(keyCode, event);  
	    }  
}
