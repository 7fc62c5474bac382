/*
 * Resolves constants by name through reflection: a three-part dotted name is split into class and
 * field, the class is loaded from the given package, and the static field is read. getIntConstant
 * treats the first two parts as a nested class and falls back to scanning public member classes.
 * getStringConstant loads them as a package path and returns the value as text. Both throw
 * IllegalArgumentException when lookup fails.
 */
package com.pingan.common.tools;

import java.lang.reflect.Field;

/**
 * 常量查找器，这个类主要的作用就是为了查找R文件中的常量
 */
public final class ConstantLookup {

    /**
     * 根据常量的名称获取所需要的常量，如果找不到那么将会抛出运行时异常
     *
     * @param packageName 包名称
     * @param constantName 常量的名称，里面的内容应该满足 R.id.btnLogin 这种模式
     * @return 返回的整形数值
     */
    public static int getIntConstant(String packageName, String constantName) {
        // Any name that is not three dot-separated parts ends at the IllegalArgumentException
        // below.
        if (constantName.contains(".")) {
            String[] strArray = null;
            try {
                strArray = constantName.split("\\.");
                if (3 == strArray.length) {// 内部类
                    // For package p and "R.id.btnLogin" this loads p.R$id and reads its static int
                    // btnLogin; null is passed to getInt because the field is static.
                    Class<?> resourceClass = Class.forName(packageName + "."
                            + strArray[0] + "$" + strArray[1]);
                    Field field = resourceClass.getField(strArray[2]);
                    if (field != null) {
                        int id = field.getInt(null);
                        return id;
                    }
                }
            } catch (ClassNotFoundException e) {
                try {
                    if (3 == strArray.length) {// 也许是某个类的内部接口
                        Class<?> myClass = Class.forName(packageName + "."
                                + strArray[0]);
                        // getClasses lists public member classes and interfaces, so the second
                        // part is matched against their simple names instead of a binary name.
                        Class<?>[] classes = myClass.getClasses();// 内部类，包括内部接口
                        for (Class<?> cla : classes) {
                            String className = strArray[1];
                            if (className.equals(cla.getSimpleName())) {
                                Field field = cla.getField(strArray[2]);
                                if (field != null) {
                                    int id = field.getInt(null);
                                    return id;
                                }
                            }
                        }
                    }
                } catch (Exception e2) {
                    // 查找失败时在下方统一抛出异常
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        throw new IllegalArgumentException("找不到资源 " + constantName);
    }

    /**
     * 只加载外部类
     */
    public static String getStringConstant(String packageName,
                                           String constantName) {
        if (constantName.contains(".")) {
            try {
                String[] strArray = constantName.split("\\.");
                if (3 == strArray.length) {
                    // Joins with "." rather than "$", so "common.Constants.isDebug" loads the
                    // top-level class p.common.Constants and reads its static field isDebug.
                    Class<?> resourceClass = Class.forName(packageName + "."
                            + strArray[0] + "." + strArray[1]);
                    Field field = resourceClass.getField(strArray[2]);
                    // toString makes any field type usable, so a boolean true yields "true".
                    return field.get(null).toString();
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        throw new IllegalArgumentException("找不到常量 ：" + constantName);
    }

}
