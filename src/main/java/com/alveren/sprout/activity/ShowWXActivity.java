/*
 * Shows one image whose address comes from the "url" extra, loaded as a bitmap by Glide into the
 * image view with a placeholder until it arrives. The content view gets the status bar height. A
 * single click listener on the binding closes the screen, with the exit animation, only when the
 * back image is tapped.
 */
package com.alveren.sprout.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.alveren.common.BaseActivity;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.ShowWxImageBinding;

import app.support.StatusBarHelper;

public class ShowWXActivity extends BaseActivity {

  public ShowWxImageBinding binding;

  @Override
  public void onCreate( @Nullable Bundle savedInstanceState ) {
    super.onCreate( savedInstanceState );
    binding = DataBindingUtil.setContentView( this, R.layout.show_wx_image );
    String url = getIntent().getStringExtra( "url" );
    binding.setOnClickListener( view -> onBackClicked( view ) );
    Glide.with( this ).asBitmap().placeholder( R.mipmap.image_placeholder ).load( url ).into( binding.imageView );
    int height = StatusBarHelper.getStatusBarHeight();
    ViewGroup.LayoutParams lp = binding.contentView.getLayoutParams();
    lp.height = height;
    binding.contentView.setLayoutParams( lp );
  }

  private void onBackClicked( View view ) {
    if ( view.getId() == R.id.back_img ) {
      finish();
      overridePendingTransition( R.anim.no_anim, R.anim.anim_exit );
    }
  }
}
