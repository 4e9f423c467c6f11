/*
 * Dialog click listener that hands every button press, with the dialog and button index, to a
 * native-library call.
 */
package com.misarel.everisk.activity;

import android.content.DialogInterface;

import com.misarel.andJni.JniLib1512723589;

class MyListen implements DialogInterface.OnClickListener {
	private AlertActivity m_act = null;

	public MyListen() {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		JniLib1512723589.cV(new Object[]{this, dialog, which, 4});
	}

	/**
	 * Returns this so it can be chained onto the constructor.
	 */
	public MyListen SetActivity(AlertActivity a) {
		m_act = a;
		return this;
	}

}
