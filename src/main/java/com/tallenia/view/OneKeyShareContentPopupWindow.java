package com.tallenia.view;

import android.widget.PopupWindow;

/**
 * 一键分享内容弹窗
 */
public class OneKeyShareContentPopupWindow extends PopupWindow {
}
