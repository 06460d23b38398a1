/*
 * Stand-in for the NiceDialog library's click listener (not served by any registry here).
 */
package com.common.nicedialog;

import android.view.View;

public interface OnDialogClickListener {
    void onClick(View v);
}
