/*
 * View contract for dialogs, adding dismissal by a string tag.
 */
package com.telletia.irm.ui.base;

public interface DialogMvpView extends MvpView {

    void dismissDialog(String tag);
}
