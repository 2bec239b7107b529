/*
 * Marker contract for the sync interactor; it adds no methods to MvpInteractor.
 */
package com.telletia.irm.service;

import com.telletia.irm.ui.base.MvpInteractor;

public interface SyncMvpInteractor extends MvpInteractor {
}
