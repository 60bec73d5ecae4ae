/*
 * Creates one shared KJDB lazily; the synchronized getInstance keeps concurrent first calls from
 * building two.
 */
package com.tallenia.util;

import org.kymjs.kjframe.KJDB;

/**
 * 本地数据库的唯一实例
 */
public class SingletonDB {
	private static SingletonDB instance;
	public KJDB db;

	private SingletonDB() {
		db = KJDB.create(MyApplication.getmContext());
	}

	public static synchronized SingletonDB getInstance() {
		if (instance == null) {
			instance = new SingletonDB();
		}
		return instance;
	}
}
