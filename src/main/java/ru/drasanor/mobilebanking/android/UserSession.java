/*
 * Holds the current user's session in memory. start fills it from a UserInfo and a LoginResult,
 * logout clears it, and the user counts as logged in exactly while userInfo is non-null. Most
 * methods synchronize on the instance, so synchronized readers see start and logout as a single
 * step.
 */
package ru.drasanor.mobilebanking.android;

import ru.drasanor.mobilebanking.protocol.UserInfo;
import ru.drasanor.mobilebanking.protocol.security.LoginResult;

import unnamed.QueryHelper;

public class UserSession {

	//==============================================================================================
	// Private fields
	//==============================================================================================

	private UserInfo userInfo;
	private String token;
	private String login;
	private boolean notVerified;
	private boolean premium;

	//==============================================================================================
	// Public constructors
	//==============================================================================================

	public UserSession() {
		reset();
	}

	//==============================================================================================
	// Private methods
	//==============================================================================================

	private synchronized void reset() {
		userInfo = null;
		// Token and login become empty strings, not null, so getToken and getLogin return "" after
		// a reset.
		token = "";
		login = "";
		notVerified = false;
		premium = false;
	}

	//==============================================================================================
	// Public methods
	//==============================================================================================

	public final synchronized void start(UserInfo userInfo, LoginResult loginResult) {
		// Both arguments are checked before any field is assigned.
		QueryHelper.checkNotNull(userInfo, "UserInfo must not be null!", new Object[0]);
		QueryHelper.checkNotNull(loginResult, "LoginResult must not be null!", new Object[0]);

		this.userInfo = userInfo;
		loginResult.isMustChangePassword();
		loginResult.getChangePasswordReason();
		loginResult.getPasswordPolicyDescription();
		// notVerified is the negation of isNeedPayment, so a false isNeedPayment gives notVerified
		// true.
		notVerified = !loginResult.isNeedPayment();
		premium = userInfo.isTeleInfo();
		// token takes the login result's message, and login takes its session id.
		token = loginResult.getMessage();
		login = loginResult.getSessionId();
	}

	public final synchronized void logout() {
		reset();
	}

	public final synchronized boolean isLoggedIn() {
		return userInfo != null;
	}

	public final synchronized UserInfo getUserInfo() {
		return userInfo;
	}

	public final synchronized String getUserName() {
		// A logged-out session gives null here and from getAccountId, not an empty string.
		return isLoggedIn() ? userInfo.getAlias() : null;
	}

	public final synchronized String getAccountId() {
		return userInfo != null ? userInfo.getUnc() : null;
	}

	public final synchronized boolean isNotVerified() {
		return notVerified;
	}

	public final synchronized boolean isPremium() {
		return premium;
	}

	public final String getToken() {
		return token;
	}

	public final String getLogin() {
		return login;
	}

	public final void setLogin(String login) {
		this.login = login;

	}

}
