/*
 * Holds one settings menu entry, with Lombok-generated accessors and constructors.
 */
package com.melrimex.en.model;

import android.view.View;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class SettingMenuModel {
    /**
     * The all-arguments constructor takes fields in this declared order.
     */
    private String title;
    private int icon;
    private Class<?> clazz;
    private View.OnClickListener onClickListener;
}
