/*
 * View contract for the About screen; it adds no methods to MvpView.
 */
package com.telletia.irm.ui.about;

import com.telletia.irm.ui.base.MvpView;

public interface AboutMvpView extends MvpView {

}
