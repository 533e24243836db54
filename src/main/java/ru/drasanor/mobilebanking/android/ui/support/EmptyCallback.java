/*
 * A ResponseListener that ignores the response, failure and completion callbacks, for calls whose
 * outcome the caller does not use.
 */
package ru.drasanor.mobilebanking.android.ui.support;

import unnamed.ResponseListener;

public final class EmptyCallback implements ResponseListener {
	
	@Override
	public final void onResponse(Object result) {
	}
	
	@Override
	public final void onFailure(Object result, Throwable exception) {
	}
	
	@Override
	public final void onComplete(boolean success) {
	}
}
