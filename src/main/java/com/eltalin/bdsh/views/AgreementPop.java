/*
 * Wraps a non-cancelable dialog of the agreement layout and routes each of its six text buttons to
 * an optional listener. Confirm, cancel and continue dismiss the dialog before calling their
 * listener; the policy, service and full-text links call theirs and leave the dialog showing. Each
 * click reads its listener field at that moment, so listeners may be set before or after show, and
 * an unset listener makes the click do nothing beyond any dismissal.
 */
package com.eltalin.bdsh.views;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.eltalin.wuxiaoerps.R;

/**
 * The privacy popup of the first launch: confirm, cancel, continue without consent, and the
 * privacy policy, service agreement and full-text links.
 */
public class AgreementPop {

	public interface OnConfirmClickListener {
		void onClick();
	}

	public interface OnCancelClickListener {
		void onClick();
	}

	public interface OnPolicyClickListener {
		void onClick();
	}

	public interface OnServiceClickListener {
		void onClick();
	}

	public interface OnWanZhengClickListener {
		void onClick();
	}

	private final Dialog dialog;
	private OnConfirmClickListener confirmListener;
	private OnCancelClickListener cancelListener;
	/**
	 * Continue reuses the cancel interface type but has its own field and setter.
	 */
	private OnCancelClickListener continueListener;
	private OnPolicyClickListener policyListener;
	private OnServiceClickListener serviceListener;
	private OnWanZhengClickListener wanZhengListener;

	public AgreementPop(Activity activity) {
		dialog = new Dialog(activity);
		dialog.setContentView(R.layout.pop_agreement);
		// Back presses and outside taps do not close it.
		dialog.setCancelable(false);
		dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismissed first, so the listener runs with the dialog already closing.
				dialog.dismiss();
				if (confirmListener != null) {
					confirmListener.onClick();
				}
			}
		});
		dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (cancelListener != null) {
					cancelListener.onClick();
				}
			}
		});
		dialog.findViewById(R.id.tv_continue).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (continueListener != null) {
					continueListener.onClick();
				}
			}
		});
		dialog.findViewById(R.id.tv_policy).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// No dismiss here: the dialog stays up behind whatever the listener opens.
				if (policyListener != null) {
					policyListener.onClick();
				}
			}
		});
		dialog.findViewById(R.id.tv_service).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (serviceListener != null) {
					serviceListener.onClick();
				}
			}
		});
		dialog.findViewById(R.id.tv_wanzheng).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (wanZhengListener != null) {
					wanZhengListener.onClick();
				}
			}
		});
	}

	public void show() {
		dialog.show();
	}

	public void setOnPopConfirmListener(OnConfirmClickListener listener) {
		confirmListener = listener;
	}

	public void setOnPopCancelListener(OnCancelClickListener listener) {
		cancelListener = listener;
	}

	public void setOnContinueClickListener(OnCancelClickListener listener) {
		continueListener = listener;
	}

	public void setOnPolicyClickListener(OnPolicyClickListener listener) {
		policyListener = listener;
	}

	public void setOnServiceClickListener(OnServiceClickListener listener) {
		serviceListener = listener;
	}

	public void setOnWanZhengClickListener(OnWanZhengClickListener listener) {
		wanZhengListener = listener;
	}
}
