/*
 * Holds one system message's id, title, content and time as given strings, with getters only.
 */
package xitong_msg;

/**
 * 一条系统消息：编号、标题、内容和发布时间，都按字符串保存。
 */
public class xitongmsg_data {
    /**
     * None of the four fields is parsed or checked; null and empty values are kept as they come.
     */
    private String id;
    private String titles;
    private String contents;
    private String times;

    public xitongmsg_data(String id, String titles, String contents, String times) {
        this.id = id;
        this.titles = titles;
        this.contents = contents;
        this.times = times;
    }

    public String getId() {
        return id;
    }

    public String getTitles() {
        return titles;
    }

    public String getContents() {
        return contents;
    }

    public String getTimes() {
        return times;
    }
}
