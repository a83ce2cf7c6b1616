/*
 * Shows one full-screen ad over the screen outside audit mode; both callbacks are empty, so the
 * screen goes on whether the ad closes or fails.
 */
package yue.jian.tianxia.ad;

import yue.jian.tianxia.base.BaseActivity;

/**
 * A screen that shows one ad over its content, unless in audit mode.
 */
public abstract class BaseAdActivity extends BaseActivity {

    protected void loadAd() {
        if (!AdConfig.isAuditVersion) {
            AdManager.showFullScreenAd(this, () -> { }, () -> { });
        }
    }
}
