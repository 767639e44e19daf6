/*
 * Keeps a process-wide record of the current activity, reachable through static methods from code
 * that has no context. The constructor publishes the instance in m_application, so every static
 * method returns null or does nothing until the platform has built the application. BaseActivity
 * sets the record on creation, and setActivityDestroyed clears it.
 */
package com.torvirel.customerconnect.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public class CCApplication extends Application {
	private static CCApplication m_application = null;
	private Activity m_currentActivity = null;
	private Context m_currentContext = null;
	private Object m_sync_object = null;

	public CCApplication() {
		m_application = this;
		m_sync_object = new Object();
	}

	private void setActivity(Activity activity) {
		try {
			// The lock keeps the activity and context pair consistent against a concurrent
			// setActivity; the getters read without it.
			synchronized (m_sync_object) {
				m_currentActivity = activity;
				m_currentContext = null;
				if (m_currentActivity != null) {
					m_currentContext = m_currentActivity;
				}
			}
		} catch (Exception e) {
			m_currentContext = null;
			m_currentActivity = null;
		}
	}

	public static void setCurrentActivity(Activity activity) {
		if (m_application != null)
			m_application.setActivity(activity);
	}

	public static BaseActivity getBaseActivity() {
		if (m_application != null && m_application.m_currentActivity != null
				&& m_application.m_currentContext != null) {
			return (BaseActivity) m_application.m_currentActivity;
		}

		return null;
	}

	public static Activity getCurrentActivity() {
		if (m_application != null && m_application.m_currentActivity != null
				&& m_application.m_currentContext != null) {
			return m_application.m_currentActivity;
		}

		return null;
	}

	/**
	 * With no current activity, the application itself.
	 */
	public static Context getCurrentContext() {
		if (m_application != null && m_application.m_currentContext != null) {
			return m_application.m_currentContext;
		}

		return m_application;
	}

	public static void setActivityDestroyed(Activity activity) {
		if (m_application != null && m_application.m_currentActivity != null) {
			// Matches by class, not by instance. If a second instance of the same class registered
			// before the first is destroyed, destroying the first still clears the record.
			if (m_application.m_currentActivity.getClass() == activity
					.getClass()) {
				m_application.m_currentActivity = null;
				m_application.m_currentContext = null;
			}
		}
	}

}
