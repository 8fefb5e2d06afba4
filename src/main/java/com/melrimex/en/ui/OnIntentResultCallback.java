/*
 * Callback contract that hands a listener a request code and its result Intent.
 */
package com.melrimex.en.ui;

import android.content.Intent;

public interface OnIntentResultCallback
{
    void onIntentResult(int requestCode, Intent data);
}
