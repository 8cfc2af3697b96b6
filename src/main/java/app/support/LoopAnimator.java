/*
 * Starts an endless animation on a view that drifts it by the given offsets, rocks it and fades it
 * out, all four animators running together in one set with linear timing.
 */
package app.support;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class LoopAnimator {

	public static void startLoop(View mView, float moveXDiss, float moveYDiss) {
		// 左右平移
		ObjectAnimator moveX = ObjectAnimator.ofFloat(mView,"translationX",0f,moveXDiss);
		// Each repeat restarts from 0, so every 5 seconds the view snaps back to its start and
		// full opacity.
		moveX.setRepeatCount(ObjectAnimator.INFINITE);
		moveX.setDuration(5000);
		// 上下移动
		ObjectAnimator moveY = ObjectAnimator.ofFloat(mView,"translationY",0f,moveYDiss);
		moveY.setRepeatCount(ObjectAnimator.INFINITE);
		moveY.setDuration(5000);
		// 旋转角度
		ObjectAnimator valueAnim = ObjectAnimator.ofFloat(mView, "rotation", 0f,30f,0f,-30f,0f);
		valueAnim.setRepeatCount(ObjectAnimator.INFINITE);
		// At 2 seconds per swing, the rocking runs 2.5 times per 5-second drift, so its phase
		// shifts against the drift.
		valueAnim.setDuration(2000);
		// 渐变消失
		ObjectAnimator alpha = ObjectAnimator.ofFloat(mView,"alpha",1f,0f);
		alpha.setRepeatCount(ObjectAnimator.INFINITE);
		alpha.setDuration(5000);

		AnimatorSet animatorSet = new AnimatorSet();
		// Set on the AnimatorSet, this linear interpolator applies to all four child animators.
		animatorSet.setInterpolator(new LinearInterpolator());
		animatorSet.playTogether(moveX,moveY,valueAnim,alpha);
		animatorSet.start();
	}

}
