/*
 * Shows modal dialogs built from the confirm_dia layout, in four variants: plain, with optional
 * cancel button, with a success or failure image, and with custom button labels reporting which
 * button was chosen. Each show method creates a dialog, stores it in the shared static field and
 * shows it. Button clicks come back through the binding's listener to an onClick method, which
 * dismisses whatever dialog that field holds and then, for the confirm button, runs the callback.
 */
package app.support;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.alveren.sprout.R;
import com.alveren.sprout.databinding.ConfirmDiaBinding;

public class ConfirmDialog {
	/**
	 * Overwritten by every show call, so click handlers always dismiss the most recently created
	 * dialog.
	 */
	public static AlertDialog dialog;

	public interface ConfirmCallback {
		void onConfirm();
	}

	public interface OptionCallback {
		void onOptionSelected(int which); // 1:左边按钮, 2:右边按钮
	}

	/**
	 * Cancel only dismisses and never calls back; confirm dismisses first, then calls onConfirm;
	 * clicks on views with other ids are ignored.
	 */
	public static void onClickDefault(final ConfirmCallback callback, View v) {
		int id = v.getId();
		if (id == R.id.cancelButton) {
			dialog.dismiss();
		} else if (id == R.id.okButton) {
			dialog.dismiss();
			callback.onConfirm();
		}
	}

	/**
	 * Same routing as onClickDefault, used by the variant with optional cancel button.
	 */
	public static void onClickWithVisibility(final ConfirmCallback callback, View v) {
		int id = v.getId();
		if (id == R.id.cancelButton) {
			dialog.dismiss();
		} else if (id == R.id.okButton) {
			dialog.dismiss();
			callback.onConfirm();
		}
	}

	/**
	 * Same routing as onClickDefault, used by the image variants.
	 */
	public static void onClickWithImage(final ConfirmCallback callback, View v) {
		int id = v.getId();
		if (id == R.id.cancelButton) {
			dialog.dismiss();
		} else if (id == R.id.okButton) {
			dialog.dismiss();
			callback.onConfirm();
		}
	}

	/**
	 * Unlike the others, both buttons report back: cancel sends 1, confirm sends 2, each after
	 * dismissing.
	 */
	public static void onClickOptions(final OptionCallback callback, View v) {
		int id = v.getId();
		if (id == R.id.cancelButton) {
			dialog.dismiss();
			callback.onOptionSelected(1);
		} else if (id == R.id.okButton) {
			dialog.dismiss();
			callback.onOptionSelected(2);
		}
	}
	
	public static void showDialog(Activity context, String message, final ConfirmCallback callback) {
		// Inflated without a parent, because the builder attaches the view itself through setView.
		ConfirmDiaBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.confirm_dia, null, false);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setView(binding.getRoot());
		// Each click is routed by view id to onClickDefault.
		binding.setOnClickListener(v -> {
			onClickDefault(callback, v);
		});
		binding.messageView.setText(message);
		// Back can still close the dialog, without any callback.
		builder.setCancelable(true);
		// Must be assigned before show, since the click handlers read this static field.
		dialog = builder.create();
		// A transparent window background lets only the layout's own background show, without the
		// default dialog frame.
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		// Touches outside the dialog do not close it.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	public static void showDialogWithVisibility(Activity context, String message, final ConfirmCallback callback, boolean cancelVisible) {
		ConfirmDiaBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.confirm_dia, null, false);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setView(binding.getRoot());
		binding.setOnClickListener(v -> {
			onClickWithVisibility(callback, v);
		});
		// GONE also removes the cancel button's space from the layout.
		binding.cancelButton.setVisibility(cancelVisible ? View.VISIBLE : View.GONE);
		binding.messageView.setText(message);
		builder.setCancelable(true);
		dialog = builder.create();
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	public static void showResultDialog(Activity context, String message, String type, final ConfirmCallback callback, boolean cancelVisible) {
		ConfirmDiaBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.confirm_dia, null, false);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setView(binding.getRoot());
		// "success" picks the success image; any other type, including null, picks the failure
		// image.
		if ("success".equals(type)) {
			binding.closeIcon.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.confirm_dialog_success));
		} else {
			binding.closeIcon.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.confirm_dialog_fail));
		}
		binding.setOnClickListener(v -> {
			onClickWithImage(callback, v);
		});
		binding.cancelButton.setVisibility(cancelVisible ? View.VISIBLE : View.GONE);
		binding.messageView.setText(message);
		builder.setCancelable(true);
		dialog = builder.create();
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	public static void showOptionsDialog(Activity context, String message, String type, final OptionCallback callback, boolean cancelVisible, String leftText, String rightText) {
		ConfirmDiaBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.confirm_dia, null, false);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setView(binding.getRoot());
		if ("success".equals(type)) {
			binding.closeIcon.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.confirm_dialog_success));
		} else {
			binding.closeIcon.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.confirm_dialog_fail));
		}
		binding.setOnClickListener(v -> {
			onClickOptions(callback, v);
		});
		// The left text goes on the cancel button, which reports 1; the right text goes on the
		// confirm button, which reports 2.
		binding.cancelButton.setText(leftText);
		binding.okButton.setText(rightText);
		binding.cancelButton.setVisibility(cancelVisible ? View.VISIBLE : View.GONE);
		binding.messageView.setText(message);
		builder.setCancelable(true);
		dialog = builder.create();
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}
}
