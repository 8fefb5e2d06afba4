/*
 * Checks InputDialog on a bare Activity. The dialog starts with the given text, an empty submit
 * neither calls the callback nor closes it, and longer input is cut to the limit of 10 before it
 * is submitted.
 */
package com.melrimex.en.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.melrimex.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The name input of the profile pages: starts with the current text, capped, submits non-empty text.
 */
@RunWith(RobolectricTestRunner.class)
public class InputDialogTest {

    @Test
    public void submitsTheEditedTextAndKeepsEmptyInputOpen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final String[] submitted = new String[1];
        // The callback writes into a one-element array, which stays null unless the dialog
        // actually submits.
        InputDialog dialog = new InputDialog(activity, "王小明", 10, text -> submitted[0] = text);
        dialog.show();
        EditText input = dialog.findViewById(R.id.et_input);
        assertEquals("王小明", input.getText().toString());

        input.setText("");
        dialog.findViewById(R.id.btn_ok).performClick();
        assertNull(submitted[0]);
        assertTrue(dialog.isShowing());

        // Twelve characters go in and the field reports 10, so the cap applies while the text is
        // entered, not only when it is submitted.
        input.setText("一二三四五六七八九十十一");
        assertEquals(10, input.length());
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals("一二三四五六七八九十", submitted[0]);
        assertFalse(dialog.isShowing());
    }
}
