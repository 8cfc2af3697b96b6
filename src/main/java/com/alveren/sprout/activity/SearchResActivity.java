/*
 * Shows search results for one keyword as three pages, each a SearchResFragment, under a
 * horizontal tab strip. The TabItem list is the shared state, with one tab marked checked. Tapping
 * a tab runs selectTab, which marks that tab and moves the pager. Swiping runs the page listener,
 * which marks the tab for the new page. Both paths refresh only the old and new tab rows in the
 * adapter.
 */
package com.alveren.sprout.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import app.response.TabItem;
import app.support.StatusBarHelper;

import com.alveren.common.BaseActivity;
import com.alveren.common.lazy.LazyBaseFragment;
import com.alveren.common.lazy.LazyFragmentPagerAdapter;
import com.alveren.sprout.R;
import com.alveren.sprout.adapter.TabAdapter;
import com.alveren.sprout.databinding.SearchResBinding;
import com.alveren.sprout.fragments.SearchResFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchResActivity extends BaseActivity {

  public SearchResBinding binding;
  public List<TabItem> tabItems;
  public List<LazyBaseFragment> fragments;
  public LazyFragmentPagerAdapter pagerAdapter;
  public TabAdapter tabAdapter;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate( savedInstanceState );
    binding = DataBindingUtil.setContentView( this, R.layout.search_res );
    binding.setOnClickListener( v -> onBackClicked( v ) );

    // The overlay view takes the status bar height, reserving that strip at the top of the layout.
    int height = StatusBarHelper.getStatusBarHeight();
    ViewGroup.LayoutParams lp = binding.overlayView.getLayoutParams();
    lp.height = height;
    binding.overlayView.setLayoutParams( lp );

    // Passed unchanged to every result fragment, and null if the intent lacks the extra.
    String keyword = getIntent().getStringExtra( "keyword" );

    setupViews( keyword );
  }

  private void onBackClicked( View view ) {
    // One listener serves the whole binding, so only a click on the back image closes the screen;
    // other clicks do nothing.
    if ( view.getId() == R.id.back_img ) {
      finish();
      overridePendingTransition( R.anim.no_anim, R.anim.anim_exit );
    }
  }

  public final void setupViews( String keyword ) {
    tabItems = new ArrayList<TabItem>();

    // The first tab starts checked to match the pager's initial page 0 set below.
    TabItem out = new TabItem();
    out.setName( "故事" );
    out.setChecked( true );
    tabItems.add( out );

    out = new TabItem();
    out.setName( "绘本" );
    tabItems.add( out );

    out = new TabItem();
    out.setName( "小知识" );
    tabItems.add( out );

    // Tab positions map one-to-one onto fragment positions in the list built below, so the order
    // of both lists must stay in step.
    tabAdapter = new TabAdapter( this, tabItems, 3, position -> selectTab( position ) );

    LinearLayoutManager top = new LinearLayoutManager( this );
    top.setOrientation( LinearLayoutManager.HORIZONTAL );
    binding.resultRecyclerView.setLayoutManager( top );
    binding.resultRecyclerView.setAdapter( tabAdapter );

    fragments = new ArrayList<LazyBaseFragment>();
    fragments.add( SearchResFragment.newInstance( 3, keyword ) );
    fragments.add( SearchResFragment.newInstance( 4, keyword ) );
    fragments.add( SearchResFragment.newInstance( 6, keyword ) );

    pagerAdapter = new LazyFragmentPagerAdapter( getSupportFragmentManager(), fragments );

    binding.pager.setAdapter( pagerAdapter );
    // A limit of 4 exceeds the two neighbours any of the three pages can have, so every page stays
    // alive once created.
    binding.pager.setOffscreenPageLimit( 4 );
    binding.pager.setCurrentItem( 0 );

    binding.pager.addOnPageChangeListener( new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled( int position, float positionOffset,
          int positionOffsetPixels ) {

      }

      @Override public void onPageSelected( int position ) {
        // Records which tab was checked before clearing them all; if none was, row 0 is refreshed
        // as the old row.
        int oldIndex = 0;
        for ( int i = 0; i < tabItems.size(); i++ ) {
          if ( tabItems.get( i ).isChecked() ) {
            oldIndex = i;
          }
          tabItems.get( i ).setChecked( false );
        }

        tabItems.get( position ).setChecked( true );

        tabAdapter.notifyItemChanged( oldIndex );
        tabAdapter.notifyItemChanged( position );
      }

      @Override public void onPageScrollStateChanged( int state ) {

      }
    } );
  }

  /**
   * When index differs from the current page, setCurrentItem also fires onPageSelected, which
   * repeats the same marking and refresh with the same outcome.
   */
  private void selectTab( int index ) {
    int oldIndex = 0;
    for ( int i = 0; i < tabItems.size(); i++ ) {
      if ( tabItems.get( i ).isChecked() ) {
        oldIndex = i;
      }
      tabItems.get( i ).setChecked( false );
    }

    tabItems.get( index ).setChecked( true );

    tabAdapter.notifyItemChanged( oldIndex );
    tabAdapter.notifyItemChanged( index );

    binding.pager.setCurrentItem( index );
  }
}
