/*
 * Shows a failed request's exception message as a toast when showToast is true, and otherwise does
 * nothing.
 */
package com.garmelio.base.http;

import unnamed.ToastHelper;

public final class HttpExceptionHandler {
    public static void resolveException(Exception e, boolean showToast) {
        if (showToast) {
            ToastHelper.showText(e.getMessage());
        }
    }
}
