/*
 * Success callback for an operation; by default failures toast their message and ignore the code.
 */
package unnamed;

public interface OperateCallback {
    void onSuccess();

    default void onFail(int errorCode, String errorInfo) {
        ToastHelper.showText(errorInfo);
    }
}
