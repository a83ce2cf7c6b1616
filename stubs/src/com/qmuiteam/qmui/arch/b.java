/*
 * Stand-in for QMUI arch's activity base (not served), under the name its callers use: back runs
 * doOnBackPressed(), which subclasses override.
 */
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class b extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    protected void doOnBackPressed() {
        super.onBackPressed();
    }
}
