package com.cyrofen.base.base.kt;

import androidx.lifecycle.ViewModel;

/** The base of the screens' view models; a screen without its own uses this one. */
public class BaseViewModel extends ViewModel {
}
