/*
 * Callbacks through which a social login reports success, account data, errors or cancellation.
 */
package org.torbevo.social.callback;

import org.torbevo.social.model.SocialAccountInfo;

/**
 * 登录结果回调
 */
public interface LoginCallback {
	
	void onSuccess();
	
	void onAccountInfo(SocialAccountInfo accountInfo);
	
	void onError(Exception e, String message);

	void onCancel();
}
