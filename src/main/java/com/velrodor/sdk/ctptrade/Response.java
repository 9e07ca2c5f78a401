package com.velrodor.sdk.ctptrade;

/**
 * 请求结果
 * 注意：校验规则
 * 1、先判断{@link #isErrorFree()}，确认请求本身没有出错。
 * 2、然后判断{@link #isStatusOk()}判断服务器业务处理是否出异常。
 * @param <T> 返回的数据类型
 */
public class Response<T> {

    /**
     * 请求错误码
     */
    private int errorCode;

    /**
     * 服务器执行的返回状态
     */
    private int status;

    /**
     * 请求返回的数据
     */
    private T data;

    /**
     * 服务器业务层的描述信息
     */
    private String message;

    /**
     * 获取请求错误码
     *
     * @return 请求错误码
     */
    public int getErrorCode() {
        // Defaults to 0 until set, so an unset Response counts as error free.
        return errorCode;
    }

    /**
     * 设置请求错误码
     *
     * @param errorCode 请求错误码
     */
    public void setErrorCode(int errorCode) {
        // Any non-zero value makes isErrorFree() return false.
        this.errorCode = errorCode;
    }

    /**
     * 获取服务器返回的状态
     *
     * @return 服务器返回的状态
     */
    public int getStatus() {
        // Defaults to 0 until set, so an unset Response also counts as status OK.
        return status;
    }

    /**
     * 设置服务器返回的状态
     *
     * @param status 服务器返回的状态
     */
    public void setStatus(int status) {
        // Only 0 is treated as OK; any other value, negative included, makes isStatusOk() false.
        this.status = status;
    }

    /**
     * 获取服务器返回的描述信息
     *
     * @return 服务器返回的描述信息
     */
    public String getMessage() {
        return message;
    }

    /**
     * 设置服务器返回的描述信息
     *
     * @param message 服务器返回的描述信息
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 获取请求返回的数据
     *
     * @return 请求返回的数据
     */
    public T getData() {
        // May be null whenever setData was never called, including on error responses; check the
        // two flags first.
        return data;
    }

    /**
     * 设置请求返回的数据
     *
     * @param data 请求的返回数据
     */
    public void setData(T data) {
        this.data = data;
    }

    /**
     * 判断服务器返回状态是否OK
     *
     * @return 服务器是否返回OK
     */
    public boolean isStatusOk() {
        // Only meaningful after isErrorFree() is true; for example, status 0 with errorCode -1
        // still means the request failed.
        return status == 0;
    }

    /**
     * 判断返回请求的错误码是否为0
     *
     * @return 是否为0
     */
    public boolean isErrorFree() {
        // Checked first: a non-zero errorCode means status and data should not be relied on.
        return errorCode == 0;
    }

    /**
     * 空实现，传入的值不会被保存
     *
     * @param resultCode 结果码
     */
    public void setResultCode(int resultCode) {}

    public void setRetryCount(int retryCount) {
        setResultCode(retryCount);
    }

    public boolean isRequestSuccess() {
        return isErrorFree();
    }

    public boolean isSuccessful() {
        return isErrorFree();
    }

    public boolean isResultSuccess() {
        return isStatusOk();
    }

    public boolean isResultOk() {
        return isStatusOk();
    }

    public String getErrorMessage() {
        return message;
    }

}
