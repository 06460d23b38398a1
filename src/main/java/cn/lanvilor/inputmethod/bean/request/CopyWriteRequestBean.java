/*
 * Body of the page request for copy-writes of one type; Gson sends the three fields under these
 * names.
 */
package cn.lanvilor.inputmethod.bean.request;

public class CopyWriteRequestBean {

    private int articleTypeId;
    private int pageNum;
    private int pageSize;

    public void setArticleTypeId(int articleTypeId) {
        this.articleTypeId = articleTypeId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
