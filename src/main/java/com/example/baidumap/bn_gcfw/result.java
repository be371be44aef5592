package com.example.baidumap.bn_gcfw;

/**
 * 服务器返回的外层封装：result 为状态字母（S/F/D/T），data 为内层 JSON 字符串。
 * fastjson 通过无参构造和 setter 填充这两个字段。
 */
public class result {
    /**
     * Holds the status letter, not the payload. Callers read data only after checking it.
     */
    private String result;
    /**
     * The inner JSON stays a String, so callers must parse it a second time.
     */
    private String data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
