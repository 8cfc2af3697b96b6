package com.alveren.sprout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.alveren.sprout.activity.MainActivity;
import com.alveren.sprout.fragments.HomeWeightFragment;
import com.alveren.sprout.fragments.ParentFragment;

import event.EventMessage;

public class MainTest extends AppTest {

    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class, new Intent("com.alveren.sprout.MAIN")).setup().get();
    }

    @Test
    public void fourPagesAndEveryWidgetOfTheHomePageDrawn() {
        MainActivity activity = launch();
        assertEquals(4, activity.pagerAdapter.getCount());
        for (int i = 0; i < 3; i++) {
            assertTrue(activity.fragments.get(i) instanceof HomeWeightFragment);
        }
        assertTrue(activity.fragments.get(3) instanceof ParentFragment);

        HomeWeightFragment home = (HomeWeightFragment) activity.fragments.get(0);
        waitFor(() -> home.presenter.weightList.size() > 1);
        // page "1" of the stand-in holds one widget of each kind; the presenter adds the bottom hint
        RecyclerView list = home.binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100_000);
        Set<Integer> drawn = new TreeSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            drawn.add(list.getChildViewHolder(list.getChildAt(i)).getItemViewType());
        }
        Set<Integer> every = new TreeSet<>();
        for (int type = 101; type <= 115; type++) {
            every.add(type);
        }
        assertEquals(every, drawn);
        assertEquals(home.presenter.weightList.size(), list.getChildCount());
    }

    @Test
    public void tabsSwitchPagesAndBackTwiceExits() {
        MainActivity activity = launch();
        activity.binding.mineTab.performClick();
        assertEquals(3, activity.binding.viewPager.getCurrentItem());
        activity.binding.categoryTab.performClick();
        assertEquals(1, activity.binding.viewPager.getCurrentItem());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(activity.getString(R.string.press_back_one_more), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void endedSessionPromptsForLogin() {
        MainActivity activity = launch();
        // posted by the reply converter when the server answers 401
        EventMessage message = new EventMessage();
        message.code = 831;
        EventBus.getDefault().post(message);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.please_login), ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.cancelButton).getVisibility());
    }
}
