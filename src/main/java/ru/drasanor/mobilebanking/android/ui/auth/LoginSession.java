/*
 * Holds two arbitrary objects and a list of NamedValue items. A static helper sends a
 * UserInfoRequest whose answer is handled by a LoginUserInfoCallback. getItems hands out a
 * read-only view of the list, so entries can only be added through addItem.
 */
package ru.drasanor.mobilebanking.android.ui.auth;

import android.app.Activity;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import ru.drasanor.mobilebanking.protocol.UserInfoRequest;
import ru.drasanor.mobilebanking.protocol.security.LoginResult;

import unnamed.MessageSender;
import unnamed.NamedValue;

public class LoginSession
{

	private List items;
	private Object first;
	private Object second;

	public LoginSession()
	{
	}

	public LoginSession(Object obj, Object obj1)
	{
		items = new LinkedList();
		first = obj;
		second = obj1;
	}

	public static void loadUserInfo(MessageSender messageSender, Activity activity, LoginResult loginResult)
	{
		messageSender.send(new UserInfoRequest(), com.welrotec.mobile.core.reflect.MemberDescriptor.cast(new LoginUserInfoCallback(activity, loginResult)));
	}

	public Object getFirst()
	{
		return first;
	}

	public boolean hasItems()
	{
		return !items.isEmpty();
	}

	public void addItem(NamedValue namedvalue)
	{
		items.add(namedvalue);
	}

	public List getItems()
	{
		// The wrapper is a view, not a copy, so later addItem calls show through it.
		return Collections.unmodifiableList(items);
	}

	public Object getSecond()
	{
		return second;
	}
}
