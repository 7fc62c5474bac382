package com.pingan.common.tools;

/**
 * 对象相关的工具方法
 */
public final class ObjectUtils {

    /**
     * 获取String值，如果对象为Null，则返回默认值。
     *
     * @param o
     * @param value
     * @return
     */
    public static String toStringOrDefault(Object o, String value) {
        // Only null yields the default. A non-null object whose toString is empty gives "".
        return (o != null) ? o.toString() : value;
    }
}
