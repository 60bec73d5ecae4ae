package com.tallenia.activity;

import org.kymjs.kjframe.KJActivity;

/**
 * 界面基类
 */
public abstract class BaseActivity extends KJActivity {
}
