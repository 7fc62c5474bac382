/*
 * Adds no columns of its own, inheriting only _ID and _COUNT from BaseColumns.
 */
package com.c.a;

import android.provider.BaseColumns;

interface StatsColumns extends BaseColumns {
}
