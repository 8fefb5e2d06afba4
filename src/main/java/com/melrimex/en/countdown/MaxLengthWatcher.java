/*
 * Gives LengthLimitWatcher a fixed maximum for one EditText through limitInputLength; length
 * changes themselves are ignored.
 */
package com.melrimex.en.countdown;

import android.widget.EditText;

import org.torbevo.view.LengthLimitWatcher;

final class MaxLengthWatcher extends LengthLimitWatcher {
   final int maxLength;

   MaxLengthWatcher(EditText editText, int maxLength) {
      super(editText);
      this.maxLength = maxLength;
   }

   @Override
   public int getMaxLength() {
      return this.maxLength;
   }

   @Override
   public void onLengthChanged(int length) {
   }
}
