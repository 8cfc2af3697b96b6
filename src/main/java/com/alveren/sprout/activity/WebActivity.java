/*
 * Shows a web page in a WebView, taking the address from the "url" extra and the header title from
 * the "title" extra. The top view gets the status bar height, JavaScript and zoom are enabled, and
 * links open in the same WebView. A missing or empty url switches the multi-state view to state 1
 * and writes a message there instead of loading anything.
 */
package com.alveren.sprout.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.support.StatusBarHelper;

import com.alveren.common.BaseActivity;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.WebBinding;

public class WebActivity extends BaseActivity {

  public WebBinding binding;
  public TextView titleView;

  @Override
  public void onCreate( @Nullable Bundle savedInstanceState ) {
    super.onCreate( savedInstanceState );
    binding = DataBindingUtil.setContentView( this, R.layout.web );

    int height = StatusBarHelper.getStatusBarHeight();
    ViewGroup.LayoutParams lp = binding.view.getLayoutParams();
    lp.height = height;
    binding.view.setLayoutParams( lp );

    binding.setOnClickListener( v -> onBackClicked( v ) );

    // Looked up before any state change so the message can be set when the url is missing; the
    // layout for view state 1 must contain txt_error.
    titleView = binding.multiStateView.getView( 1 ).findViewById( R.id.txt_error );

    WebSettings settings = binding.webView.getSettings();

    // JavaScript may also open windows without a user gesture.
    settings.setJavaScriptEnabled( true );
    settings.setJavaScriptCanOpenWindowsAutomatically( true );
    settings.setUseWideViewPort( true );
    settings.setLoadWithOverviewMode( true );
    settings.setSupportZoom( true );
    settings.setBuiltInZoomControls( true );
    settings.setDisplayZoomControls( true );
    settings.setTextZoom( 100 );
    settings.setLoadsImagesAutomatically( true );
    settings.setDefaultTextEncodingName( "UTF-8" );

    WebViewClient client = new WebViewClient() {
      // Loads each requested link in this same view and returns true so the system does not hand
      // it elsewhere.
      @Override public boolean shouldOverrideUrlLoading( WebView view, String url ) {
        view.loadUrl( url );
        return true;
      }

      @Override public void onPageStarted( WebView view, String url, Bitmap favicon ) {

      }

      @Override public void onReceivedError( WebView view, int errorCode, String description,
          String failingUrl ) {

      }

      @Override public void onPageFinished( WebView view, String url ) {

      }
    };
    binding.webView.setWebViewClient( client );

    Intent activityIntent = getIntent();
    if ( activityIntent != null ) {
      String url = activityIntent.getStringExtra( "url" );
      if ( TextUtils.isEmpty( url ) ) {
        binding.multiStateView.setViewState( 1 );
        titleView.setText( "未能获取加载的url" );
      } else {
        binding.webView.loadUrl( url );
      }

      // When the title is absent or empty, the header keeps the text from its layout.
      String title = activityIntent.getStringExtra( "title" );
      if ( !TextUtils.isEmpty( title ) ) {
        binding.textView.setText( title );
      }
    }
  }

  private void onBackClicked( View v ) {
    if ( v.getId() == R.id.back_img ) {
      finish();
      overridePendingTransition( R.anim.no_anim, R.anim.anim_exit );
    }
  }
}
