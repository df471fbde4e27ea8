// Stand-in: the decompiled code calls Kotlin's runtime helpers under this minified name. Each member hands on to the
// real class: kotlin.jvm.internal.Intrinsics, kotlin.ResultKt, kotlin.collections.CollectionsKt; in
// typetoken/TypeToken.java the same name stands for Gson's com.google.gson.internal.$Gson$Types (k, R, G, s0).
package com.google.gson.internal;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class n_2 {
    private n_2() {
    }

    /** Intrinsics.checkNotNullParameter */
    public static void p(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Intrinsics.checkNotNullExpressionValue */
    public static void o(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.checkNotNull */
    public static void m(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Intrinsics.areEqual */
    public static boolean h(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException */
    public static void o0(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** kotlin.ResultKt.throwOnFailure */
    public static void n0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** CollectionsKt.listOf(element) */
    public static <T> List<T> Z(T element) {
        return CollectionsKt.listOf(element);
    }

    /** CollectionsKt.listOf(vararg elements) */
    public static <T> List<T> a0(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** CollectionsKt.arrayListOf(vararg elements) */
    public static <T> ArrayList<T> i(T[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    /** CollectionsKt.getLastIndex */
    public static int O(List<?> list) {
        return CollectionsKt.getLastIndex(list);
    }

    /** Gson $Gson$Types.canonicalize */
    public static Type k(Type type) {
        return $Gson$Types.canonicalize(type);
    }

    /** Gson $Gson$Types.getRawType */
    public static Class<?> R(Type type) {
        return $Gson$Types.getRawType(type);
    }

    /** Gson $Gson$Types.equals */
    public static boolean G(Type a, Type b) {
        return $Gson$Types.equals(a, b);
    }

    /** Gson $Gson$Types.typeToString */
    public static String s0(Type type) {
        return $Gson$Types.typeToString(type);
    }
}
