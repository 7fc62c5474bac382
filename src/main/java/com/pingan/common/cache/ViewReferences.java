/*
 * Holds weak references to views that requested bitmaps, so BitmapCache can spare URLs still set
 * as their tags without keeping them alive.
 */
package com.pingan.common.cache;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

/**
 * 
 * 保存弱引用的View引用
 * 
 */
final class ViewReferences {
	final BitmapCache owner;
	Set<WeakReference<View>> views = null;

	ViewReferences(BitmapCache owner) {
		this.owner = owner;
		views = new HashSet<WeakReference<View>>();
	}

}
