/*
 * Runs a tab's action behind a full-screen ad: subclasses put the action in onAdClosed and handle
 * a load failure in onAdFailed.
 */
package yue.jian.tianxia.ad;

import yue.jian.tianxia.base.BaseFragment;

/**
 * A tab whose taps go through an ad: showAd() shows one, and its close calls onAdClosed(). Audit
 * mode skips the ad.
 */
public abstract class AdFragment extends BaseFragment {

    protected void showAd() {
        if (AdConfig.isAuditVersion) {
            // In audit mode the action runs at once, inside this same call.
            onAdClosed();
        } else {
            AdManager.showFullScreenAd(getActivity(), this::onAdClosed, this::onAdFailed);
        }
    }

    protected abstract void onAdClosed();

    protected abstract void onAdFailed();
}
