/*
 * One copy-write from the server; only its content text is read out.
 */
package cn.lanvilor.inputmethod.bean.response;

public class CopyWriteVo {

    private int id;
    private int articleTypeId;
    private String content;

    public String getContent() {
        return content;
    }
}
